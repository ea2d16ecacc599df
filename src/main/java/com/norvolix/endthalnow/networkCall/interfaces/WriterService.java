/*
 * Declares the POST requests that send feedback, a registration and a login; Retrofit serialises
 * each @Body object to JSON with the converter the caller's Retrofit was built with.
 */
package com.norvolix.endthalnow.networkCall.interfaces;

import com.norvolix.endthalnow.networkCall.pojo.Feedback;
import com.norvolix.endthalnow.networkCall.pojo.Login;
import com.norvolix.endthalnow.networkCall.pojo.Status;
import com.norvolix.endthalnow.networkCall.pojo.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's writing calls, relative to Constants.baseUrl.
 */
public interface WriterService {

    @POST("feedback")
    Call<Feedback> submitFeedBack(@Body Feedback feedback);

    @POST("register")
    Call<Status> submitRegister(@Body User user);

    @POST("login")
    Call<Status> submitLogin(@Body Login login);
}
