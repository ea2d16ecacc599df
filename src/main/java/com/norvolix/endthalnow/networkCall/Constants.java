/*
 * Shared constants: the text WriteOperations reports after accepted feedback, and the server base
 * URL Retrofit resolves its endpoints against.
 */
package com.norvolix.endthalnow.networkCall;

public interface Constants {

    String feedSuccess = "Feedback submitted successfully..";

    // The server's address, unless the system property endthalnow.baseUrl points elsewhere (README.md).
    String baseUrl = System.getProperty("endthalnow.baseUrl", "http://endthalnow.example:8080/EndThalNow/");

}
