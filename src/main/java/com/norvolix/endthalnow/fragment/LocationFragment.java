/*
 * Lists an event's location fields as "label: value" rows, where each label's string is also the
 * Bundle key its value was stored under.
 */
package com.norvolix.endthalnow.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.norvolix.endthalnow.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The location tab of an event: each string of its arguments under its label, which is also its key.
 */
public class LocationFragment extends ListFragment {

    /**
     * This order is the row order; the test expects Address first and Longitude last.
     */
    private static final int[] KEYS = {R.string.address, R.string.contact_details, R.string.location,
            R.string.latitude, R.string.longitude};

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> rows = new ArrayList<>();
        for (int key : KEYS) {
            // A key with label "Location" and stored value "X" gives the row "Location: X"; a
            // missing key gives "Location: null" through string concatenation.
            rows.add(getString(key) + ": " + getArguments().getString(getString(key)));
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
