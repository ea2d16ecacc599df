package com.norvolix.endthalnow;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.norvolix.endthalnow.networkCall.pojo.Event;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Starts the server stand-in of stubs/ once for all tests, on a free loopback port, and points the app
 * at it through endthalnow.baseUrl; where that setting is given already, the tests use that server.
 */
public final class StandIn {

    public static final String DATA = "stubs/events.json";
    public static StandInServer server;

    public static void start() throws IOException {
        if (server == null && System.getProperty("endthalnow.baseUrl") == null) {
            server = new StandInServer(0, DATA);
            System.setProperty("endthalnow.baseUrl", server.baseUrl());
        }
    }

    /** The events of the stand-in's data file. */
    public static ArrayList<Event> events() throws IOException {
        try (Reader reader = new FileReader(DATA)) {
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(reader, Event[].class)));
        }
    }

    /** An Intent for the activity that carries the events as the splash screen hands them on. */
    public static Intent withEvents(Class<?> activity) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(context.getString(R.string.eventList), events());
        return new Intent(context, activity).putExtra(context.getString(R.string.eventList), bundle);
    }

    /** Runs the main looper, where the server's answers arrive, until done holds or five seconds pass. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
