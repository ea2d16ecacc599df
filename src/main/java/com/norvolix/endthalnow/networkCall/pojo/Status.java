/*
 * Gson fills message from the answer's message key; nothing in this class sets it.
 */
package com.norvolix.endthalnow.networkCall.pojo;

/**
 * The server's answer to a registration or a login.
 */
public class Status {

    private String message;

    public String getMessage() {
        return message;
    }
}
