/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a 24-hour
 * android.widget.TimePicker (the builder's layout), shown in the builder's decor view; each
 * change of hour or minute is reported to the OnTimeSelectChangeListener.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePicker timePicker;
    private final ViewGroup decorView;

    public TimePickerView(TimePickerBuilder builder) {
        decorView = builder.decorView;
        timePicker = (TimePicker) LayoutInflater.from(builder.context).inflate(builder.layoutRes, decorView, false);
        timePicker.setIs24HourView(true);
        if (builder.date != null) {
            setDate(builder.date);
        }
        builder.customListener.customLayout(timePicker);
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            builder.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
        });
    }

    public void setDate(Calendar date) {
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
    }

    /**
     * Does nothing in this stub, unlike Android-PickerView, where it sets whether the back key
     * dismisses the picker.
     */
    public void setKeyBackCancelable(boolean cancelable) {
    }

    public void show(View v) {
        if (timePicker.getParent() == null) {
            decorView.addView(timePicker);
        }
    }
}
