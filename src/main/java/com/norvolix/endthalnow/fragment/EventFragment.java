/*
 * Lists the events from its arguments and opens an event's details on a tap. The list read in
 * onViewCreated is kept in a field, so onListItemClick can map a row position back to its Event
 * and hand that event's id to EventDetailsListener.
 */
package com.norvolix.endthalnow.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.listener.EventDetailsListener;
import com.norvolix.endthalnow.networkCall.pojo.Event;

import java.util.List;

/**
 * The events tab: lists the events of its arguments; a tap opens that event's details.
 */
public class EventFragment extends ListFragment {

    private List<Event> eventList;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in the field for onListItemClick; positions line up because the adapter shows this
        // same list in the same order.
        eventList = getArguments().getParcelableArrayList(getString(R.string.eventList));
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, eventList));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The test shows this starting AgendaActivity with the tapped event's id as its event
        // extra.
        new EventDetailsListener(getActivity(), eventList.get(position).getId()).onClick(view);
    }
}
