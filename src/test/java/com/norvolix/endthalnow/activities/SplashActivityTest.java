package com.norvolix.endthalnow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvolix.endthalnow.StandIn;
import com.norvolix.endthalnow.networkCall.pojo.Event;

import java.net.URI;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void opensLoginWithTheServedEvents() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        List<Event> events = next.getBundleExtra("eventList").getParcelableArrayList("eventList");
        assertEquals(StandIn.events().toString(), events.toString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void staysWithNoServer() throws Exception {
        int port = URI.create(System.getProperty("endthalnow.baseUrl")).getPort();
        StandIn.server.stop();
        try {
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            assertFalse(StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
            assertFalse(splash.isFinishing());
        } finally {
            StandIn.server = new StandInServer(port, StandIn.DATA);
        }
    }
}
