/*
 * Connects SearchBluetoothDialog's rvBluetoothDevices field to its view and clears it again on
 * unbind.
 */
package com.seldera.bluetoothspeaker.main.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldera.bluetoothspeaker.R;

public class SearchBluetoothDialog_ViewBinding implements Unbinder {
  private SearchBluetoothDialog target;

  @UiThread
  public SearchBluetoothDialog_ViewBinding(SearchBluetoothDialog target, View source) {
    this.target = target;

    // Looks up rv_bluetooth_devices in source and assigns it as a RecyclerView; a missing view
    // makes this throw instead of leaving the field null.
    target.rvBluetoothDevices = Utils.findRequiredViewAsType(source, R.id.rv_bluetooth_devices, "field 'rvBluetoothDevices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBluetoothDialog target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBluetoothDevices = null;
  }
}
