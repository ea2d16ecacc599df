/*
 * Fetches the event list or one event's details over HTTP with Retrofit and Gson, and hands the
 * result to a registered receiver. A caller first sets the receiver for the kind of call it wants,
 * then calls the matching callAPI. Each call builds a fresh Retrofit service and enqueues the
 * request, and answerTo turns the asynchronous outcome into apiSuccess or apiFailure on that
 * receiver.
 */
package com.norvolix.endthalnow.networkCall.api;

import android.support.annotation.NonNull;

import com.norvolix.endthalnow.event.ApiCallEvent;
import com.norvolix.endthalnow.event.ApiResponseEvent;
import com.norvolix.endthalnow.networkCall.Constants;
import com.norvolix.endthalnow.networkCall.interfaces.ReaderService;
import com.norvolix.endthalnow.networkCall.pojo.Event;
import com.norvolix.endthalnow.networkCall.pojo.EventDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <h1>ReadOperations</h1>
 * <p>
 * Reads the event list and one event's details from the server.
 */
public class ReadOperations implements ApiCallEvent {

    /**
     * The two receivers are independent, and a call runs only when its own receiver has been set.
     */
    private ApiResponseEvent<List<Event>> apiEventList;
    private ApiResponseEvent<EventDetails> apiEventDetails;

    public void setApiEventList(ApiResponseEvent<List<Event>> apiEventList) {
        this.apiEventList = apiEventList;
    }

    public void setApiEventDetails(ApiResponseEvent<EventDetails> apiEventDetails) {
        this.apiEventDetails = apiEventDetails;
    }

    private ReaderService produceReaderService() {
        // Built anew for every call; Gson maps the JSON keys of the answer onto the pojo field
        // names.
        return new Retrofit.Builder().baseUrl(Constants.baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ReaderService.class);
    }

    @Override
    public void callAPI() {
        // With no receiver set, the call is skipped without any error, so setApiEventList must be
        // called first.
        if (apiEventList != null) {
            produceReaderService().getEventList().enqueue(answerTo(apiEventList));
        }
    }

    @Override
    public void callAPI(int eventId) {
        if (apiEventDetails != null) {
            // eventId fills the {eventId} segment, so id 2 requests events/2.
            produceReaderService().getEventDetails(eventId).enqueue(answerTo(apiEventDetails));
        }
    }

    /**
     * Hands a successful answer's body to the receiver, and an error answer's status text or a failed
     * call's message to its apiFailure.
     */
    private static <T> Callback<T> answerTo(final ApiResponseEvent<T> receiver) {
        return new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                // isSuccessful means a 2xx status; a 404 ends in apiFailure with its reason
                // phrase, which the tests see as the Toast "Not Found".
                if (response.isSuccessful()) {
                    receiver.apiSuccess(response.body());
                } else {
                    receiver.apiFailure(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // Reached on network errors and on answers that cannot be converted; getMessage
                // may be null.
                receiver.apiFailure(t.getMessage());
            }
        };
    }
}
