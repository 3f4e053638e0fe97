/*
 * Player callbacks for a song change with the new Music, start and pause, list refresh, and int
 * progress and buffering updates whose units are not fixed here.
 */
package com.seldera.bluetoothspeaker.presenter.lisnter;

import com.seldera.bluetoothspeaker.model.bean.Music;

/**
 * des:播放器的回调
 */
public interface OnPlayerEventListener {
    /**
     * 更换歌曲
     */
    void onChange(Music music);

    /**
     * 歌曲开始播放
     */
    void onPlayerStart();

    /**
     * 歌曲暂停
     */
    void onPlayerPause();

    /**
     * 刷新歌曲列表
     */
    void onMusicListUpdate();

    void onPublish(int progress);

    void onBufferingUpdate(int percent);
}
