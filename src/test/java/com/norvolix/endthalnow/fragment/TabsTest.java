/*
 * Opens MainActivity before each test and exercises its tabs: feedback submission and validation,
 * list taps in the video and news tabs, and the about text. StandIn.tab picks a tab by index and
 * returns its fragment, and the helpers reach views through it. tap clicks one list row and
 * returns the intent that click started, consuming it.
 */
package com.norvolix.endthalnow.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvolix.endthalnow.MainActivity;
import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.StandIn;
import com.norvolix.endthalnow.networkCall.Constants;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        StandIn.start();
        main = StandIn.open(MainActivity.class);
    }

    private Intent tap(int tab, int row) {
        ListView list = ((ListFragment) StandIn.tab(main, tab, true)).getListView();
        // The row number serves as both position and id. getChildAt counts only laid-out rows, so
        // the row must be on screen.
        list.performItemClick(list.getChildAt(row), row, row);
        return shadowOf(main).getNextStartedActivity();
    }

    private void done() {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
    }

    @Test
    public void feedbackIsSentWithItsRating() throws Exception {
        FeedbackFragment form = (FeedbackFragment) StandIn.tab(main, 1, true);
        form.name.setText("Asha");
        form.phoneNo.setText("9000000004");
        form.feedback.setText("A useful camp");
        form.ratingBar.setRating(4);
        done();
        // The success toast appears only after the server's reply, hence the wait.
        assertTrue(StandIn.waitFor(() -> Constants.feedSuccess.equals(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> received = StandIn.server.feedback();
        // The server appends each feedback body in arrival order, so the last entry is this
        // submission even if earlier tests sent others.
        assertEquals("A useful camp", received.get(received.size() - 1).get("feedback").getAsString());
        // A rating of 4 set on the bar reaches the body as the integer 4.
        assertEquals(4, received.get(received.size() - 1).get("rating").getAsInt());
        assertTrue(StandIn.showsNotFound(this::done));
    }

    @Test
    public void feedbackStopsAtTheFirstInvalidField() throws Exception {
        FeedbackFragment form = (FeedbackFragment) StandIn.tab(main, 1, true);
        // The count is taken before any tap, so the final check catches any new item.
        int received = StandIn.server.feedback().size();
        done();
        assertEquals("Please enter a name!", String.valueOf(form.nameLayout.getError()));
        form.name.setText("Asha");
        form.phoneNo.setText("900000000");
        done();
        assertEquals("Mobile number should be at least 10 digits.", String.valueOf(form.phoneLayout.getError()));
        form.phoneNo.setText("9000000004");
        form.email.setText("asha@");
        done();
        assertEquals("Please enter a valid email!", String.valueOf(form.emailLayout.getError()));
        // An empty email passes, so the next failure is the missing feedback text.
        form.email.setText("");
        done();
        assertEquals("Please enter your feedback!", String.valueOf(form.feedBackLayout.getError()));
        // None of the rejected submits may reach the server; waitFor must report that the count
        // never grew.
        assertFalse(StandIn.waitFor(() -> StandIn.server.feedback().size() > received));
    }

    @Test
    public void videoNewsAndAboutTabs() {
        // In the video tab, row 1 opens a vnd.youtube URI instead of a web link.
        assertEquals("vnd.youtube:thalvideo02", tap(2, 1).getDataString());
        // A news row opens a plain ACTION_VIEW intent carrying the article's address.
        Intent news = tap(3, 2);
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Thalassemia", news.getDataString());
        // The about tab's root is a ScrollView whose first child is the text view.
        TextView about = (TextView) ((ScrollView) StandIn.tab(main, 4, true).getView()).getChildAt(0);
        assertEquals(main.getString(R.string.about_thal), about.getText().toString());
    }
}
