/*
 * A plain dialog with the LoadingDialogStyle theme whose positive and negative buttons each call
 * one method of a listener the caller supplies.
 */
package com.seldera.bluetoothspeaker.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.seldera.bluetoothspeaker.R;

/**
 * Tells that the speaker is disconnected; its two buttons go to the listener.
 */
public class PromptDialogV2 extends Dialog {
    private OnButtonClickListener onButtonClickListener;

    public PromptDialogV2(Context context) {
        super(context, R.style.LoadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt_v2);
        // The listener is read at tap time, so it may be set after show but has to be set before a
        // tap; the dialog does not dismiss itself here.
        findViewById(R.id.btn_positive).setOnClickListener(v -> onButtonClickListener.onPositiveClick());
        findViewById(R.id.btn_negative).setOnClickListener(v -> onButtonClickListener.onNegativeClick());
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
