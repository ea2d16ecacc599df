/*
 * Click handler that opens AgendaActivity for one event, passing the event id as an int extra
 * under the key held in R.string.event. The activity must read it with the same key, and each
 * clickable item needs its own listener holding its own id.
 */
package com.norvolix.endthalnow.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.activities.AgendaActivity;

/**
 * <h1>EventDetailsListener</h1>
 * <p>
 * This class will open event details activity.
 */

public class EventDetailsListener implements View.OnClickListener {

    private Context mContext;
    private int eventId;

    public EventDetailsListener(Context context, int eventId) {
        mContext = context;
        this.eventId = eventId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(mContext, AgendaActivity.class);
        intent.putExtra(mContext.getString(R.string.event), eventId);
        mContext.startActivity(intent);
    }
}
