/*
 * Declares a no-argument API call and an overload taking an event id.
 */
package com.norvolix.endthalnow.event;

/**
 * <h1>ApiCallEvent</h1>
 * <p>
 * Its act as a Controller and make interaction with Services.
 */
public interface ApiCallEvent {

     void callAPI();
     void callAPI(int eventId);



}
