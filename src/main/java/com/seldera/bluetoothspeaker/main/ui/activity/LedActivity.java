/*
 * Drives the speaker's LED settings screen. User actions on a color wheel, seven preset color
 * checkboxes, breath and rhythm mode checkboxes, an on/off checkbox and a brightness seek bar
 * become commands sent through the BluzManagerUtils singleton. A light-state reply arriving as a
 * CustomCommandEvent is written back into those same controls. Guards keep that write-back from
 * sending commands again: isReturnProgress for the seek bar, and isPressed in onCheckedChanged for
 * the presets. The last wheel color is stored so that switching modes can resend it.
 */
package com.seldera.bluetoothspeaker.main.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldera.bluetoothspeaker.R;
import com.seldera.bluetoothspeaker.main.base.BaseActivity;
import com.seldera.bluetoothspeaker.main.ui.view.ColorPickView;
import com.seldera.bluetoothspeaker.model.event.CustomCommandEvent;
import com.seldera.bluetoothspeaker.utils.BluzManagerUtils;
import com.seldera.bluetoothspeaker.utils.CalculateUtils;
import com.seldera.bluetoothspeaker.utils.HexUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LedActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Codes passed to setLightState and as the first argument of sendColor; RULE is the mode sent
     * when neither breath nor rhythm is checked.
     */
    private static final int LIGHT_ID_STATE_CLOSE = 0x00;
    private static final int LIGHT_ID_STATE_OPEN = 0x01;
    private static final int LIGHT_ID_MODE_RULE = 0x01;
    private static final int LIGHT_ID_MODE_BREATH = 0x02;
    private static final int LIGHT_ID_MODE_RHYTHM = 0x03;
    @BindView(R.id.colorPickerView)
    ColorPickView colorPickerView;
    @BindView(R.id.fl_color_picker)
    FrameLayout flColorPicker;
    @BindView(R.id.ib_return)
    ImageButton ibReturn;
    @BindView(R.id.checkBox_red)
    CheckBox checkBoxRed;
    @BindView(R.id.checkBox_yellow)
    CheckBox checkBoxYellow;
    @BindView(R.id.checkBox_orange)
    CheckBox checkBoxOrange;
    @BindView(R.id.checkBox_green)
    CheckBox checkBoxGreen;
    @BindView(R.id.checkBox_viridity)
    CheckBox checkBoxViridity;
    @BindView(R.id.checkBox_blue)
    CheckBox checkBoxBlue;
    @BindView(R.id.checkBox_purple)
    CheckBox checkBoxPurple;
    @BindView(R.id.checkBox_control)
    CheckBox checkBoxControl;
    @BindView(R.id.cb_breath)
    CheckBox cbBreath;
    @BindView(R.id.cb_rhythm)
    CheckBox cbRhythm;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    /**
     * Filled in initData in a fixed order; postColor and onCheckedChanged walk it so that at most
     * one preset stays checked.
     */
    CheckBox[] checkBoxList = new CheckBox[7]; //颜色数组
    /**
     * Handle position at the previous wheel callback; onColorChange compares against it to skip
     * small moves.
     */
    private int pointX = 0;//上一次取的值
    private int pointY = 0;//上一次取的值
    private BluzManagerUtils mBluzManagerUtils;
    /**
     * Last color taken from the wheel in postColor, resent when breath or rhythm is toggled;
     * preset buttons do not change it, and it is 0 until the wheel is first used.
     */
    private int selectRed;
    private int selectGreen;
    private int selectBlue;
    /**
     * True only while onCustomCommand sets the seek bar, so onProgressChanged does not send that
     * value back as a brightness command.
     */
    private boolean isReturnProgress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_led;
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public void initData() {
        // Wheel radius is half the smaller of three quarters of the width and half the height,
        // less 30dp; e.g. at 1080x1920 with density 3: min(810, 960) = 810, so 405 - 90 = 315 px.
        int displayHeight = CalculateUtils.getDisplayHeight();
        int displayWidth = CalculateUtils.getDisplayWidth();
        int threeQuarterWidth =(int) (displayWidth * 3.0f / 4.0f);
        int min = Math.min(threeQuarterWidth, displayHeight / 2);
        colorPickerView.setBigCircle(min / 2 - ConvertUtils.dp2px(30));
        mBluzManagerUtils = BluzManagerUtils.getInstance();
        // Asks for the current light state; onCustomCommand is where a KEY_ANS_LIGHT_CONTROL_STATE
        // answer updates the controls.
        mBluzManagerUtils.queryLed();

        Log.i("led","oncreate");
        cbBreath.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // By the time a CheckBox click listener runs, the box has already toggled, so this
               // is the new state; unchecking the other mode box with setChecked does not fire its
               // click listener, so only one command goes out.
               boolean checked = ((CheckBox) v).isChecked();
               if(checked){
                   if(cbRhythm.isChecked()){
                       cbRhythm.setChecked(false);
                   }
                   mBluzManagerUtils.sendColor(LIGHT_ID_MODE_BREATH, selectRed, selectGreen, selectBlue);
                   Log.i("Led","cbBreath true");
               }else {
                   mBluzManagerUtils.sendColor(LIGHT_ID_MODE_RULE, selectRed, selectGreen, selectBlue);
                   Log.i("Led","cbBreath flase");

               }
           }
       });
        cbRhythm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if(checked){
                    if(cbBreath.isChecked()){
                        cbBreath.setChecked(false);
                    }
                    //发送命令

                   mBluzManagerUtils.sendColor(LIGHT_ID_MODE_RHYTHM,0,0,0);
                }else {
                    // Leaving rhythm goes back to RULE mode with the last wheel color.
                    mBluzManagerUtils.sendColor(LIGHT_ID_MODE_RULE, selectRed, selectGreen, selectBlue);
                }


            }
        });
        checkBoxList[0] = checkBoxRed;
        checkBoxList[1] = checkBoxYellow;
        checkBoxList[2] = checkBoxOrange;
        checkBoxList[3] = checkBoxGreen;
        checkBoxList[4] = checkBoxViridity;
        checkBoxList[5] = checkBoxBlue;
        checkBoxList[6] = checkBoxPurple;
        // Preset changes, both user and programmatic, reach onCheckedChanged, which filters on
        // isPressed.
        for (int i = 0; i < checkBoxList.length; i++) {
            checkBoxList[i].setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void initView() {
        // -1 marks a missing saved position; the handle is moved only when both coordinates were
        // stored.
        int mCircleX = SPUtils.getInstance().getInt("mCircleX", -1);
        int mCircleY = SPUtils.getInstance().getInt("mCircleY", -1);
        if (mCircleX != -1 && mCircleY != -1) {
            colorPickerView.setCircleXY(mCircleX, mCircleY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomCommand(CustomCommandEvent event) {
        // The payload must hold at least three bytes, because the hex string is cut into three
        // two-character fields: mode, on/off and brightness.
        if (event.getWhat() == BluzManagerUtils.KEY_ANS_LIGHT_CONTROL_STATE) {
            byte[] bytes = event.getBytes();
            String str = HexUtils.bytes2hex(bytes);
            String light_mode = str.substring(0, 2);
            String light_on_off = str.substring(2, 4);
            String white_bright_ness = str.substring(4, 6);
            int mode=-1;
            // Maps the mode byte 01/02/03 to 0/1/2 (rule, breath, rhythm); any other value stays
            // -1.
            switch (light_mode) {
                case "01":mode=0;
                    break;
                case "02": mode=1;
                    break;
                case "03": mode=2;
                    break;
            }
            //判断 模式
            switch (mode){
                case 1:
                    //呼吸 命令
                    cbBreath.setChecked(true);
                    break;
                case 2:
                    //节奏 命令
                    cbRhythm.setChecked(true);
                    break;
                default:
                    //普通模式
                    break;
            }
            //判断 开关
            int stateMode=-1;
            // 00 means off (unchecked) and 01 means on (checked); other values leave the switch
            // untouched.
            switch (light_on_off){
                case "00":
                    stateMode=1;
                    break;
                case "01":
                    stateMode=0;
                    break;
                default:
                    break;
            }
            switch (stateMode){
                case 0:
                    //开启灯光
                    checkBoxControl.setChecked(true);
                    break;
                case 1:
                    //关闭灯光
                    checkBoxControl.setChecked(false);
                    break;
                default:
                    break;
            }
            //判断 亮度
            Integer seekParmes = Integer.valueOf(white_bright_ness, 16);
            // setProgress calls onProgressChanged synchronously, so the flag must wrap exactly
            // this call.
            isReturnProgress = true;
            seekBar.setProgress(seekParmes);
            isReturnProgress = false;
            Log.i("led", "s = " + HexUtils.bytes2hex(bytes));
            Log.i("led", "seekParmes = " + seekParmes);
            Log.i("led", "light_mode = " + light_mode);
            Log.i("led", "light_on_off = " + light_on_off);
            Log.i("led", "white_bright_ness = " + white_bright_ness);
        }
    }

    @Override
    public void addViewListener() {
        colorPickerView.setOnColorChangedListener(new ColorPickView.OnColorChangedListener() {
            @Override
            public void onColorChange(int red, int green, int blue) {
                //取点
                double distance = Math.sqrt(Math.abs((pointX - colorPickerView.getCircleX()) * (pointX - colorPickerView.getCircleX()) + (pointY - colorPickerView.getCircleY()) * (pointY - colorPickerView.getCircleY())));
                // Sends only when the handle moved more than 8 px since the last callback, e.g.
                // (100,100) to (105,104) is sqrt(41) ≈ 6.4 and is skipped.
                if (distance > 8) {
                    postColor(red, green, blue);
                }
                // Updated on every callback, sent or not, so the 8 px is measured from the
                // previous event rather than from the last sent color.
                pointX = colorPickerView.getCircleX();
                pointY = colorPickerView.getCircleY();
            }

            @Override
            public void onTouchStop(int red, int green, int blue) {
                // Release always sends, so the final color reaches the device even when the last
                // moves were under 8 px.
                postColor(red, green, blue);
                pointX = colorPickerView.getCircleX();
                pointY = colorPickerView.getCircleY();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //发送亮度命令
                if(!isReturnProgress){
                    // Runs for user drags and also for programmatic changes outside the
                    // isReturnProgress window.
                    mBluzManagerUtils.sendBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        checkBoxControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled, so checked means the user just turned the light on.
                boolean checked = ((CheckBox) v).isChecked();
                if(checked){
                    //开启
                    mBluzManagerUtils.setLightState(LIGHT_ID_STATE_OPEN);
                }else {
                    //关闭
                    mBluzManagerUtils.setLightState(LIGHT_ID_STATE_CLOSE);
                }
            }
        });
    }

    @OnClick({R.id.ib_return, R.id.cb_breath, R.id.cb_rhythm})
    public void onViewClicked(View view) {
        // Only ib_return has an action here.
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    /**
     * 发送颜色
     */
    private void postColor(int red, int green, int blue) {
        // Picking on the wheel deselects every preset; these setChecked calls reach
        // onCheckedChanged, but isPressed is false there, so no preset color is sent.
        for (int i = 0; i < checkBoxList.length; i++) {
            if (checkBoxList[i].isChecked()) {
                checkBoxList[i].setChecked(false);
            }
        }
        selectRed = red;
        selectGreen = green;
        selectBlue = blue;
      // Breath takes priority over rhythm, which takes priority over rule; the mode click
      // listeners keep breath and rhythm from both being checked.
      if(cbBreath.isChecked()){
          mBluzManagerUtils.sendColor(LIGHT_ID_MODE_BREATH, red, green, blue);
          Log.i("Led","BREATHred = "+red+"green = "+green+"blue = "+blue);
      }else  if(cbRhythm.isChecked()){
          mBluzManagerUtils.sendColor(LIGHT_ID_MODE_RHYTHM, red, green, blue);
          Log.i("Led","RHYTHMred = "+red+"green = "+green+"blue = "+blue);
      }
      else {
          mBluzManagerUtils.sendColor( LIGHT_ID_MODE_RULE, red, green, blue);
          Log.i("Led","RULEred = "+red+"green = "+green+"blue = "+blue);

      }



    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("led ","mBluzManagerUtils = "+mBluzManagerUtils);
        // Recovers the singleton if the field is still null when the activity resumes.
        if(mBluzManagerUtils==null){
            mBluzManagerUtils = BluzManagerUtils.getInstance();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("led","onDestroy");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        //是否被点击
        if (buttonView.isPressed()) {
            if (isChecked) {
                for (int i = 0; i < checkBoxList.length; i++) {
                    //只显示当前点击的颜色
                    if (checkBoxList[i].getTag().equals(buttonView.getTag())) {
                        checkBoxList[i].setChecked(true);
                    } else {
                        checkBoxList[i].setChecked(false);
                    }
                }
                //根据点击的颜色发送数据
                switch (buttonView.getId()) {
                    case R.id.checkBox_red:
                        if(!cbRhythm.isChecked()){
                            if(cbBreath.isChecked()){
                                mBluzManagerUtils.sendColor(LIGHT_ID_MODE_BREATH, 255, 0, 0);
                            }else {
                                mBluzManagerUtils.sendColor(LIGHT_ID_MODE_RULE, 0xff, 0x00, 0x00);
                            }
                        }
                        break;
                    case R.id.checkBox_yellow:
                        if(!cbRhythm.isChecked()){
                            if(cbBreath.isChecked()){
                                mBluzManagerUtils.sendColor(LIGHT_ID_MODE_BREATH, 235, 221, 5);
                            }else {
                                mBluzManagerUtils.sendColor(LIGHT_ID_MODE_RULE, 0xeb, 0xdd, 0x05);
                                Log.i("led","66666666666666666666666666");
                            }
                        }

                        break;
                    case R.id.checkBox_orange:
                        if(!cbRhythm.isChecked()){
                            if(cbBreath.isChecked()){
                                mBluzManagerUtils.sendColor(LIGHT_ID_MODE_BREATH, 240, 133, 26);
                            }else {
                                mBluzManagerUtils.sendColor( LIGHT_ID_MODE_RULE, 0xF0, 0x85, 0x1a);

                            }
                        }
                        break;
                    case R.id.checkBox_green:
                        if(!cbRhythm.isChecked()){
                            if(cbBreath.isChecked()){
                                mBluzManagerUtils.sendColor(LIGHT_ID_MODE_BREATH, 0, 156, 77);
                            }else {
                                mBluzManagerUtils.sendColor(LIGHT_ID_MODE_RULE, 0x00, 0x9c, 0x4d);
                            }
                        }

                        break;
                    case R.id.checkBox_viridity:
                        if(!cbRhythm.isChecked()){
                            if(cbBreath.isChecked()){
                                mBluzManagerUtils.sendColor(LIGHT_ID_MODE_BREATH, 167, 201, 35);
                            }else {
                                mBluzManagerUtils.sendColor( LIGHT_ID_MODE_RULE, 0xa7, 0xc9, 0x23);
                            }
                        }

                        break;
                    case R.id.checkBox_blue:
                        if(!cbRhythm.isChecked()){
                            if(cbBreath.isChecked()){
                                mBluzManagerUtils.sendColor( LIGHT_ID_MODE_BREATH, 0, 163, 232);
                            }else {
                                mBluzManagerUtils.sendColor( LIGHT_ID_MODE_RULE, 0x00, 0xa3, 0xe8);
                            }
                        }

                        break;
                    case R.id.checkBox_purple:
                        if(!cbRhythm.isChecked()){
                            if(cbBreath.isChecked()){
                                mBluzManagerUtils.sendColor( LIGHT_ID_MODE_BREATH, 166, 33, 133);
                            }else {
                                mBluzManagerUtils.sendColor( LIGHT_ID_MODE_RULE, 0xa6, 0x21, 0x85);
                            }
                        }

                        break;
                }

            }
        }
    }
}
