/*
 * Carries a login's phone number and password as the JSON body of the login request.
 */
package com.norvolix.endthalnow.networkCall.pojo;

public class Login {

    private String phoneNo;
    private String password;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
