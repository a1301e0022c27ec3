/*
 * Hosts one songs page in the window's content view, choosing between the song-list fragment and
 * the album fragment by which extra the starting intent carries.
 */
package com.zenrevel.music.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zenrevel.music.fragment.MusicListByNAFragment;
import com.zenrevel.music.fragment.MusicListBySLFragment;

/**
 * The songs of one song list (extra "listid") or of one album (extra "album_id").
 */
public class MusicListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // one again would stack a second page.
        if (savedInstanceState == null) {
            // Any intent without "listid" goes to the album page, which then reads "album_id"; all
            // extras are passed on as the fragment's arguments.
            Fragment fragment = getIntent().hasExtra("listid") ? new MusicListBySLFragment() : new MusicListByNAFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
