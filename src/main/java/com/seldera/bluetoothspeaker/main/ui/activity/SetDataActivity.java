/*
 * Runs an alarm edit screen: an embedded hour-and-minute wheel, lamp and sound switches, and
 * repeat checkboxes fill the fields hour, minute, lampState, soundState and the seven-slot date
 * array. A sticky AlarmEditorInfo event preloads those fields for an existing alarm. Without that
 * event alarmIndex stays -1 and the screen creates a new alarm. Save posts a sticky AlarmSetDate
 * for a new alarm or an AlarmEditorItem for an edit, delete posts an AlarmDeleteItem, and a
 * successful save or delete finishes the activity. The checkbox listeners keep the shortcut boxes,
 * the single-day boxes and date in step, with isShortCutKey marking that date was filled by a
 * shortcut.
 */
package com.seldera.bluetoothspeaker.main.ui.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldera.bluetoothspeaker.R;
import com.seldera.bluetoothspeaker.main.base.BaseActivity;
import com.seldera.bluetoothspeaker.model.bean.AlarmDeleteItem;
import com.seldera.bluetoothspeaker.model.bean.AlarmEditorInfo;
import com.seldera.bluetoothspeaker.model.bean.AlarmEditorItem;
import com.seldera.bluetoothspeaker.model.bean.AlarmSetDate;
import com.seldera.bluetoothspeaker.utils.ToastUtils;
import com.alex.alexswitch.ISwitch;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetDataActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.id_apple_lamp)
    ISwitch idAppleLamp;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.fl_setdata)
    FrameLayout flSetdata;
    @BindView(R.id.id_apple_is_sound)
    ISwitch idAppleIsSound;
    @BindView(R.id.ib_delete)
    ImageButton ibDelete;
    @BindView(R.id.cb_once)
    CheckBox cbOnce;
    @BindView(R.id.cb_everyday)
    CheckBox cbEveryday;
    @BindView(R.id.cb_weekdays)
    CheckBox cbWeekdays;
    @BindView(R.id.cb_weekend)
    CheckBox cbWeekend;
    @BindView(R.id.cb_sun)
    CheckBox cbSun;
    @BindView(R.id.cb_mon)
    CheckBox cbMon;
    @BindView(R.id.cb_tue)
    CheckBox cbTue;
    @BindView(R.id.cb_wed)
    CheckBox cbWed;
    @BindView(R.id.cb_thu)
    CheckBox cbThu;
    @BindView(R.id.cb_fri)
    CheckBox cbFri;
    @BindView(R.id.cb_sta)
    CheckBox cbSta;
    private Calendar calendar;
    private TimePickerView pvTime;
    /**
     * One flag per weekday, from index 0 for Sunday to 6 for Saturday, in the same order as
     * checkBoxList and the ids in onCheckedChanged; all false is a valid alarm only when cbOnce is
     * ticked.
     */
    private boolean[] date = {false, false, false, false, false, false, false};
    private boolean lampState, soundState;
    /**
     * alarmIndex stays -1 for a new alarm; OnEditorInfo replaces it and position, and together
     * they decide which event save posts and whether delete does anything.
     */
    private int alarmIndex = -1, position;
    /**
     * Only carried from AlarmEditorInfo back out in AlarmEditorItem; nothing on this screen
     * changes it.
     */
    private boolean playState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_select;
    }


    @Override
    public void onBackClick() {
        finish();
    }

    private int hour, minute;
    /**
     * Filled in initData in the same Sunday-to-Saturday order as date, so checkBoxList[i] and
     * date[i] refer to the same day.
     */
    CheckBox[] checkBoxList = new CheckBox[7];

    @Override
    public void initData() {
        // Builds pvTime here because initView and OnEditorInfo both use it, and it is null until
        // built.
        initTimePicker();
        setRepeatMode(false);
        checkBoxList[0] = cbSun;
        checkBoxList[1] = cbMon;
        checkBoxList[2] = cbTue;
        checkBoxList[3] = cbWed;
        checkBoxList[4] = cbThu;
        checkBoxList[5] = cbFri;
        checkBoxList[6] = cbSta;
        // All seven day boxes share this activity's onCheckedChanged, so programmatic setChecked
        // calls on them also update date.
        for (int i = 0; i < checkBoxList.length; i++) {
            checkBoxList[i].setOnCheckedChangeListener(this);
        }
        // Defaults to the current time, which is also the picker's initial selectedDate, so saving
        // without moving the wheel stores the time that is shown.
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        Log.i("setData", "初始化成功...");
    }

    @Override
    public void initView() {
        // The picker lives inside flSetdata and can't be dismissed by an outside touch or the back
        // key, so it stays as part of the screen.
        pvTime.show(btnSave);
    }

    @Override
    public void addViewListener() {
        // The switches only mirror into lampState and soundState, which save checks before posting
        // anything.
        idAppleLamp.setOnISwitchOnClickListener(new ISwitch.ISwitchOnClickListeners() {
            @Override
            public void open() {
                lampState = true;
            }

            @Override
            public void close() {
                lampState = false;
            }
        });
        idAppleIsSound.setOnISwitchOnClickListener(new ISwitch.ISwitchOnClickListeners() {
            @Override
            public void open() {
                soundState = true;
                Log.i("sss", "Sound = " + soundState);
            }

            @Override
            public void close() {
                soundState = false;
                Log.i("sss", "Sound = " + soundState);
            }
        });
        // Acts only when cbOnce becomes checked: unticking the shortcuts and day boxes fires their
        // listeners, then setRepeatMode wipes date so a one-time alarm posts all false.
        cbOnce.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("setData", "once checkedchanged 执行");
                if (isChecked) {
                    cbEveryday.setChecked(false);
                    cbWeekend.setChecked(false);
                    cbWeekdays.setChecked(false);
                    setCheckBoxDate(false);
                    setRepeatMode(false);
                    Log.i("setData", "date = " + Arrays.toString(date));
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnEditorInfo(AlarmEditorInfo alarmEditorInfo) {
        hour = alarmEditorInfo.getHour();
        minute = alarmEditorInfo.getMinute();
        // This local shadows the field; the field is filled indirectly, because each
        // setChecked(true) below fires onCheckedChanged, which sets date[i].
        boolean[] date = alarmEditorInfo.getDate();
        lampState = alarmEditorInfo.isLampState();
        soundState = alarmEditorInfo.isSoundState();
        alarmIndex = alarmEditorInfo.getAlarmIndex();
        position = alarmEditorInfo.getPosition();
        playState = alarmEditorInfo.isPlayState();
        Log.i("edit", "soundState = " + soundState);
        Log.i("edit", "lampState = " + lampState);
        if (lampState)//日光灯状态
        {
            idAppleLamp.setIsOpen(lampState);
        }
        if (soundState)//是否播放声音
        {
            idAppleIsSound.setIsOpen(soundState);
        }
        // k counts unset days and can reach date.length only on the last pass; for example, all
        // seven false gives k = 7 at i = 6, which ticks cbOnce and, through its listener, keeps
        // date clear.
        int k = 0;
        for (int i = 0; i < date.length; i++) {
            if (date[i]) {
                checkBoxList[i].setChecked(true);
            } else {
                k++;
            }
            if (k == date.length) {
                cbOnce.setChecked(true);
            }
        }
        // Only hour and minute matter because the wheel shows just those columns; for example, 7
        // and 45 puts it at 07:45.
        calendar.set(2010, Calendar.FEBRUARY, 1, hour, minute);
        pvTime.setDate(calendar);
        Log.i("set", "OK");
        // Turns a full or standard set of day boxes into its shortcut. performClick ticks the
        // shortcut and runs onViewClicked, which unticks the day boxes and rewrites date. For
        // example, Mon–Fri ticked ends with only weekdays ticked and date still [F,T,T,T,T,T,F].
        if (checkBoxList[0].isChecked() && checkBoxList[1].isChecked() && checkBoxList[2].isChecked() && checkBoxList[3].isChecked() && checkBoxList[4].isChecked() && checkBoxList[5].isChecked() && checkBoxList[6].isChecked()) {
            cbEveryday.performClick();
            isShortCutKey = true;
        } else if (checkBoxList[1].isChecked() && checkBoxList[2].isChecked() && checkBoxList[3].isChecked() && checkBoxList[4].isChecked() && checkBoxList[5].isChecked() && !checkBoxList[6].isChecked() && !checkBoxList[0].isChecked()) {
            Log.i("setData", "weekdays 点击事件执行");
            cbWeekdays.performClick();
            isShortCutKey = true;
        } else if (checkBoxList[0].isChecked() && checkBoxList[6].isChecked() && !checkBoxList[1].isChecked() && !checkBoxList[2].isChecked() && !checkBoxList[3].isChecked() && !checkBoxList[4].isChecked() && !checkBoxList[5].isChecked()) {
            cbWeekend.performClick();
            isShortCutKey = true;
        }
        // A sticky event stays until removed, so without this a later subscriber would receive the
        // old alarm again.
        EventBus.getDefault().removeStickyEvent(alarmEditorInfo);
        Log.i("setData", "進入編輯界面");
    }

    private void initTimePicker() {
        //Calendar：代表当前时间作为pickview打开的默认时间；startDate/endDate代表起始时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, Calendar.JANUARY, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, Calendar.DECEMBER, 28);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setLayoutRes(R.layout.pickerview_custom, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("index", "date:" + getTime(date));
                String time = getTime(date);
                // Example: the wheel at 7:05 gives "07:05", so hour = parseInt("07") = 7 and
                // minute = parseInt("05") = 5. Only this callback, initData and OnEditorInfo set
                // these fields.
                hour = Integer.parseInt(time.substring(0, time.indexOf(":")));
                Log.i("index", "hour:" + hour);
                minute = Integer.parseInt(time.substring(time.indexOf(":") + 1, time.length()));
                Log.i("index", "minute:" + minute);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时和分
                .setLabel("", "", "", "\n\t\n\t:", "", "")//设置空字符串以隐藏单位提示   hide label
                .setDividerColor(Color.DKGRAY)
                .isCenterLabel(true)
                .setContentTextSize(27)//设置字体大小
                .setDate(selectedDate)
                .isCyclic(true)
                .setRangDate(startDate, selectedDate)
                .setDecorView(flSetdata)
                .setBackgroundId(0) //设置外部遮罩颜色
                .setDividerColor(0xFFFFF)
                .setOutSideCancelable(false)
                .setBgColor(0xFFFFF)
                .setLineSpacingMultiplier(1.2f)
                .build();
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

    private String getTime(Date date) {
        // HH gives 00–23, and the single colon is what onTimeSelectChanged splits on.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save, R.id.ib_delete, R.id.cb_weekdays, R.id.cb_weekend, R.id.cb_everyday, R.id.cb_mon, R.id.cb_tue, R.id.cb_wed, R.id.cb_thu, R.id.cb_fri, R.id.cb_sta, R.id.cb_sun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel://点击取消按钮 按钮取消编闹钟界面
                finish();
                break;
            case R.id.btn_save:
                //当不选择播放灯光或者音效时先提示用户进行选择，选择了灯光或者音效并设置好时间后点击保存按钮保存
                if (!lampState && !soundState) {
                    ToastUtils.showShortToast("Please select Daylight lamp or Sound !");
                    break;
                }
                // Posts exactly one event: either at the first true day, or at i = 0 when cbOnce
                // is ticked, then returns. Falling out of the loop means no day is set and once
                // mode is off.
                for (int i = 0; i < date.length; i++) {
                    Log.i("setData", "date =" + date[i]);
                    if (date[i] || cbOnce.isChecked()) {
                        // -1 means this screen was opened without an AlarmEditorInfo, so the alarm
                        // is new.
                        if (alarmIndex == -1) {
                            EventBus.getDefault().postSticky(new AlarmSetDate(date, hour, minute, lampState, soundState));
                        } else {
                            EventBus.getDefault().postSticky(new AlarmEditorItem(date, hour, minute, lampState, soundState, position, playState));
                        }
                        finish();
                        return;
                    }
                }
                ToastUtils.showShortToast("Please select date!");
                break;
            case R.id.ib_delete://当进入闹钟设置界面时 点击删除按钮删除闹钟
                // For a new alarm, delete does nothing and the screen stays open.
                if (alarmIndex != -1) {
                    EventBus.getDefault().postSticky(new AlarmDeleteItem(position, alarmIndex));
                    finish();
                }
                break;
            //每一种重复模式的代码  在选中一种重复模式时将重复设置为其他的默认模式 并且刷新重复的01标志组
            case R.id.cb_weekdays://每周工作日（周一至周五）
                Log.i("setData", "执行 weekdaysOnviewClick");
                // The click has already toggled cbWeekdays, so isChecked below is its new state.
                // Unticking the day boxes first clears each slot through onCheckedChanged before
                // date is rewritten.
                setCheckBoxDate(false);
                cbEveryday.setChecked(false);
                cbWeekend.setChecked(false);
                cbOnce.setChecked(false);
                if (cbWeekdays.isChecked()) {
                    setRepeatMode(false);
                    date[1] = true;
                    date[2] = true;
                    date[3] = true;
                    date[4] = true;
                    date[5] = true;
                    // Tells the next day-box change to wipe date first, so leaving a shortcut
                    // starts from an empty set.
                    isShortCutKey = true;
                } else {
                    setRepeatMode(false);
                }
                break;
            case R.id.cb_weekend://周末
                setCheckBoxDate(false);
                cbEveryday.setChecked(false);
                cbWeekdays.setChecked(false);
                cbOnce.setChecked(false);
                if (cbWeekend.isChecked()) {
                    setRepeatMode(false);
                    // Sunday is slot 0 and Saturday is slot 6.
                    date[0] = true;
                    date[6] = true;
                    isShortCutKey = true;
                } else {
                    setRepeatMode(false);
                }
                break;
            case R.id.cb_everyday://每天一直响
                setCheckBoxDate(false);
                cbWeekend.setChecked(false);
                cbWeekdays.setChecked(false);
                cbOnce.setChecked(false);
                // Unticking everyday leaves date empty; ticking it sets all seven slots while the
                // day boxes stay unticked.
                if (cbEveryday.isChecked()) {
                    for (int i = 0; i < date.length; i++) {
                        date[i] = true;
                    }
                    isShortCutKey = true;
                } else {
                    setRepeatMode(false);
                }
                break;
        }
    }

    /**
     * Changes the day boxes only; each fires onCheckedChanged only when its state actually
     * changes, which keeps date in step.
     */
    private void setCheckBoxDate(boolean bol) {
        cbMon.setChecked(bol);
        cbTue.setChecked(bol);
        cbThu.setChecked(bol);
        cbFri.setChecked(bol);
        cbWed.setChecked(bol);
        cbSta.setChecked(bol);
        cbSun.setChecked(bol);
    }

    /**
     * Resets date without touching any checkbox, so the boxes and date can differ until a listener
     * runs.
     */
    private void setRepeatMode(boolean bol) {
        date[0] = bol;
        date[1] = bol;
        date[2] = bol;
        date[3] = bol;
        date[4] = bol;
        date[5] = bol;
        date[6] = bol;
    }

    /**
     * True while date holds a shortcut pattern that no day box shows.
     */
    private boolean isShortCutKey;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isShortCutKey) {
            isShortCutKey = false;
            setRepeatMode(false);
        }
        if (isChecked) {
            cbWeekdays.setChecked(false);
            cbWeekend.setChecked(false);
            cbEveryday.setChecked(false);
            if (cbOnce.isChecked()) {
                cbOnce.setChecked(false);
            }
        }
        switch (buttonView.getId()) {
            case R.id.cb_mon:
                onClickSetDate(1, isChecked);
                break;
            case R.id.cb_tue:
                onClickSetDate(2, isChecked);
                break;
            case R.id.cb_wed:
                onClickSetDate(3, isChecked);
                break;
            case R.id.cb_thu:
                onClickSetDate(4, isChecked);
                break;
            case R.id.cb_fri:
                onClickSetDate(5, isChecked);
                break;
            // cb_sta is the Saturday box, slot 6.
            case R.id.cb_sta:
                onClickSetDate(6, isChecked);
                break;
            case R.id.cb_sun:
                onClickSetDate(0, isChecked);
        }
    }

    /**
     * Stores bol in the given day slot.
     */
    private void onClickSetDate(int index, boolean bol) {
        if (bol) {
            date[index] = true;
        } else {
            date[index] = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the picker once the screen is destroyed.
        pvTime = null;
    }
}
