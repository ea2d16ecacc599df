package com.norvolix.endthalnow.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norvolix.endthalnow.StandIn;

import java.net.URI;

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
        StandIn.assertOpens(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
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
