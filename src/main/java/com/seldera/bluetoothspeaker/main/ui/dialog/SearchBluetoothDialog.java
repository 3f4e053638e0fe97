/*
 * Lists nearby Bluetooth speakers in a dialog fragment and connects to the one the user taps. On
 * resume it resets its state and starts discovery, asking the system to turn Bluetooth on first if
 * needed. Discovery callbacks fill mDeviceList, which the RecyclerView adapter shares, while a
 * separate info dialog shows progress during searching or pairing. Connection-state callbacks
 * update a device's row and, for states 4 or 14, retry up to MAX_RETRY_TIMES before giving up with
 * a toast. onDestroyView stops discovery and drops the callbacks.
 */
package com.seldera.bluetoothspeaker.main.ui.dialog;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.actions.ibluz.factory.IBluzDevice;
import com.seldera.bluetoothspeaker.R;
import com.seldera.bluetoothspeaker.main.base.BaseDialogFragment;
import com.seldera.bluetoothspeaker.main.ui.adapter.BlueboothSearchAdapter;
import com.seldera.bluetoothspeaker.model.bean.BluetoothDeviceBean;
import com.seldera.bluetoothspeaker.model.bean.BluetoothNotSupportException;
import com.seldera.bluetoothspeaker.presenter.lisnter.OnItemClickListener;
import com.seldera.bluetoothspeaker.utils.BluzDeviceUtils;
import com.seldera.bluetoothspeaker.utils.DialogFragmentUtils;
import com.seldera.bluetoothspeaker.utils.ToastUtil;
import com.facebook.stetho.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchBluetoothDialog extends BaseDialogFragment {

    /**
     * Request code matched in onActivityResult for the system's enable-Bluetooth prompt.
     */
    private static final int REQUEST_BLUETOOTH_ON = 100;
    @BindView(R.id.rv_bluetooth_devices)
    RecyclerView rvBluetoothDevices;

    /**
     * Backing list of the adapter; each change here is followed by a notify call so the rows stay
     * in step.
     */
    List<BluetoothDeviceBean> mDeviceList = new ArrayList<>();
    BlueboothSearchAdapter blueboothSearchAdapter;
    BluetoothInfoDialog bluetoothInfoDialog;
    /**
     * Set once any device is found after a discovery start; while true, initBluetoothBean keeps
     * the list instead of clearing it.
     */
    boolean mDiscoveryStarted;
    private BluzDeviceUtils bluzDeviceUtils;
    /**
     * Consecutive retries for the current connection attempt; reset to 0 by startDiscovery and
     * when the retries run out.
     */
    private int mConnectRetryTimes;
    private static final int MAX_RETRY_TIMES = 5;
    Handler mHandler;

    @Override
    protected int returnDialogStyle() {
        return R.style.SearchDialogStyle;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_device_search, container, false);
    }

    @Override
    public void initData() {

        bluetoothInfoDialog = new BluetoothInfoDialog(getContext());
        blueboothSearchAdapter = new BlueboothSearchAdapter(getContext(), mDeviceList);
        bluzDeviceUtils = BluzDeviceUtils.getInstance();

        mHandler = new Handler();
        // Timeout: 15000 ms after setup, if the list is still empty, this fragment dismisses
        // itself through the activity's fragment manager by its own tag; onDestroyView removes
        // this callback.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDeviceList.isEmpty()) {
                    DialogFragmentUtils.dismissDialog(((AppCompatActivity) mContext).getSupportFragmentManager(), getTag());
                }
            }
        }, 15000);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user's answer to the enable prompt: accepting starts discovery, refusing closes the
        // search dialog.
        if (requestCode == REQUEST_BLUETOOTH_ON) {
            if (resultCode == Activity.RESULT_OK) {
                bluzDeviceUtils.startDiscovery();
            } else {
                this.dismiss();
            }
        }
    }

    @Override
    public void initView() {
        rvBluetoothDevices.setAdapter(blueboothSearchAdapter);
        rvBluetoothDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBluetoothDevices.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        ((SimpleItemAnimator) rvBluetoothDevices.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Disconnects the device, then retries while fewer than MAX_RETRY_TIMES retries have been
     * made. With the limit of 5, counts 0 to 4 each trigger a retry and return true; the sixth
     * failure returns false and resets the count to 0 for the next attempt.
     */
    final boolean retry(BluetoothDevice device) {
        bluzDeviceUtils.disconnect(device);
        if (mConnectRetryTimes < MAX_RETRY_TIMES) {// retry
            bluzDeviceUtils.retry(device);
            ++mConnectRetryTimes;
            return true;
        }
        mConnectRetryTimes = 0;
        return false;
    }

    @Override
    public void addViewListener() {
        bluzDeviceUtils.setOnDiscoveryListener(new IBluzDevice.OnDiscoveryListener() {
            @Override
            public void onConnectionStateChanged(final BluetoothDevice device, int state) {
                if (device == null) {
                    return;
                }

                BluetoothDeviceBean deviceBean = findDevice(device);

                // A state change for a device not yet listed adds it with that state.
                if (deviceBean == null) {
                    deviceBean = new BluetoothDeviceBean(device, state);
                    mDeviceList.add(deviceBean);
                }
                // States 4 and 14 are recorded as 3 and 13 respectively, and each triggers a
                // retry; only when retry returns false is the user told and the info dialog
                // closed.
                if (state == 4) {
                    state = 3;
                    setCancelable(true);
                    if (!retry(device)) {
                        // retry times exceeds limit;
                        setCancelable(true);
                        ToastUtil.showConnectFailToast();
                        if (bluetoothInfoDialog.isShowing()) {
                            bluetoothInfoDialog.dismiss();
                        }
                    }
                } else if (state == 14) {
                    setCancelable(true);
                    state = 13;
                    if (!retry(device)) {
                        // retry times exceeds limit;
                        setCancelable(true);
                        ToastUtil.showConnectFailToast();
                        if (bluetoothInfoDialog.isShowing()) {
                            bluetoothInfoDialog.dismiss();
                        }
                    }
                }

                deviceBean.setState(state);
                // deviceBean is always in mDeviceList at this point, so indexOf finds a valid row.
                blueboothSearchAdapter.notifyItemChanged(mDeviceList.indexOf(deviceBean));
            }


            @Override
            public void onDiscoveryStarted() {
                // Each discovery start shows the searching message and rebuilds the list, which is
                // cleared unless a device has already been found.
                bluetoothInfoDialog.show();
                bluetoothInfoDialog.setLogoDrawable(R.drawable.bluetooth_loading);
                bluetoothInfoDialog.setTvBluetoothInfo("Searching for speakers nearby");
                bluetoothInfoDialog.startLogoAnimat();
                LogUtil.i("onDiscoveryStarted");
                initBluetoothBean();
            }

            @Override
            public void onDiscoveryFinished() {
                setCancelable(true);
                // mHandler is null once onDestroyView has run, so the delayed dismiss is scheduled
                // only while the view exists; the 500 ms delay keeps the dialog visible briefly
                // after the spin stops.
                if (mHandler != null) {
                    bluetoothInfoDialog.stopLogoAnimat();
                    mHandler.postDelayed(() -> bluetoothInfoDialog.dismiss(), 500);
                }

            }

            @Override
            public void onFound(BluetoothDevice device) {
                // Repeat reports for a listed device are ignored; new devices start in state 13.
                if (findDevice(device) == null) {
                    mDeviceList.add(new BluetoothDeviceBean(device, 13));
                    blueboothSearchAdapter.notifyDataSetChanged();
                }
                mDiscoveryStarted = true;
            }
        });

        blueboothSearchAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                int position = rvBluetoothDevices.getChildAdapterPosition(view);

                bluetoothInfoDialog.show();
                bluetoothInfoDialog.setLogoDrawable(R.drawable.bluetooth_beingadded);
                bluetoothInfoDialog.setTvBluetoothInfo("Pairing with seldeRa");
                bluetoothInfoDialog.startLogoAnimat();
                BluetoothDevice bluetoothDevice = mDeviceList.get(position).getDevice();
                bluzDeviceUtils.getBluzDevice().connect(bluetoothDevice);
            }
        });
    }

    /**
     * Linear search by BluetoothDevice.equals; returns null when the device is not listed.
     */
    final BluetoothDeviceBean findDevice(BluetoothDevice device) {
        for (final BluetoothDeviceBean deviceBean : mDeviceList) {
            if (deviceBean.getDevice().equals(device)) {
                return deviceBean;
            }
        }
        return null;
    }

    private void startDiscovery() {
        // Clearing the found flag makes the next initBluetoothBean call empty the list.
        mConnectRetryTimes = 0;
        mDiscoveryStarted = false;
        initBluetoothBean();
        try {
            if (bluzDeviceUtils.isEnable()) {
                bluzDeviceUtils.startDiscovery();
            } else {
                final Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                this.startActivityForResult(intent, REQUEST_BLUETOOTH_ON);
            }
        } catch (BluetoothNotSupportException e) {
            // Without Bluetooth support this only prints the trace, and no discovery starts.
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        startDiscovery();
    }


    @Override
    public void dismiss() {
        // Closes the info dialog first so its window does not outlive this fragment.
        if (bluetoothInfoDialog.isShowing()) {
            bluetoothInfoDialog.stopLogoAnimat();
            bluetoothInfoDialog.dismiss();
        }
        super.dismiss();
    }

    /**
     * Rebuilds the list around the currently connected device. The device from getConnectionDevice
     * comes first, with default state 11; otherwise the connected A2DP device is used, with
     * default 1; with neither, nothing is added. Example: after a clear, a connection device gets
     * state 11 because getDeviceState finds no entry, while without a clear it keeps the state its
     * row already has.
     */
    final void initBluetoothBean() {
        if (!mDiscoveryStarted) {
            mDeviceList.clear();
        }

        BluetoothDevice connectionDevice = BluzDeviceUtils.getInstance().getConnectionDevice();
        int state;
        if (connectionDevice != null) {
            state = getDeviceState(connectionDevice, 11);
        } else {
            connectionDevice = BluzDeviceUtils.getInstance().getConnectedA2dpDevice();
            if (connectionDevice != null) {
                state = getDeviceState(connectionDevice, 1);
            } else {
                state = 13;
            }
        }

        // Adds the connected device only if it is not listed already, so it appears once.
        if (connectionDevice != null) {
            if (findDevice(connectionDevice) == null) {
                mDeviceList.add(new BluetoothDeviceBean(connectionDevice, state));
            }
        }
        blueboothSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the state already recorded for the device in mDeviceList, or defaultState if it is
     * not listed.
     */
    private int getDeviceState(BluetoothDevice btDevice, int defaultState) {
        for (BluetoothDeviceBean deviceBean : mDeviceList) {
            if (deviceBean.getDevice().equals(btDevice))
                return deviceBean.getState();
        }
        return defaultState;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops discovery, detaches the listener so no callback touches the destroyed views, and
        // closes the info dialog's window, which a rotation or a finishing screen would leak.
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        bluzDeviceUtils.setOnDiscoveryListener(null);
        if (bluetoothInfoDialog.isShowing()) {
            bluetoothInfoDialog.stopLogoAnimat();
            bluetoothInfoDialog.dismiss();
        }
        LogUtil.i("onDestroyView");
        // Drops the pending timeout and any delayed dismiss; the null handler then tells
        // onDiscoveryFinished that the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
