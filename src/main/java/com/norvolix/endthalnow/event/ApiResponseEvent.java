/*
 * Receives a request's outcome: a typed success value or a failure message.
 */
package com.norvolix.endthalnow.event;

/**
 * <h1>ApiResponseEvent</h1>
 * <p>
 * This interface use for communication between activities and service.
 */
public interface ApiResponseEvent<T> {

    void apiSuccess(T response);

    void apiFailure(String message);
}
