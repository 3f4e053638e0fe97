/*
 * Inflates the music list layout and binds its RecyclerView; no adapter or layout manager is set
 * here, so the list draws nothing until one is added.
 */
package com.seldera.bluetoothspeaker.main.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldera.bluetoothspeaker.R;

/**
 * The music list view; the first commit has no music logic or data behind it.
 */
public class MusicListFragment extends Fragment {
    @BindView(R.id.rv_music_list)
    RecyclerView rvMusicList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_list, container, false);
        // Rebinds on every onCreateView, so rvMusicList follows the newest view.
        ButterKnife.bind(this, view);
        return view;
    }
}
