/*
 * Lists news titles from a string array resource and opens the matching link on a tap.
 */
package com.norvolix.endthalnow.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.listener.NewsListener;

/**
 * The news tab: lists the news titles; a tap opens that page.
 */
public class NewsFeedFragment extends ListFragment {

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(ArrayAdapter.createFromResource(getActivity(), R.array.news_titles,
                android.R.layout.simple_list_item_1));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Titles and URLs pair by position, so news_urls must follow the order of news_titles and
        // have an entry for every title, or the lookup throws ArrayIndexOutOfBoundsException.
        new NewsListener(getActivity(), getResources().getStringArray(R.array.news_urls)[position]).onClick(view);
    }
}
