/*
 * Connects LedActivity's ButterKnife-annotated fields to views found by id in the given root. Each
 * lookup fails with an exception if the view is absent or has the wrong type. It also sends clicks
 * on the return button and on the breath and rhythm boxes to onViewClicked. Those three views are
 * kept so unbind can remove their listeners before dropping every reference.
 */
package com.seldera.bluetoothspeaker.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldera.bluetoothspeaker.R;
import com.seldera.bluetoothspeaker.main.ui.view.ColorPickView;

public class LedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private LedActivity target;

  /**
   * Views that received click listeners here, held only so unbind can detach them.
   */
  private View view2131624073;

  private View view2131624101;

  private View view2131624102;

  @UiThread
  public LedActivity_ViewBinding(LedActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedActivity_ViewBinding(final LedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the string names the field in that error.
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickView.class);
    target.flColorPicker = Utils.findRequiredViewAsType(source, R.id.fl_color_picker, "field 'flColorPicker'", FrameLayout.class);
    // Found and cast in two steps because the plain View is also needed below for the listener and
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ib_return, "field 'ibReturn' and method 'onViewClicked'");
    target.ibReturn = Utils.castView(view, R.id.ib_return, "field 'ibReturn'", ImageButton.class);
    view2131624073 = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBoxRed = Utils.findRequiredViewAsType(source, R.id.checkBox_red, "field 'checkBoxRed'", CheckBox.class);
    target.checkBoxYellow = Utils.findRequiredViewAsType(source, R.id.checkBox_yellow, "field 'checkBoxYellow'", CheckBox.class);
    target.checkBoxOrange = Utils.findRequiredViewAsType(source, R.id.checkBox_orange, "field 'checkBoxOrange'", CheckBox.class);
    target.checkBoxGreen = Utils.findRequiredViewAsType(source, R.id.checkBox_green, "field 'checkBoxGreen'", CheckBox.class);
    target.checkBoxViridity = Utils.findRequiredViewAsType(source, R.id.checkBox_viridity, "field 'checkBoxViridity'", CheckBox.class);
    target.checkBoxBlue = Utils.findRequiredViewAsType(source, R.id.checkBox_blue, "field 'checkBoxBlue'", CheckBox.class);
    target.checkBoxPurple = Utils.findRequiredViewAsType(source, R.id.checkBox_purple, "field 'checkBoxPurple'", CheckBox.class);
    target.checkBoxControl = Utils.findRequiredViewAsType(source, R.id.checkBox_control, "field 'checkBoxControl'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cb_breath, "field 'cbBreath' and method 'onViewClicked'");
    target.cbBreath = Utils.castView(view, R.id.cb_breath, "field 'cbBreath'", CheckBox.class);
    view2131624101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_rhythm, "field 'cbRhythm' and method 'onViewClicked'");
    target.cbRhythm = Utils.castView(view, R.id.cb_rhythm, "field 'cbRhythm'", CheckBox.class);
    view2131624102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedActivity target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorPickerView = null;
    target.flColorPicker = null;
    target.ibReturn = null;
    target.checkBoxRed = null;
    target.checkBoxYellow = null;
    target.checkBoxOrange = null;
    target.checkBoxGreen = null;
    target.checkBoxViridity = null;
    target.checkBoxBlue = null;
    target.checkBoxPurple = null;
    target.checkBoxControl = null;
    target.cbBreath = null;
    target.cbRhythm = null;
    target.seekBar = null;

    // Detaches the click listeners so the views no longer call into the released activity.
    view2131624073.setOnClickListener(null);
    view2131624073 = null;
    view2131624101.setOnClickListener(null);
    view2131624101 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
  }
}
