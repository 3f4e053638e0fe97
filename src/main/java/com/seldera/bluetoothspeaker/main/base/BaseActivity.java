/*
 * Serves as the base class for the app's screens: it locks portrait orientation, inflates the
 * layout from getLayoutId, binds views with ButterKnife, runs the IActivity setup hooks, then
 * requests permissions. It tracks whether the activity sits between onStart and onStop. While
 * subscribed to EventBus, it reacts to ConnectedStateChangedEvent by showing one reusable
 * disconnect prompt if in the foreground, or by dismissing it on reconnect. Subclasses supply the
 * layout id, the three hooks and a back-press callback, and onDestroy undoes the view binding and
 * the subscription.
 */
package com.seldera.bluetoothspeaker.main.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldera.bluetoothspeaker.main.ui.activity.MainActivity;
import com.seldera.bluetoothspeaker.main.ui.dialog.PromptDialogV2;
import com.seldera.bluetoothspeaker.model.event.ConnectedStateChangedEvent;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements IActivity {
    public Activity mContext;
    /**
     * True only between onStart and onStop; it decides whether a disconnect event may show the
     * dialog.
     */
    protected boolean isActivityForeground = false;
    private Unbinder unbinder;
    /**
     * Read in both onCreate and onDestroy, so it must hold the same value at both points, or
     * unregister runs without a matching register or is skipped.
     */
    protected boolean isRegisterEventBus = true;
    /**
     * Created on the first disconnect seen in the foreground, then reused for later events.
     */
    public PromptDialogV2 disconnectHintDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        // Must follow setContentView so ButterKnife finds the inflated views, and the hooks called
        // below can then use the bound fields.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        initData();
        initView();
        addViewListener();
        getPremissions();
        // Registering after the setup hooks means no event arrives before the views and data are
        // prepared.
        if (isRegisterEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so the dialog can be shown or dismissed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionStateChanged(ConnectedStateChangedEvent event) {
        Log.i("base", "event = " + event);
        if (!event.isConnected()) {
            showBluetoothDisconnectDialog();
        }else {
            Log.i("base","撤销对话框");
            // The dialog is null if no disconnect ever arrived while the activity was in the
            // foreground.
            if (disconnectHintDialog != null){
                disconnectHintDialog.dismiss();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // onBackClick runs after the default handling, which by default finishes the activity.
        super.onBackPressed();
        onBackClick();
    }

    public abstract void onBackClick();

    public void showBluetoothDisconnectDialog() {
        // A disconnect that arrives while stopped shows nothing, and onStart does not check again.
        if (isActivityForeground) {
            if (disconnectHintDialog == null) {
                disconnectHintDialog = new PromptDialogV2(mContext);
                disconnectHintDialog.setOnButtonClickListener(new PromptDialogV2.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        disconnectHintDialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        MainActivity.showActivity(mContext, true);
                        disconnectHintDialog.dismiss();
                    }
                });
            }
            disconnectHintDialog.show();

        }
    }

    /**
     * Both result callbacks are empty, so a grant or a denial changes nothing here.
     */
    public void getPremissions() {
        XXPermissions.with(this)
                .permission(
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_LOGS,
                        Manifest.permission.KILL_BACKGROUND_PROCESSES,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                    }
                });
    }

    public void showActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent i = new Intent();
        i.putExtras(bundle);
        i.setClass(this, cls);
        startActivityForResult(i, requestCode);
    }


    @Override
    protected void onStart() {
        super.onStart();
        isActivityForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityForeground = false;
    }

    /**
     * 显示其他activity
     *
     * @param cls 目标activity
     */
    public void showActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after unbinding so the destroyed activity's views are no longer referenced.
        unbinder.unbind();
        unbinder = null;
        if (isRegisterEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Layout resource that onCreate inflates before binding views and calling the hooks.
     */
    public abstract int getLayoutId();


}
