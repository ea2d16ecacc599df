/*
 * Supports the Robolectric tests with a shared local server and helpers that open screens, find
 * pager pages and wait for asynchronous answers. start creates one StandInServer and publishes its
 * base URL in the endthalnow.baseUrl system property. events reads the same JSON file the server
 * is given, so tests can compare against it. showsNotFound briefly swaps the server for one that
 * answers every request with 404, then restores a server on the same port.
 */
package com.norvolix.endthalnow;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.norvolix.endthalnow.networkCall.pojo.Event;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Starts the server stand-in once and points the app at it, unless endthalnow.baseUrl names a server. */
public final class StandIn {

    /**
     * Relative path, resolved against the working directory, and given both to the server and to
     * events.
     */
    public static final String DATA = "stubs/events.json";
    /**
     * Static, so one server lasts across the tests of one JVM; it stays null until start creates
     * it.
     */
    public static StandInServer server;

    public static void start() throws IOException {
        // When the property is already set, no server is created and server stays null, while
        // showsNotFound needs one created here.
        if (server == null && System.getProperty("endthalnow.baseUrl") == null) {
            // Created with port 0; showsNotFound later reads the actual port back from baseUrl.
            server = new StandInServer(0, DATA);
            System.setProperty("endthalnow.baseUrl", server.baseUrl());
        }
    }

    public static ArrayList<Event> events() throws IOException {
        try (Reader reader = new FileReader(DATA)) {
            // Gson reads the file as an array of Event, matching JSON keys to Event's fields, and
            // the array is copied into an ArrayList because Bundle.putParcelableArrayList requires
            // one.
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(reader, Event[].class)));
        }
    }

    /** Asserts that next starts the activity with the events (as SplashActivity hands them on). */
    public static void assertOpens(Class<?> activity, Intent next) throws IOException {
        assertEquals(activity.getName(), next.getComponent().getClassName());
        // Compared through toString, because Event does not override equals.
        assertEquals(events().toString(), next.getBundleExtra("eventList").getParcelableArrayList("eventList").toString());
    }

    /** The activity started with the events. */
    public static <T extends Activity> T open(Class<T> activity) throws IOException {
        Bundle bundle = new Bundle();
        // Packs the events the way MainActivity unpacks them: a Bundle under eventList in the
        // Intent, with the list under eventList inside that Bundle.
        bundle.putParcelableArrayList("eventList", events());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("eventList", bundle);
        // setup takes the activity through create, start and resume, with its views laid out.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The ViewPager's tab at position, shown first when show is set. */
    public static Fragment tab(FragmentActivity activity, int position, boolean show) {
        if (show) {
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position);
            // Running the main looper lets the pager create and attach the page's fragment before
            // it is looked up.
            shadowOf(getMainLooper()).idle();
        }
        // Matches the tag that FragmentPagerAdapter gives its pages, "android:switcher:" plus the
        // pager id and position; the result is null for a page not yet created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** Runs the main looper, where answers arrive, until done holds or five seconds pass. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, 5000 ms of sleep in all, and each round idles the main
        // looper so that queued answers run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Checked once more, so a condition met in the last round still counts.
        return done.getAsBoolean();
    }

    /** Runs action while every call is answered 404 Not Found; tells whether the app shows that. */
    public static boolean showsNotFound(Runnable action) throws Exception {
        // Keeps the current server's port, so both the 404 server and the restored server listen
        // where the app already points.
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(server.baseUrl()).getPort());
        // Stopped first to free the port for the 404 server.
        server.stop();
        // An HttpServer with no contexts answers every path with 404 Not Found.
        HttpServer notFound = HttpServer.create(address, 0);
        notFound.start();
        try {
            action.run();
            return waitFor(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            notFound.stop(0);
            // The finally block restores a server on the same port even when action throws, so the
            // base URL property still holds for later tests.
            server = new StandInServer(address.getPort(), DATA);
        }
    }
}
