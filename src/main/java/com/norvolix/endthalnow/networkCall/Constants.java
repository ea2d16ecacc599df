package com.norvolix.endthalnow.networkCall;

public interface Constants {

    String feedSuccess = "Feedback submitted successfully..";

    String baseUrl = "http://endthalnow.example:8080/EndThalNow/";

}
