/*
 * Carries a registration to the server as a JSON body, with Gson writing these fields under their
 * own names. Setters are its only members, so it is built field by field.
 */
package com.norvolix.endthalnow.networkCall.pojo;

/**
 * A registration, as the sign-up form sends it. dob is yyyy-mm-dd.
 */
public class User {

    private String name;
    private String email;
    private String phoneNo;
    private String address;
    private String dayCareCenter;
    private String city;
    /**
     * Sent as given; nothing here checks the yyyy-mm-dd form.
     */
    private String dob;
    private String password;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDayCareCenter(String dayCareCenter) {
        this.dayCareCenter = dayCareCenter;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
