/*
 * Builds the main tabbed screen from the events handed over in the starting Intent. onCreate reads
 * the list out of a nested Bundle, inflates the pager layout and binds the views, then gives the
 * list to MainPagerAdapter, whose pages the TabLayout mirrors as tabs.
 */
package com.norvolix.endthalnow;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvolix.endthalnow.adapter.MainPagerAdapter;
import com.norvolix.endthalnow.networkCall.pojo.Event;

import java.util.ArrayList;

/**
 * Main screen: the five tabs of MainPagerAdapter, the first of them listing the events it was given.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    ArrayList<Event> eventList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Bundle under the eventList key holds the list under that key, as the login screen builds it.
        Bundle bundleEvent = this.getIntent().getBundleExtra(getString(R.string.eventList));
        // Throws a NullPointerException when the Intent carries no such Bundle, so this screen
        // must always be started with one.
        eventList = bundleEvent.getParcelableArrayList(getString(R.string.eventList));
        setContentView(R.layout.pager);
        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout and stay null before it.
        ButterKnife.bind(this);
        // The action bar shows the menu of the tab on screen.
        setSupportActionBar(toolbar);
        // The adapter is set first because setupWithViewPager takes the tab titles from it.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this, eventList));
        tabLayout.setupWithViewPager(viewPager);
    }
}
