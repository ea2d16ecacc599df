/*
 * Sends feedback, registration and login to the server through a Retrofit WriterService and
 * reports each outcome to its own ApiResponseEvent<String> listener. Callers must register the
 * matching listener with its setter before calling a write method, because each write does nothing
 * while its listener is null. Every call builds a fresh OkHttp client and Retrofit instance, then
 * enqueues the request so it runs asynchronously. The callback then delivers either a success
 * message or a failure text to the listener.
 */
package com.norvolix.endthalnow.networkCall.api;

import android.support.annotation.NonNull;

import com.norvolix.endthalnow.event.ApiResponseEvent;
import com.norvolix.endthalnow.event.ApiWriteEvent;
import com.norvolix.endthalnow.networkCall.Constants;
import com.norvolix.endthalnow.networkCall.interfaces.WriterService;
import com.norvolix.endthalnow.networkCall.pojo.Feedback;
import com.norvolix.endthalnow.networkCall.pojo.Login;
import com.norvolix.endthalnow.networkCall.pojo.Status;
import com.norvolix.endthalnow.networkCall.pojo.User;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <h1>WriteOperations</h1>
 * <p>
 * Submits feedback, registration and login requests to the server.
 */

public class WriteOperations implements ApiWriteEvent {

    /**
     * One listener per operation, so feedback, registration and login results never reach each
     * other's listener.
     */
    private ApiResponseEvent<String> apiFeedback;
    private ApiResponseEvent<String> apiRegister;
    private ApiResponseEvent<String> apiLogin;

    public void setApiFeedback(ApiResponseEvent<String> api) {
        this.apiFeedback = api;
    }

    public void setApiRegister(ApiResponseEvent<String> apiRegister) {
        this.apiRegister = apiRegister;
    }

    public void setApiLogin(ApiResponseEvent<String> apiLogin) {
        this.apiLogin = apiLogin;
    }

    /**
     * Make Api object of WriterService
     */
    private WriterService produceWriterService() {

        // Gson turns the request objects into JSON bodies and the responses back into objects.
        // Relative endpoint paths in WriterService resolve against Constants.baseUrl, which
        // Retrofit requires to end with a slash.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(Constants.baseUrl)
                        .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.client(httpClient.build()).build();

        return retrofit.create(WriterService.class);
    }

    @Override
    public void writeFeedBack(Feedback feedback) {

        if (apiFeedback != null) {
            Call<Feedback> call = produceWriterService().submitFeedBack(feedback);
            call.enqueue(new Callback<Feedback>() {
                @Override
                public void onResponse(@NonNull Call<Feedback> call, @NonNull Response<Feedback> response) {
                    // Feedback success depends only on a 2xx status; the response body is ignored
                    // and the fixed Constants.feedSuccess text is reported.
                    if (response.isSuccessful()) {
                        apiFeedback.apiSuccess(Constants.feedSuccess);
                    } else {
                        apiFeedback.apiFailure(response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Feedback> call, @NonNull Throwable t) {
                    apiFeedback.apiFailure(t.getMessage());
                }
            });
        }
    }

    @Override
    public void writeRegistration(User user) {

        if (apiRegister != null) {
            Call<Status> call = produceWriterService().submitRegister(user);
            call.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(@NonNull Call<Status> call, @NonNull Response<Status> response) {
                    // Registration is judged by the parsed body rather than by isSuccessful.
                    // Retrofit fills body only for 2xx responses, so an error status, or a 2xx
                    // whose body is null, goes to apiFailure with the HTTP reason phrase.
                    // Otherwise the server's Status message is passed on.
                    Status status = response.body();
                    if (status != null) {
                        apiRegister.apiSuccess(status.getMessage());
                    } else {
                        apiRegister.apiFailure(response.message());
                    }

                }

                @Override
                public void onFailure(@NonNull Call<Status> call, @NonNull Throwable t) {
                    apiRegister.apiFailure(t.getMessage());
                }
            });
        }
    }

    @Override
    public void writeLogin(Login login) {

        if (apiLogin != null) {
            Call<Status> call = produceWriterService().submitLogin(login);
            call.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(@NonNull Call<Status> call, @NonNull Response<Status> response) {
                    // Login follows the same rule as registration: a parsed Status counts as
                    // success and its message is forwarded, whatever that message says.
                    Status status = response.body();
                    if (status != null) {
                        apiLogin.apiSuccess(status.getMessage());
                    } else {
                        apiLogin.apiFailure(response.message());
                    }

                }

                @Override
                public void onFailure(@NonNull Call<Status> call, @NonNull Throwable t) {
                    apiLogin.apiFailure(t.getMessage());
                }
            });
        }

    }
}
