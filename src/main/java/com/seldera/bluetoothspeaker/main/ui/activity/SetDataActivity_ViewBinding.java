/*
 * Connects the alarm editor's views to SetDataActivity's fields. Two ISwitch views, a frame layout
 * and cbOnce are only looked up and cast. The save, cancel and delete buttons, the three shortcut
 * boxes and the seven day boxes also get a click listener. That listener calls the activity's
 * onViewClicked with the tapped view, so the method has to tell the views apart by ID. Each
 * clickable view is kept in its own field until unbind, which clears the activity's fields and
 * those listeners and can run only once.
 */
package com.seldera.bluetoothspeaker.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alex.alexswitch.ISwitch;
import com.seldera.bluetoothspeaker.R;

/**
 * Binds the alarm editor's views; the buttons, the shortcut boxes and the day boxes go to
 * onViewClicked (cbOnce only to its change listener).
 */
public class SetDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null marks a binding that has been
   * released.
   */
  private SetDataActivity target;

  /**
   * Holds btnSave's view until unbind removes its listener.
   */
  private View view2131361920;

  /**
   * Holds btnCancel's view until unbind removes its listener.
   */
  private View view2131361918;

  /**
   * Holds ibDelete's view until unbind removes its listener.
   */
  private View view2131361919;

  /**
   * This field and the next two hold the everyday, weekdays and weekend boxes, in that order.
   */
  private View view2131361925;

  private View view2131361926;

  private View view2131361927;

  /**
   * This field and the six after it hold the day boxes from cbSun to cbSta, in the order they are
   * bound.
   */
  private View view2131361928;

  private View view2131361929;

  private View view2131361930;

  private View view2131361931;

  private View view2131361932;

  private View view2131361933;

  private View view2131361934;

  @UiThread
  public SetDataActivity_ViewBinding(SetDataActivity target) {
    // The decor view is the root of the whole window, so every ID in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDataActivity_ViewBinding(final SetDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, and it throws if the ID is absent or the view
    // has another type; the text names the field in that message.
    target.idAppleLamp = Utils.findRequiredViewAsType(source, R.id.id_apple_lamp, "field 'idAppleLamp'", ISwitch.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131361920 = view;
    // Drops a click that arrives before the previous one has been handled, so one quick double tap
    // gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131361918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener: the frame layout and the sound switch are only bound here.
    target.flSetdata = Utils.findRequiredViewAsType(source, R.id.fl_setdata, "field 'flSetdata'", FrameLayout.class);
    target.idAppleIsSound = Utils.findRequiredViewAsType(source, R.id.id_apple_is_sound, "field 'idAppleIsSound'", ISwitch.class);
    view = Utils.findRequiredView(source, R.id.ib_delete, "field 'ibDelete' and method 'onViewClicked'");
    target.ibDelete = Utils.castView(view, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
    view2131361919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbOnce is found and cast but gets no click listener, so taps on it never reach
    // onViewClicked.
    target.cbOnce = Utils.findRequiredViewAsType(source, R.id.cb_once, "field 'cbOnce'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cb_everyday, "field 'cbEveryday' and method 'onViewClicked'");
    target.cbEveryday = Utils.castView(view, R.id.cb_everyday, "field 'cbEveryday'", CheckBox.class);
    view2131361925 = view;
    // A CheckBox toggles itself before its click listener runs, so onViewClicked already sees the
    // box's new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weekdays, "field 'cbWeekdays' and method 'onViewClicked'");
    target.cbWeekdays = Utils.castView(view, R.id.cb_weekdays, "field 'cbWeekdays'", CheckBox.class);
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weekend, "field 'cbWeekend' and method 'onViewClicked'");
    target.cbWeekend = Utils.castView(view, R.id.cb_weekend, "field 'cbWeekend'", CheckBox.class);
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for each day: find the view, cast it into the field, keep the view, then route
    // its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cb_sun, "field 'cbSun' and method 'onViewClicked'");
    target.cbSun = Utils.castView(view, R.id.cb_sun, "field 'cbSun'", CheckBox.class);
    view2131361928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_mon, "field 'cbMon' and method 'onViewClicked'");
    target.cbMon = Utils.castView(view, R.id.cb_mon, "field 'cbMon'", CheckBox.class);
    view2131361929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_tue, "field 'cbTue' and method 'onViewClicked'");
    target.cbTue = Utils.castView(view, R.id.cb_tue, "field 'cbTue'", CheckBox.class);
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wed, "field 'cbWed' and method 'onViewClicked'");
    target.cbWed = Utils.castView(view, R.id.cb_wed, "field 'cbWed'", CheckBox.class);
    view2131361931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_thu, "field 'cbThu' and method 'onViewClicked'");
    target.cbThu = Utils.castView(view, R.id.cb_thu, "field 'cbThu'", CheckBox.class);
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_fri, "field 'cbFri' and method 'onViewClicked'");
    target.cbFri = Utils.castView(view, R.id.cb_fri, "field 'cbFri'", CheckBox.class);
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sta, "field 'cbSta' and method 'onViewClicked'");
    target.cbSta = Utils.castView(view, R.id.cb_sta, "field 'cbSta'", CheckBox.class);
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy and nulls the field before anything else, so a second call fails at the
    // check below.
    SetDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so activity code that runs after unbind sees null rather than a
    // stale view.
    target.idAppleLamp = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.flSetdata = null;
    target.idAppleIsSound = null;
    target.ibDelete = null;
    target.cbOnce = null;
    target.cbEveryday = null;
    target.cbWeekdays = null;
    target.cbWeekend = null;
    target.cbSun = null;
    target.cbMon = null;
    target.cbTue = null;
    target.cbWed = null;
    target.cbThu = null;
    target.cbFri = null;
    target.cbSta = null;

    // Each listener closes over target, so removing it stops the views from keeping the activity
    // reachable.
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131361918.setOnClickListener(null);
    view2131361918 = null;
    view2131361919.setOnClickListener(null);
    view2131361919 = null;
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
    view2131361928.setOnClickListener(null);
    view2131361928 = null;
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    view2131361930.setOnClickListener(null);
    view2131361930 = null;
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
  }
}
