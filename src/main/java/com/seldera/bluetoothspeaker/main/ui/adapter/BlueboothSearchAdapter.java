/*
 * Lists found Bluetooth devices for the search screen. Each row shows the device's name, or its
 * address when the name is null or empty, and a label chosen from the state stored in its
 * BluetoothDeviceBean. Rows report taps only as views, so the listener has to work out which
 * device was tapped.
 */
package com.seldera.bluetoothspeaker.main.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldera.bluetoothspeaker.R;
import com.seldera.bluetoothspeaker.model.bean.BluetoothDeviceBean;
import com.seldera.bluetoothspeaker.presenter.lisnter.OnItemClickListener;

import java.util.List;

/**
 * One row a found device: its name (else its address) and its state in words. A tap hands the
 * row's view to the OnItemClickListener.
 */
public class BlueboothSearchAdapter extends RecyclerView.Adapter<BlueboothSearchAdapter.ViewHolder> {
    private final Context context;
    private final List<BluetoothDeviceBean> list;
    /**
     * Read on each tap, so it has to be set before the first row is tapped.
     */
    private OnItemClickListener itemClickListener;

    public BlueboothSearchAdapter(Context context, List<BluetoothDeviceBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bluetooth_device, parent, false);
        // Passes the row's view, not its position; the listener has to map it back, for example
        // through the RecyclerView.
        view.setOnClickListener(v -> itemClickListener.onItemClick(v));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BluetoothDeviceBean bean = list.get(position);
        String name = bean.getDevice().getName();
        holder.tvDeviceName.setText(TextUtils.isEmpty(name) ? bean.getDevice().getAddress() : name);
        // 11 reads Connected, 1 Audio connected and 3 Connection failed; any other value, 13
        // included, falls to Not connected.
        switch (bean.getState()) {
            case 11:
                holder.tvDeviceState.setText("Connected");
                break;
            case 1:
                holder.tvDeviceState.setText("Audio connected");
                break;
            case 3:
                holder.tvDeviceState.setText("Connection failed");
                break;
            default:
                holder.tvDeviceState.setText("Not connected");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the caller has to notify the adapter after adding
        // devices or changing states.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDeviceName;
        final TextView tvDeviceState;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvDeviceState = itemView.findViewById(R.id.tv_device_state);
        }
    }
}
