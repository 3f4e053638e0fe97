/*
 * Opens the speaker search dialog from a button or from an intent extra, and opens the lamp and
 * alarm screens; device handling is set up first through BluzDeviceUtils.init.
 */
package com.seldera.bluetoothspeaker.main.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.seldera.bluetoothspeaker.R;
import com.seldera.bluetoothspeaker.main.base.BaseActivity;
import com.seldera.bluetoothspeaker.main.ui.dialog.SearchBluetoothDialog;
import com.seldera.bluetoothspeaker.utils.BluzDeviceUtils;

/**
 * The home screen: opens the speaker search, the lamp screen and the alarm screen.
 */
public class MainActivity extends BaseActivity {
    private static final String EXTRA_SHOW_SEARCH = "showSearch";

    /**
     * Brings the home screen to the front; showSearch opens the speaker search at once.
     */
    public static void showActivity(Context context, boolean showSearch) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing home screen in the task is kept and gets
        // onNewIntent instead of a new copy being made, which is why onNewIntent checks the extra
        // too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent.putExtra(EXTRA_SHOW_SEARCH, showSearch));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public void initData() {
        BluzDeviceUtils.init(this);
    }

    @Override
    public void initView() {
        showSearchIfAsked(getIntent());
    }

    @Override
    public void addViewListener() {
        findViewById(R.id.btn_search).setOnClickListener(v -> showSearchDialog());
        findViewById(R.id.btn_led).setOnClickListener(v -> showActivity(LedActivity.class));
        findViewById(R.id.btn_alarm).setOnClickListener(v -> showActivity(AlarmActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showSearchIfAsked(intent);
    }

    private void showSearchIfAsked(Intent intent) {
        // A missing extra reads as false, so a plain launch does not open the search.
        if (intent.getBooleanExtra(EXTRA_SHOW_SEARCH, false)) {
            showSearchDialog();
        }
    }

    private void showSearchDialog() {
        // Each call creates and shows a new dialog under the tag "search".
        new SearchBluetoothDialog().show(getSupportFragmentManager(), "search");
    }
}
