/*
 * Drives the real activities under Robolectric against a local HTTP server that StandIn starts
 * before each test. The tests cover the main screen's tabs and event list, the Intent that a
 * tapped event sends, the three detail tabs loaded from the server for a known id, and the Toast
 * shown for an unknown id. Answers arrive on the main looper, so the details tests poll with
 * StandIn.waitFor before asserting.
 */
package com.norvolix.endthalnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.norvolix.endthalnow.activities.AgendaActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startServer() throws Exception {
        // Creates the server only on the first call; later tests reuse the one kept in StandIn's
        // static field.
        StandIn.start();
    }

    private static AgendaActivity agenda(int eventId) {
        // The literal key "event" must equal the R.string.event text that AgendaActivity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgendaActivity.class).putExtra("event", eventId);
        // setup runs onCreate through onResume, so the details request is already enqueued when
        // this returns.
        return Robolectric.buildActivity(AgendaActivity.class, intent).setup().get();
    }

    /**
     * Joins the tab adapter's items in List.toString form, so two agenda items give "[10:00  Donor
     * check-up, 10:30  Donation]" and a whole tab compares as one string.
     */
    private static String rows(FragmentActivity activity, int tab) {
        // show is false, so the page must already exist or the lookup returns null and this cast
        // call throws.
        ListAdapter adapter = ((ListFragment) StandIn.tab(activity, tab, false)).getListAdapter();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        return rows.toString();
    }

    @Test
    public void showsFiveTabsAndTheEvents() throws Exception {
        MainActivity main = StandIn.open(MainActivity.class);
        // Indices 1 and 4 pin the tab order that MainPagerAdapter sets.
        assertEquals(5, main.tabLayout.getTabCount());
        assertEquals("Feedback", main.tabLayout.getTabAt(1).getText());
        assertEquals("About Thal", main.tabLayout.getTabAt(4).getText());
        // Compares the events tab with the events read straight from the JSON file, both through
        // Event.toString.
        assertEquals(StandIn.events().toString(), rows(main, 0));
    }

    @Test
    public void tappingAnEventOpensItsDetails() throws Exception {
        MainActivity main = StandIn.open(MainActivity.class);
        ListView list = ((ListFragment) StandIn.tab(main, 0, false)).getListView();
        // Position and id are both 1, and the fragment uses the position, so the second event is
        // chosen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Robolectric records the started Intent without launching the activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AgendaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StandIn.events().get(1).getId(), next.getIntExtra("event", 0));
    }

    @Test
    public void eventDetailsShowAgendaLocationAndSpeakers() throws Exception {
        AgendaActivity agenda = agenda(2);
        ViewPager pager = agenda.findViewById(R.id.viewpager);
        // The adapter is set only in apiSuccess, so its presence shows that the answer has come.
        assertTrue(StandIn.waitFor(() -> pager.getAdapter() != null));
        // With the pager's default of one page kept on each side, the speakers page at 2 is not
        // created until the pager moves there.
        StandIn.tab(agenda, 2, true);
        assertEquals("[10:00  Donor check-up, 10:30  Donation]", rows(agenda, 0));
        assertTrue(rows(agenda, 1).startsWith("[Address: City College, Main Campus, Contact details: Donor desk"));
        assertTrue(rows(agenda, 1).endsWith("Location: Mumbai, Latitude: 19.0760, Longitude: 72.8777]"));
        assertTrue(rows(agenda, 2).startsWith("[S. Kulkarni\nBlood bank officer, M. Shah"));
    }

    @Test
    public void unknownEventIsAToast() throws Exception {
        AgendaActivity agenda = agenda(99);
        // The server's reason phrase for the unknown id reaches the Toast through apiFailure.
        assertTrue(StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        // A failure never sets an adapter.
        assertNull(((ViewPager) agenda.findViewById(R.id.viewpager)).getAdapter());
    }
}
