/*
 * Lists the setup hooks that BaseActivity.onCreate calls in this order after binding views.
 */
package com.seldera.bluetoothspeaker.main.base;

public interface IActivity {
     void initData();

     void initView();

    void addViewListener();
}
