/*
 * Builds the home screen: a pager whose six pages are created here in one fixed order and handed,
 * with their titles, to a FragmentPagerAdapter before the adapter is set on the pager.
 */
package com.zenrevel.music.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.zenrevel.music.R;
import com.zenrevel.music.adapter.FragmentPagerAdapter;
import com.zenrevel.music.fragment.BmobMusicFragment;
import com.zenrevel.music.fragment.MyDownFragment;
import com.zenrevel.music.fragment.NewAlbumFragment;
import com.zenrevel.music.fragment.SongListFragment;
import com.zenrevel.music.fragment.TodayMusicFragment;

import java.util.Arrays;

/**
 * The launcher: one titled page per list, in a pager.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        // page_titles is read in array order, and the fragments are added in this order: hot Bmob
        // music, newest Bmob music, song lists, new albums, today's music, downloads.
        adapter.addTitles(Arrays.asList(getResources().getStringArray(R.array.page_titles)));
        // "-createdAt" is a Bmob sort order whose leading minus means descending, so this page
        // lists the newest BmobMusic rows first, while HOT sorts by listen count.
        adapter.addAll(Arrays.<Fragment>asList(BmobMusicFragment.newInstance(BmobMusicFragment.HOT),
                BmobMusicFragment.newInstance("-createdAt"), new SongListFragment(), new NewAlbumFragment(),
                new TodayMusicFragment(), new MyDownFragment()));
        ((ViewPager) findViewById(R.id.pager)).setAdapter(adapter);
    }
}
