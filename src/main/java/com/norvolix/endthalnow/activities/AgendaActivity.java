/*
 * Shows one event's details in tabs once the server has answered for its id. onCreate only sets up
 * the layout and starts an asynchronous read through ReadOperations, with this activity as the
 * receiver. The pager gets its adapter only in apiSuccess, so until an answer comes, and for good
 * after a failure, the tabs stay empty and a failure shows only a Toast.
 */
package com.norvolix.endthalnow.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.adapter.EventDetailsAdapter;
import com.norvolix.endthalnow.event.ApiResponseEvent;
import com.norvolix.endthalnow.networkCall.api.ReadOperations;
import com.norvolix.endthalnow.networkCall.pojo.EventDetails;

/**
 * One event's details: loads them for the event id in the Intent (an int extra under the event key) and
 * shows EventDetailsAdapter's agenda, location and speaker tabs.
 */
public class AgendaActivity extends AppCompatActivity implements ApiResponseEvent<EventDetails> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager);
        setSupportActionBar(findViewById(R.id.toolbar));
        ReadOperations readOperations = new ReadOperations();
        readOperations.setApiEventDetails(this);
        // A missing extra reads as id 0, which is still sent to the server.
        readOperations.callAPI(getIntent().getIntExtra(getString(R.string.event), 0));
    }

    @Override
    public void apiSuccess(EventDetails eventDetails) {
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Retrofit's enqueue delivers answers on Android's main thread, so views can be touched
        // here.
        viewPager.setAdapter(new EventDetailsAdapter(getSupportFragmentManager(), this, eventDetails));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public void apiFailure(String message) {
        Toast.makeText(AgendaActivity.this, message, Toast.LENGTH_LONG).show();
    }
}
