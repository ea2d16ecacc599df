/*
 * Supplies the three tabs of an event's detail pager from one EventDetails object. getCount and
 * getPageTitle both read the titles array, so its length fixes the tab count and its order must
 * match the cases in getItem. getItem builds a new fragment for a position and hands it that tab's
 * data through an argument Bundle: the agenda list, the location strings, or the speaker list.
 */
package com.norvolix.endthalnow.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.fragment.AgendaFragment;
import com.norvolix.endthalnow.fragment.LocationFragment;
import com.norvolix.endthalnow.fragment.SpeakerFragment;
import com.norvolix.endthalnow.networkCall.pojo.Agenda;
import com.norvolix.endthalnow.networkCall.pojo.EventDetails;
import com.norvolix.endthalnow.networkCall.pojo.Speaker;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>EventDetailsAdapter</h1>
 * <p>
 * To show three options view pager at event details
 */
public class EventDetailsAdapter extends FragmentPagerAdapter {

    private Context mContext;
    /**
     * Indexes 0, 1 and 2 map to the agenda, location and speaker cases below; a fourth title would
     * make getItem return null for it.
     */
    private String[] titles = {"Agenda", "Location", "Speaker"};
    private EventDetails eventDetails;

    public EventDetailsAdapter(FragmentManager fm, Context context, EventDetails eventDetails) {
        super(fm);
        mContext = context;
        this.eventDetails = eventDetails;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for the position, so
        // the arguments capture eventDetails as it was at that moment.
        switch (position) {
            case 0:
                List<Agenda> agendaList = eventDetails.getAgendaList();
                fragment = new AgendaFragment();
                Bundle bundle = new Bundle();
                // getAgendaList must not return null, because the ArrayList copy reads it; the
                // copy is needed because putParcelableArrayList accepts only an ArrayList.
                bundle.putParcelableArrayList(mContext.getResources().getString(R.string.eventList), new ArrayList<>(agendaList));
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new LocationFragment();
                Bundle locationBundle = new Bundle();
                // Keys come from string resources, so LocationFragment must read them with the
                // same resource ids; latitude and longitude travel as strings.
                locationBundle.putString(mContext.getString(R.string.address), eventDetails.getAddressLine());
                locationBundle.putString(mContext.getString(R.string.contact_details), eventDetails.getContactDetails());
                locationBundle.putString(mContext.getString(R.string.location), eventDetails.getLocation());
                locationBundle.putString(mContext.getString(R.string.latitude), eventDetails.getLatitude());
                locationBundle.putString(mContext.getString(R.string.longitude), eventDetails.getLongitude());

                fragment.setArguments(locationBundle);
                break;
            case 2:
                List<Speaker> speakerList = eventDetails.getSpeakerList();
                fragment = new SpeakerFragment();
                Bundle speakerBundle = new Bundle();
                // Speakers reuse the eventList key used for agendas; each fragment gets its own
                // Bundle, so the two lists never meet.
                speakerBundle.putParcelableArrayList(mContext.getResources().getString(R.string.eventList), new ArrayList<>(speakerList));
                fragment.setArguments(speakerBundle);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
