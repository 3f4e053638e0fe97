/*
 * Looks up the music list RecyclerView in a source view and stores it on a MusicListFragment;
 * unbind later drops that reference and the fragment link.
 */
package com.seldera.bluetoothspeaker.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldera.bluetoothspeaker.R;

public class MusicListFragment_ViewBinding implements Unbinder {
  private MusicListFragment target;

  @UiThread
  public MusicListFragment_ViewBinding(MusicListFragment target, View source) {
    this.target = target;

    target.rvMusicList = Utils.findRequiredViewAsType(source, R.id.rv_music_list, "field 'rvMusicList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListFragment target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMusicList = null;
  }
}
