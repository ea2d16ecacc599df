/*
 * Shows a splash layout while ReadOperations fetches the event list. A non-null list is packed
 * into a bundle and handed to LoginActivity, and the splash closes. A failure is shown as a toast
 * before closing.
 */
package com.norvolix.endthalnow.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.event.ApiCallEvent;
import com.norvolix.endthalnow.event.ApiResponseEvent;
import com.norvolix.endthalnow.networkCall.api.ReadOperations;
import com.norvolix.endthalnow.networkCall.pojo.Event;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements ApiResponseEvent<List<Event>> {
    ApiCallEvent apiCallEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        ReadOperations readOperations=new ReadOperations();
        readOperations.setApiEventList(this);
        setApiCallEvent(readOperations);
        // The receiver must be registered on ReadOperations before callAPI so the result reaches
        // apiSuccess or apiFailure here.
        apiCallEvent.callAPI();
    }

    @Override
    public void apiSuccess(List<Event> eventList) {
        // A null list starts nothing and leaves the splash open.
        if(eventList!=null)
        {
            Intent intent=new Intent(SplashActivity.this,LoginActivity.class);
            Bundle bundle=new Bundle();
            bundle.putParcelableArrayList(getString(R.string.eventList), new ArrayList<>(eventList));
            intent.putExtra(getString(R.string.eventList),bundle);
            startActivity(intent);
            // Finishing removes the splash, so going back from the login screen does not return
            // here.
            finish();
        }
    }

    /**
     * A failure is shown and closes the app, so that opening it again retries.
     */
    @Override
    public void apiFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }
    public void setApiCallEvent(ApiCallEvent apiCallEvent)
    {
        this.apiCallEvent=apiCallEvent;
    }
}
