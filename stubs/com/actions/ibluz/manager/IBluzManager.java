/*
 * Stand-in for the speaker's SDK (com.actions.ibluz), which no registry serves: the connected
 * speaker's manager, implemented by BluzManager.
 */
package com.actions.ibluz.manager;

public interface IBluzManager {

    /**
     * listener.onReady comes later, never inside this call.
     */
    IAlarmManager getAlarmManager(BluzManagerData.OnManagerReadyListener listener);

    void setMode(int mode);

    void sendCustomCommand(int key, byte[] data);

    void setOnCustomCommandListener(BluzManagerData.OnCustomCommandListener listener);
}
