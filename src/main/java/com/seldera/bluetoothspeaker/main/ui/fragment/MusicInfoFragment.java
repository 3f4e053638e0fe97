/*
 * Inflates the music info layout and binds its song and singer text views, which stay null until
 * onCreateView has run.
 */
package com.seldera.bluetoothspeaker.main.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldera.bluetoothspeaker.R;

/**
 * The song and singer views; the first commit has no music logic behind them.
 */
public class MusicInfoFragment extends Fragment {
    @BindView(R.id.fragment_song)
    TextView fragmentSong;
    @BindView(R.id.fragment_singer)
    TextView fragmentSinger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_info, container, false);
        // Binds against the new view on every onCreateView, so the fields always point to the
        // current view.
        ButterKnife.bind(this, view);
        return view;
    }
}
