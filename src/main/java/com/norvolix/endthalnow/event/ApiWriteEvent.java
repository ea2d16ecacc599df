/*
 * Declares feedback, registration and login submissions, each taking its request object;
 * WriteOperations implements them asynchronously.
 */
package com.norvolix.endthalnow.event;

import com.norvolix.endthalnow.networkCall.pojo.Feedback;
import com.norvolix.endthalnow.networkCall.pojo.Login;
import com.norvolix.endthalnow.networkCall.pojo.User;

public interface ApiWriteEvent {

    void writeFeedBack(Feedback feedback);

    void writeRegistration(User user);

    void writeLogin(Login login);

}
