/*
 * Single callback that receives the clicked View; no position or data is passed.
 */
package com.seldera.bluetoothspeaker.presenter.lisnter;

import android.view.View;

/**
 * des:adapter的子item点击事件
 */
public interface OnItemClickListener {
    void onItemClick(View view);
}
