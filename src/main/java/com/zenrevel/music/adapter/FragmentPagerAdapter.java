/*
 * Feeds a ViewPager from a list of fragments: a page's fragment is added to the pager container
 * once, and after that it is only shown or hidden as pages come and go, so it stays attached while
 * off screen. Each change is a FragmentManager transaction committed with commitAllowingStateLoss,
 * which runs even after the host has saved its state. Because getItemPosition answers
 * POSITION_NONE, every notifyDataSetChanged makes the pager rebuild its pages.
 */
package com.zenrevel.music.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends PagerAdapter {
    public List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        super();
        this.manager = manager;

    }

    public void add(Fragment fragment) {
        this.fragmentList.add(fragment);
        notifyDataSetChanged();
    }

    public void addAll(List<Fragment> fragments) {
        this.fragmentList.addAll(fragments);
        notifyDataSetChanged();
    }

    public void addTitles(List<String> titles) {
        this.titles.addAll(titles);
    }

    public void addTitle(String title) {
        this.titles.add(title);
    }


    /**
     * Indexes at or past the count are ignored. A fragment that was added is removed from the
     * manager before it leaves the list, so it is not left attached with no page.
     */
    public void remove(int position) {
        if (position < fragmentList.size()) {
            Fragment fragment = fragmentList.get(position);
            if (fragment.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
            }
            fragmentList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The fragment returned by instantiateItem is the page key, so a view belongs to a page
        // when it is that fragment's root view.
        return view == ((Fragment) object).getView();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragmentList.get(position);
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(container.getId(), fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments are only hidden here, not removed
        if (position < getCount()) {
            Fragment fragment = fragmentList.get(position);
            FragmentTransaction transaction = manager.beginTransaction();
            // Hiding keeps the fragment and its view in the manager, so the next instantiateItem
            // for this position takes the show branch.
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public void clear() {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        fragmentList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when both lists are non-empty and the same length. For example, 3
        // titles for 3 fragments give titles.get(position), while 2 titles for 3 fragments fall
        // back to the default title.
        return titles.size() > 0 && titles.size() == fragmentList.size() ? titles.get(position) : super.getPageTitle(position);
    }
}
