/*
 * Stand-in for the speaker's SDK (com.actions.ibluz), which no registry serves: the speaker's
 * alarm slots, each AlarmEntry kept under its index.
 */
package com.actions.ibluz.manager;

import java.util.List;

public interface IAlarmManager {

    /**
     * The alarms that the speaker holds, in slot order.
     */
    List<BluzManagerData.AlarmEntry> getList();

    /**
     * Stores the entry in its slot, replacing what was there.
     */
    void set(BluzManagerData.AlarmEntry entry);

    /**
     * Empties the entry's slot.
     */
    void remove(BluzManagerData.AlarmEntry entry);
}
