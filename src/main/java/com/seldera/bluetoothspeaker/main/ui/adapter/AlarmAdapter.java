/*
 * Shows a list of alarms and passes on what is done to each row. The switch writes the new on/off
 * state into the shared list and tells the OnSwitchCheckListener. The delete button reports the
 * row to the OnItemDeleteListener. A tap on the row copies that alarm into an AlarmEditorInfo for
 * the editor. The list is held, not copied, so the caller sees the switch changes and has to
 * notify the adapter after changing the list.
 */
package com.seldera.bluetoothspeaker.main.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alex.alexswitch.ISwitch;
import com.seldera.bluetoothspeaker.R;
import com.seldera.bluetoothspeaker.main.ui.activity.SetDataActivity;
import com.seldera.bluetoothspeaker.model.bean.AlarmEditorInfo;
import com.seldera.bluetoothspeaker.model.bean.AlarmSetDate;
import com.seldera.bluetoothspeaker.presenter.lisnter.OnItemDeleteListener;
import com.seldera.bluetoothspeaker.presenter.lisnter.OnSwitchCheckListener;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * One row an alarm: time, repeat days, lamp and sound, an on/off switch and a delete button.
 * Tapping a row opens SetDataActivity on that alarm through the sticky AlarmEditorInfo.
 */
public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.ViewHolder> {
    /**
     * Indexed like the alarm's date array: index 0 is Sunday and index 6 is Saturday.
     */
    private static final String[] DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private final Context context;
    private final List<AlarmSetDate> list;
    /**
     * Both listeners are read when a control is tapped, so they have to be set before the first
     * tap.
     */
    private OnSwitchCheckListener switchCheckListener;
    private OnItemDeleteListener deleteItemListener;

    public AlarmAdapter(Context context, List<AlarmSetDate> list) {
        this.context = context;
        this.list = list;
    }

    public void setSwitchCheckListener(OnSwitchCheckListener switchCheckListener) {
        this.switchCheckListener = switchCheckListener;
    }

    public void setDeleteItemListener(OnItemDeleteListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm, parent, false));
        // The listeners are set once per holder and read getAdapterPosition at click time, so they
        // act on whichever alarm the recycled row shows now.
        holder.swAlarm.setOnISwitchOnClickListener(new ISwitch.ISwitchOnClickListeners() {
            @Override
            public void open() {
                list.get(holder.getAdapterPosition()).setOpenState(true);
                switchCheckListener.open(holder.getAdapterPosition());
            }

            @Override
            public void close() {
                list.get(holder.getAdapterPosition()).setOpenState(false);
                switchCheckListener.close(holder.getAdapterPosition());
            }
        });
        holder.btnDelete.setOnClickListener(v -> deleteItemListener.delete(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> edit(holder.getAdapterPosition()));
        return holder;
    }

    private void edit(int position) {
        AlarmSetDate alarm = list.get(position);
        AlarmEditorInfo info = new AlarmEditorInfo();
        info.setPosition(position);
        info.setAlarmIndex(alarm.getIndex());
        info.setHour(alarm.getHour());
        info.setMinute(alarm.getMinute());
        info.setDate(alarm.getDate());
        info.setLampState(alarm.isLampState());
        info.setSoundState(alarm.isSoundState());
        info.setPlayState(alarm.isOpenState());
        // Sticky, so a subscriber that registers after this post, as the editor started next can,
        // still receives it.
        EventBus.getDefault().postSticky(info);
        context.startActivity(new Intent(context, SetDataActivity.class));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AlarmSetDate alarm = list.get(position);
        // Zero-padded: hour 7 and minute 5 show as 07:05.
        holder.tvTime.setText(String.format(Locale.US, "%02d:%02d", alarm.getHour(), alarm.getMinute()));
        StringBuilder days = new StringBuilder();
        // Joins the checked days with single spaces: a date array true only at 1 and 3 gives "Mon
        // Wed", and no true entry gives "Once". The array must hold at least seven entries.
        for (int i = 0; i < DAYS.length; i++) {
            if (alarm.getDate()[i]) {
                days.append(days.length() == 0 ? "" : " ").append(DAYS[i]);
            }
        }
        holder.tvRepeat.setText(days.length() == 0 ? "Once" : days);
        // With the lamp on, the text is "Lamp, Sound" or "Lamp" depending on the sound state; with
        // the lamp off it shows "Sound" whatever the sound state is.
        String lampSound = alarm.isLampState() ? (alarm.isSoundState() ? "Lamp, Sound" : "Lamp") : "Sound";
        holder.tvLampSound.setText(lampSound);
        // Sets the switch from the stored state on every bind, so a recycled row does not keep the
        // previous alarm's switch position.
        holder.swAlarm.setIsOpen(alarm.isOpenState());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvRepeat;
        final TextView tvLampSound;
        final ISwitch swAlarm;
        final Button btnDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvRepeat = itemView.findViewById(R.id.tv_repeat);
            tvLampSound = itemView.findViewById(R.id.tv_lamp_sound);
            swAlarm = itemView.findViewById(R.id.sw_alarm);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
