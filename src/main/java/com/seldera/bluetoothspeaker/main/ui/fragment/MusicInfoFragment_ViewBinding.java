/*
 * Binds the fragment's song and singer text views by looking them up in the given source view, and
 * later clears them. The constructor fills the fragment's fields, and unbind must be called once
 * afterwards, on the UI thread.
 */
package com.seldera.bluetoothspeaker.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldera.bluetoothspeaker.R;

public class MusicInfoFragment_ViewBinding implements Unbinder {
  private MusicInfoFragment target;

  @UiThread
  public MusicInfoFragment_ViewBinding(MusicInfoFragment target, View source) {
    this.target = target;

    target.fragmentSong = Utils.findRequiredViewAsType(source, R.id.fragment_song, "field 'fragmentSong'", TextView.class);
    target.fragmentSinger = Utils.findRequiredViewAsType(source, R.id.fragment_singer, "field 'fragmentSinger'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicInfoFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSong = null;
    target.fragmentSinger = null;
  }
}
