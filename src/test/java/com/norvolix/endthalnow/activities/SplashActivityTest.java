/*
 * Checks the splash screen's two outcomes: with the server answering, it starts LoginActivity and
 * finishes; with its setup run through StandIn.showsNotFound, it still finishes.
 */
package com.norvolix.endthalnow.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norvolix.endthalnow.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void opensLoginWithTheServedEvents() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The start follows a server reply, so the test polls for it; peek keeps the intent for
        // assertOpens.
        assertTrue(StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        StandIn.assertOpens(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void showsAFailedLoadAndCloses() throws Exception {
        // buildActivity leaves the activity uncreated, so its whole setup runs inside
        // showsNotFound.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        assertTrue(StandIn.showsNotFound(splash::setup));
        assertTrue(splash.get().isFinishing());
    }
}
