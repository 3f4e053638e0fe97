/*
 * Finds the logo image and the status text in the given view and casts them into
 * BluetoothInfoDialog's fields. Taps on either go to its onViewClicked. unbind removes both
 * listeners and clears the fields, and it can run only once.
 */
package com.seldera.bluetoothspeaker.main.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldera.bluetoothspeaker.R;

/**
 * Binds the logo and the status line of the dialog's window; both go to onViewClicked.
 */
public class BluetoothInfoDialog_ViewBinding implements Unbinder {
  private BluetoothInfoDialog target;

  private View view2131361952;

  private View view2131361953;

  @UiThread
  public BluetoothInfoDialog_ViewBinding(final BluetoothInfoDialog target, View source) {
    this.target = target;

    View view;
    // Throws if iv_logo is absent from source; the text names the field and method in that
    // message.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view2131361952 = view;
    // Debounced, so a rapid second tap that comes before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_info, "field 'tvBluetoothInfo' and method 'onViewClicked'");
    target.tvBluetoothInfo = Utils.castView(view, R.id.tv_bluetooth_info, "field 'tvBluetoothInfo'", TextView.class);
    view2131361953 = view;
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
    BluetoothInfoDialog target = this.target;
    // The first call nulled the target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvBluetoothInfo = null;

    view2131361952.setOnClickListener(null);
    view2131361952 = null;
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
  }
}
