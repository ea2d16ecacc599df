/*
 * Declares the two GET requests that Retrofit implements for reading, with each JSON answer mapped
 * by Gson onto the return type.
 */
package com.norvolix.endthalnow.networkCall.interfaces;

import com.norvolix.endthalnow.networkCall.pojo.Event;
import com.norvolix.endthalnow.networkCall.pojo.EventDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The server's reading calls, relative to Constants.baseUrl.
 */
public interface ReaderService {

    @GET("events")
    Call<List<Event>> getEventList();

    /**
     * The id fills {eventId}, so id 2 requests events/2.
     */
    @GET("events/{eventId}")
    Call<EventDetails> getEventDetails(@Path("eventId") int eventId);
}
