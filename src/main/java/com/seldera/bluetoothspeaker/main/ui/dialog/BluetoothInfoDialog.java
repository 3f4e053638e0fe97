/*
 * Shows a small dialog with a logo image and a line of text, sized to fit its content, and can
 * spin the logo continuously. The caller sets the image and text through the setters, then starts
 * or stops the spin. Starting always cancels a running spin first, so only one animator drives the
 * logo at a time.
 */
package com.seldera.bluetoothspeaker.main.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldera.bluetoothspeaker.R;

public class BluetoothInfoDialog extends Dialog {
    /**
     * Current spin animator; null before the first start and after a running animator has been
     * stopped.
     */
    private ObjectAnimator rotation;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_bluetooth_info)
    TextView tvBluetoothInfo;

    public BluetoothInfoDialog(@NonNull Context context) {
        // Uses the LoadingDialogStyle theme when no theme is given.
        this(context, R.style.LoadingDialogStyle);
    }

    public BluetoothInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        // Binding must follow setContentView, since it looks up ivLogo and tvBluetoothInfo in that
        // layout; until onCreate has run, both fields stay null.
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Overrides the theme's window size so the dialog is only as large as its content.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    public void setLogoDrawable(int logoDrawable) {
        ivLogo.setImageResource(logoDrawable);
    }

    public void setTvBluetoothInfo(String strDeviceInfo) {
        tvBluetoothInfo.setText(strDeviceInfo);
    }

    public void startLogoAnimat() {
        // Cancels a running spin so repeated starts don't stack two animators on the same view.
        stopLogoAnimat();
        // One full turn every 3500 ms, repeated forever; the linear interpolator keeps the speed
        // even across turns.
        rotation = ObjectAnimator.ofFloat(ivLogo, "Rotation", 0f, 360.0f);
        rotation.setDuration(3500);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setRepeatMode(ValueAnimator.RESTART);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
    }

    public void stopLogoAnimat() {
        if (rotation != null) {
            if (rotation.isRunning()) {
                rotation.removeAllUpdateListeners();
                rotation.cancel();
                rotation = null;
            }
        }
    }


    @OnClick({R.id.iv_logo, R.id.tv_bluetooth_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                break;
            case R.id.tv_bluetooth_info:
                break;
        }
    }
}
