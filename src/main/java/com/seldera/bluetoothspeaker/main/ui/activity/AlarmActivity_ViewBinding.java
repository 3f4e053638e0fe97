/*
 * Looks up the alarm screen's views by ID and casts them into AlarmActivity's fields. Clicks on
 * three of them go to the activity's onViewClicked, which gets the tapped view. The clickable
 * views are also kept here so that unbind can remove their listeners and clear every field. After
 * that the binding is spent, and a second unbind throws.
 */
package com.seldera.bluetoothspeaker.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldera.bluetoothspeaker.R;

/**
 * Binds the alarm screen's views; the return, title and add views go to onViewClicked.
 */
public class AlarmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null means the bindings are already released.
   */
  private AlarmActivity target;

  /**
   * Keeps ibReturn's view so unbind can detach its listener; the next two view fields do the same
   * for textView3 and ibTosetAlarm.
   */
  private View view2131361913;

  private View view2131361914;

  private View view2131361915;

  @UiThread
  public AlarmActivity_ViewBinding(AlarmActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.ib_return, "field 'ibReturn' and method 'onViewClicked'");
    target.ibReturn = Utils.castView(view, R.id.ib_return, "field 'ibReturn'", ImageButton.class);
    view2131361913 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView3, "field 'textView3' and method 'onViewClicked'");
    target.textView3 = Utils.castView(view, R.id.textView3, "field 'textView3'", TextView.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_toset_alarm, "field 'ibTosetAlarm' and method 'onViewClicked'");
    target.ibTosetAlarm = Utils.castView(view, R.id.ib_toset_alarm, "field 'ibTosetAlarm'", ImageButton.class);
    view2131361915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are only looked up and cast; they get no listener here.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", RecyclerView.class);
    target.tvAltert = Utils.findRequiredViewAsType(source, R.id.tv_altert, "field 'tvAltert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibReturn = null;
    target.textView3 = null;
    target.ibTosetAlarm = null;
    target.linearLayout = null;
    target.rvAlarm = null;
    target.tvAltert = null;

    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
  }
}
