/*
 * Drops clicks that arrive within one second of the last accepted click.
 */
package com.seldera.bluetoothspeaker.presenter.lisnter;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
	public static final int MIN_CLICK_DELAY_TIME = 1000;
	private long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		// The check is strict: after a click is accepted at 5000 ms, a click at 6000 is dropped
		// and one at 6001 passes. Dropped clicks don't reset the timer.
		if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onNoDoubleClick(v);
		}
	}

	public abstract void onNoDoubleClick(View v);

}
