/*
 * Supplies the five top-level tabs of the main pager. getCount and getPageTitle read the titles
 * array, and getItem creates the fragment for the same index. Only the events tab receives data,
 * the event list passed in at construction, copied into its argument Bundle; the other tabs are
 * created without arguments.
 */
package com.norvolix.endthalnow.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.fragment.AboutThalFragment;
import com.norvolix.endthalnow.fragment.EventFragment;
import com.norvolix.endthalnow.fragment.FeedbackFragment;
import com.norvolix.endthalnow.fragment.NewsFeedFragment;
import com.norvolix.endthalnow.fragment.VideoFragment;
import com.norvolix.endthalnow.networkCall.pojo.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>MainPagerAdapter</h1>
 * <p>
 * This class will use to select fragment in relative case.
 */

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Order must match the switch in getItem: 0 events, 1 feedback, 2 video, 3 news, 4 the last
     * tab; getItem returns null for any other position.
     */
    private String[] titles = {"Events", "Feedback", "Video", "News", "About Thal"};
    private List<Event> eventList;
    private Context context;

    public MainPagerAdapter(FragmentManager fm, Context context, List<Event> eventList) {
        super(fm);
        this.eventList = eventList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new EventFragment();
                Bundle bundle = new Bundle();
                // eventList must be non-null and its elements Parcelable; the new ArrayList
                // satisfies the Bundle method's type, and the fragment gets the list as it stood
                // when the tab was first created.
                bundle.putParcelableArrayList(context.getResources().getString(R.string.eventList), new ArrayList<>(eventList));
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new FeedbackFragment();
                break;
            case 2:
                fragment = new VideoFragment();
                break;
            case 3:
                fragment = new NewsFeedFragment();
                break;
            case 4:
                fragment = new AboutThalFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
