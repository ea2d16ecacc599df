/*
 * Lists an event's agenda from the Parcelable list in its arguments, with each row being
 * Agenda.toString.
 */
package com.norvolix.endthalnow.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.networkCall.pojo.Agenda;

import java.util.List;

/**
 * The agenda tab of an event: lists the agenda items of its arguments.
 */
public class AgendaFragment extends ListFragment {

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read under the eventList string key, so the arguments must store the list under that
        // same key; null arguments would throw here.
        List<Agenda> agendaList = getArguments().getParcelableArrayList(getString(R.string.eventList));
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, agendaList));
    }
}
