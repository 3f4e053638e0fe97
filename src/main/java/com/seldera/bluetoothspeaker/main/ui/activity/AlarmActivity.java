/*
 * Shows the alarms stored on a connected Bluetooth speaker and lets the user add, edit, toggle and
 * delete them, keeping a list of AlarmSetDate rows and the device's alarm slots in step. initData
 * gets the IAlarmManager, and its ready callback reads the device entries into setDateList for the
 * RecyclerView. After that, EventBus events for a new, edited or deleted alarm or a connection
 * change update setDateList and write to the device. Each write builds a fresh AlarmEntry whose
 * title packs the sound and lamp flags into "0", "1" or "2". Changes to an existing alarm are sent
 * as remove followed by set on that row's slot index, and new alarms take the lowest unused slot
 * from 0 to 3.
 */
package com.seldera.bluetoothspeaker.main.ui.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.actions.ibluz.manager.BluzManagerData.AlarmEntry;
import com.actions.ibluz.manager.BluzManagerData.OnManagerReadyListener;
import com.actions.ibluz.manager.IAlarmManager;
import com.seldera.bluetoothspeaker.R;
import com.seldera.bluetoothspeaker.main.base.BaseActivity;
import com.seldera.bluetoothspeaker.main.ui.adapter.AlarmAdapter;
import com.seldera.bluetoothspeaker.main.ui.dialog.PromptDialogV2;
import com.seldera.bluetoothspeaker.model.bean.AlarmDeleteItem;
import com.seldera.bluetoothspeaker.model.bean.AlarmEditorItem;
import com.seldera.bluetoothspeaker.model.bean.AlarmSetDate;
import com.seldera.bluetoothspeaker.model.event.ConnectedStateChangedEvent;
import com.seldera.bluetoothspeaker.presenter.lisnter.OnSwitchCheckListener;
import com.seldera.bluetoothspeaker.utils.BluzDeviceUtils;
import com.seldera.bluetoothspeaker.utils.BluzManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlarmActivity extends BaseActivity {

    @BindView(R.id.ib_return)
    ImageButton ibReturn;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.ib_toset_alarm)
    ImageButton ibTosetAlarm;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.rv_alarm)
    RecyclerView rvAlarm;
    @BindView(R.id.tv_altert)
    TextView tvAltert;
    /**
     * Raw entries from the last device read; each read clears and refills it.
     */
    private List<AlarmEntry> mcuAlarmList = new ArrayList<>();
    private BluzManagerUtils mBluzManagerUtils;
    private IAlarmManager mAlarmManager;
    private AlarmAdapter alarmAdapter;
    /**
     * Rows shown by alarmAdapter in display order. Adapter positions index into this list, and
     * each row keeps its device slot in getIndex(), so position and slot can differ.
     */
    private List<AlarmSetDate> setDateList = new ArrayList<>();
    /**
     * Slot indexes seen on the device. OnSetDate uses them to rule out occupied slots for a new
     * alarm.
     */
    private ArrayList<Integer> indexGroup = new ArrayList<>();
    /**
     * Candidate slots for a new alarm: it starts as 0 to 3 and is narrowed to the slots not in
     * indexGroup.
     */
    private ArrayList<Integer> freeIndexes = new ArrayList<>();
    /**
     * Created on first use in showBluetoothDisconnectDialog and reused afterwards.
     */
    private PromptDialogV2 disconnectHintDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void initData() {
        mBluzManagerUtils = BluzManagerUtils.getInstance();
        mBluzManagerUtils.setMode(8);
        // With no manager, mAlarmManager stays null and getRefreshdata adds no rows.
        if (mBluzManagerUtils.getIBluzManager() != null) {
            // onReady fills setDateList from the device and redraws through alarmAdapter, which is
            // assigned a few lines below.
            mAlarmManager = mBluzManagerUtils.getIBluzManager().getAlarmManager(new OnManagerReadyListener() {
                @Override
                public void onReady() {
                    getRefreshdata();
                    Log.i("alarm", "刷新界面");
                    alarmAdapter.notifyDataSetChanged();
                }
            });
        }
        // The adapter is given setDateList itself, so every later add, edit or removal in that
        // list shows after a notify call.
        alarmAdapter = new AlarmAdapter(this, setDateList);
        rvAlarm.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvAlarm.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvAlarm.getItemAnimator()).setSupportsChangeAnimations(false);
        rvAlarm.setAdapter(alarmAdapter);
    }

    @Override
    public void initView() {

    }

    /**
     * Copies the device list into mcuAlarmList, then turns each entry into an AlarmSetDate. That
     * row is appended to setDateList and its slot to indexGroup. Neither list is cleared here, so
     * new rows go after any rows already present.
     */
    private void getRefreshdata() {
        mcuAlarmList.clear();
        if (mAlarmManager != null) {
            List<AlarmEntry> alarmList = mAlarmManager.getList();
            for (AlarmEntry alarm : alarmList) {
                mcuAlarmList.add(alarm);
            }
        }
        Log.i("abc", "size = " + mcuAlarmList.size());
        Log.i("alarm", "mAlarmManager = " + mAlarmManager);
        // Calls getList a second time only to log it.
        Log.i("alarm", "从蓝牙获取到的列表 = " + mAlarmManager.getList());
        Log.i("alarm", "mcuAlarmList = " + mcuAlarmList);
        for (int i = 0; i < mcuAlarmList.size(); i++) {
            AlarmEntry alarmEntry = mcuAlarmList.get(i);
            int hour = alarmEntry.hour;
            int minute = alarmEntry.minute;
            int index = alarmEntry.index;
            indexGroup.add(index);
            boolean[] repeat = alarmEntry.repeat;
            String title = alarmEntry.title;
            boolean state = alarmEntry.state;
            Log.i("alarm", "index = " + index);
            Log.i("alarm", "state = " + state);
            AlarmSetDate as = new AlarmSetDate();
            as.setMinute(minute);
            as.setHour(hour);
            as.setDate(repeat);
            as.setOpenState(state);
            as.setIndex(index);
            // Decodes the title into the two flags: "0" is sound only, "1" is lamp only and "2" is
            // both. For example, title "1" gives sound false and lamp true. Any other title sets
            // neither flag.
            switch (title) {
                case "0":
                    as.setSoundState(true);
                    as.setLampState(false);
                    break;
                case "1":
                    as.setSoundState(false);
                    as.setLampState(true);
                    break;
                case "2":
                    as.setSoundState(true);
                    as.setLampState(true);
                    break;
            }
            setDateList.add(as);
        }
    }

    /**
     * Rebuilds indexGroup from a fresh device read, so the free-slot search does not rely on
     * rows that may be out of date.
     */
    private void refreshIndexGroup() {
        mcuAlarmList.clear();
        if (mAlarmManager != null) {
            List<AlarmEntry> alarmList = mAlarmManager.getList();
            for (AlarmEntry alarm : alarmList) {
                mcuAlarmList.add(alarm);
            }
        }
        // Cleared before the refill so that slots read earlier, including those added by
        // getRefreshdata, are not counted twice or kept after the device drops them.
        indexGroup.clear();
        for (int i = 0; i < mcuAlarmList.size(); i++) {
            AlarmEntry alarmEntry = mcuAlarmList.get(i);
            int index = alarmEntry.index;
            indexGroup.add(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onConnectionStateChanged(ConnectedStateChangedEvent event) {
        // On disconnect, the device copy and the shown rows are emptied and the alert text is
        // shown. On reconnect, only the dialog is dismissed and the rows are not read again here.
        if (!event.isConnected()) {
            mcuAlarmList.clear();
            tvAltert.setVisibility(View.VISIBLE);
            setDateList.clear();
            alarmAdapter.notifyDataSetChanged();
            Log.i("alarm", "VISIBLE111");
            showBluetoothDisconnectDialog();
        } else {
            Log.i("base", "撤销对话框");
            if (disconnectHintDialog != null) {
                disconnectHintDialog.dismiss();
            }
        }
    }

    /**
     * Receives a new alarm as a sticky event. It picks a free slot, adds a row, writes the entry
     * to the device, and then removes the sticky event so it is not delivered again when the
     * activity registers next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnSetDate(AlarmSetDate set) {
        tvAltert.setVisibility(View.INVISIBLE);
        AlarmEntry alarmEntry = new AlarmEntry();
        alarmEntry.state = true;
        alarmEntry.repeat = set.getDate();
        alarmEntry.minute = set.getMinute();
        alarmEntry.hour = set.getHour();
        // ringId and ringType take the same fixed values on every write in this class.
        alarmEntry.ringId = 1;
        alarmEntry.ringType = 3;
        // The four candidate slots match the four-row limit that onViewClicked checks before it
        // opens the editor.
        freeIndexes.clear();
        if (freeIndexes != null) {
            freeIndexes.add(0);
            freeIndexes.add(1);
            freeIndexes.add(2);
            freeIndexes.add(3);
        }
        // Reads the used slots from the device just before choosing one, rather than relying on
        // setDateList.
        refreshIndexGroup();//重新从蓝牙获取闹钟序列号列表

        // Removes every occupied slot from the candidates. Example: if the device uses slots 0 and
        // 2, freeIndexes becomes [1, 3] and the new alarm gets slot 1.
        for (int j = 0; j < indexGroup.size(); j++) {
            if (freeIndexes != null && freeIndexes.contains(indexGroup.get(j))) {
                for (int k = 0; k < freeIndexes.size(); k++) {
                    if (freeIndexes.get(k).equals(indexGroup.get(j))) {
                        freeIndexes.remove(k);
                    }
                }
            }
        }
        // The candidates were added in ascending order and removal keeps that order, so element 0
        // is the lowest free slot.
        alarmEntry.index = freeIndexes.get(0);
        // The row keeps this slot so that later toggles, edits and deletions address the same
        // device entry.
        set.setIndex(alarmEntry.index);
        set.setOpenState(true);
        setDateList.add(set);
        alarmAdapter.notifyDataSetChanged();
        Log.i("AlarmActivity", "新建立的闹钟index = " + alarmEntry.index);
        // Encodes the flags in the same way getRefreshdata decodes them. If both flags are false,
        // no branch matches and the title is left unset.
        boolean lampState = set.isLampState();
        boolean soundState = set.isSoundState();
        if (lampState == true && soundState == true) {
            //都打开了
            alarmEntry.title = "2";
        }
        if (lampState == false && soundState == true) {
            //都关闭了灯
            alarmEntry.title = "0";
        }
        if (lampState == true && soundState == false) {
            //都打开灯
            alarmEntry.title = "1";
        }

        // Written only after the row is added, so the list shows the alarm before the device call.
        mAlarmManager.set(alarmEntry);
        EventBus.getDefault().removeStickyEvent(set);
    }

    /**
     * The edited row is found by its position in setDateList, while the slot sent to the device
     * comes from that row's getIndex().
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnNotifyItemInfo(AlarmEditorItem bean) {
        // The position is assumed to be valid for setDateList as it is now.
        int position = bean.getPosition();
        AlarmSetDate alarmSetDate = setDateList.get(position);
        alarmSetDate.setOpenState(bean.isPlayState());
        alarmSetDate.setDate(bean.getDate());
        alarmSetDate.setHour(bean.getHour());
        alarmSetDate.setMinute(bean.getMinute());
        Log.i("notif", "lamp = " + bean.isLampState());
        Log.i("notif", "sound = " + bean.isSoundState());
        alarmSetDate.setSoundState(bean.isSoundState());
        alarmSetDate.setLampState(bean.isLampState());

        // The row is updated and redrawn before the device write, so the list shows the edit
        // whichever branch runs.
        alarmAdapter.notifyDataSetChanged();
        // Both branches build the same entry from the edited values and differ only in state: true
        // turns the alarm on and false turns it off.
        if (bean.isPlayState()) {
            //打开闹钟
            AlarmEntry alarmEntry = new AlarmEntry();
            Log.i("alarm", "alarmEntry = " + alarmEntry);
            alarmEntry.hour = bean.getHour();
            alarmEntry.minute = bean.getMinute();
            alarmEntry.repeat = bean.getDate();
            alarmEntry.index = alarmSetDate.getIndex();
            alarmEntry.ringId = 1;
            alarmEntry.ringType = 3;
            Log.i("alarm", "编辑闹钟后发送给样机的闹钟序列号 = " + alarmEntry.index);
            alarmEntry.state = true;
            boolean lampState = bean.isLampState();
            boolean soundState = bean.isSoundState();
            if (lampState == true && soundState == true) {
                //都打开了
                alarmEntry.title = "2";
            }
            if (lampState == false && soundState == true) {
                //都关闭了灯
                alarmEntry.title = "0";
            }
            if (lampState == true && soundState == false) {
                //都打开灯
                alarmEntry.title = "1";
            }
            // Removing and then setting the same index replaces whatever the device holds in that
            // slot with the edited entry.
            mAlarmManager.remove(alarmEntry);
            mAlarmManager.set(alarmEntry);
        } else {
            //关闭闹钟
            AlarmEntry alarmEntry = new AlarmEntry();
            Log.i("alarm", "alarmEntry = " + alarmEntry);
            alarmEntry.hour = bean.getHour();
            alarmEntry.minute = bean.getMinute();
            alarmEntry.repeat = bean.getDate();
            alarmEntry.index = alarmSetDate.getIndex();
            alarmEntry.state = false;
            alarmEntry.ringId = 1;
            alarmEntry.ringType = 3;
            Log.i("alarm", "编辑闹钟后发送给样机的闹钟序列号 = " + alarmEntry.index);
            boolean lampState = bean.isLampState();
            boolean soundState = bean.isSoundState();
            if (lampState == true && soundState == true) {
                //都打开了
                alarmEntry.title = "2";
            }
            if (lampState == false && soundState == true) {
                //都关闭了灯
                alarmEntry.title = "0";
            }
            if (lampState == true && soundState == false) {
                //都打开灯
                alarmEntry.title = "1";
            }
            // Same replacement as above, with state false, so the alarm stays stored on the device
            // but is off.
            mAlarmManager.remove(alarmEntry);
            mAlarmManager.set(alarmEntry);
        }
        // Removed only after the device write, so a later registration does not apply the edit a
        // second time.
        EventBus.getDefault().removeStickyEvent(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnDeleteItem(AlarmDeleteItem deleteItem) {
        // The device entry is removed first by its slot index. The row is then removed by the
        // event's separate list position.
        delete(deleteItem);
        setDateList.remove(deleteItem.getPosition());
        alarmAdapter.notifyItemRemoved(deleteItem.getPosition());
    }

    /**
     * Removal needs only the slot index, so the other AlarmEntry fields keep their defaults. The
     * sticky event is cleared first so it is not replayed.
     */
    public void delete(AlarmDeleteItem deleteItem) {
        EventBus.getDefault().removeStickyEvent(deleteItem);
        AlarmEntry alarmEntry = new AlarmEntry();
        alarmEntry.index = deleteItem.getAlarmIndex();
        Log.i("index", "删除闹钟的序号 = " + alarmEntry.index);
        mAlarmManager.remove(alarmEntry);
    }

    @Override
    public void addViewListener() {
        alarmAdapter.setSwitchCheckListener(new OnSwitchCheckListener() {
            @Override
            public void open(int position) {
                // Rebuilds the whole entry from the stored row with state true. It then replaces
                // the device slot with remove followed by set, as the edit handler does.
                AlarmEntry alarmEntry = new AlarmEntry();
                Log.i("alarm", "alarmEntry = " + alarmEntry);
                AlarmSetDate alarmSetDate = setDateList.get(position);
                alarmEntry.hour = alarmSetDate.getHour();
                alarmEntry.minute = alarmSetDate.getMinute();
                alarmEntry.repeat = alarmSetDate.getDate();
                alarmEntry.index = alarmSetDate.getIndex();
                Log.i("index", "打開闹钟序列號 = " + alarmEntry.index);
                alarmEntry.state = true;
                alarmEntry.ringId = 1;
                alarmEntry.ringType = 3;
                boolean lampState = alarmSetDate.isLampState();
                boolean soundState = alarmSetDate.isSoundState();
                if (lampState == true && soundState == true) {
                    //都打开了
                    alarmEntry.title = "2";
                }
                if (lampState == false && soundState == true) {
                    //都关闭了灯
                    alarmEntry.title = "0";
                }
                if (lampState == true && soundState == false) {
                    //都打开灯
                    alarmEntry.title = "1";
                }
                mAlarmManager.remove(alarmEntry);
                mAlarmManager.set(alarmEntry);
            }

            @Override
            public void close(int position) {
                AlarmEntry alarmEntry = new AlarmEntry();
                AlarmSetDate alarmSetDate = setDateList.get(position);
                alarmEntry.hour = alarmSetDate.getHour();
                alarmEntry.minute = alarmSetDate.getMinute();
                alarmEntry.repeat = alarmSetDate.getDate();
                alarmEntry.index = alarmSetDate.getIndex();
                Log.i("index", "关闭闹钟序列號 = " + alarmEntry.index);
                alarmEntry.state = false;
                alarmEntry.ringId = 1;
                alarmEntry.ringType = 3;
                boolean lampState = alarmSetDate.isLampState();
                boolean soundState = alarmSetDate.isSoundState();
                if (lampState == true && soundState == true) {
                    //都打开了
                    alarmEntry.title = "2";
                }
                if (lampState == false && soundState == true) {
                    //都关闭了灯
                    alarmEntry.title = "0";
                }
                if (lampState == true && soundState == false) {
                    //都打开灯
                    alarmEntry.title = "1";
                }
                mAlarmManager.remove(alarmEntry);
                mAlarmManager.set(alarmEntry);
            }
        });
        // The slot is read from the row before the row is removed, because removing it shifts the
        // positions of later rows.
        alarmAdapter.setDeleteItemListener(position -> {
            AlarmEntry alarmEntry = new AlarmEntry();
            AlarmSetDate alarmSetDate = setDateList.get(position);
            alarmEntry.index = alarmSetDate.getIndex();
            Log.i("idnex", "删除闹钟序列号" + alarmEntry.index);
            mAlarmManager.remove(alarmEntry);
            setDateList.remove(position);
            alarmAdapter.notifyItemRemoved(position);
        });
    }

    @OnClick({R.id.ib_return, R.id.ib_toset_alarm, R.id.textView3})
    public void onViewClicked(View view) {
        // The add button and the title text both open the alarm editor.
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.ib_toset_alarm:
            case R.id.textView3:
                // With no connected device, the disconnect prompt is shown instead of the editor.
                if (BluzDeviceUtils.getInstance().getConnectionDevice() == null) {
                    showBluetoothDisconnectDialog();
                } else {
                    // Four rows fill slots 0 to 3, so the editor is not opened and OnSetDate never
                    // runs out of free slots from this path.
                    if (setDateList.size() >= 4) {
                        Toast.makeText(this, "Your alarm clock has reached its maximum limit!!", Toast.LENGTH_SHORT).show();
                    } else {
                        showActivity(SetDataActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    public void showBluetoothDisconnectDialog() {
        // Shown only while the activity is in the foreground. The positive button just closes the
        // dialog, and the negative button opens MainActivity and then closes it.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the rows and slot lists when the activity is destroyed.
        if (indexGroup != null) {
            indexGroup.clear();
        }
        if (setDateList != null) {
            setDateList.clear();
        }
        if (freeIndexes != null) {
            freeIndexes.clear();
        }
        Log.i("set", "onDestroy");
    }
}
