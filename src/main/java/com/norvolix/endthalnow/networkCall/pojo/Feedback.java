/*
 * Carries one feedback submission as a JSON request body, with Gson writing each field under its
 * own name. It has only setters, which FeedbackFragment fills from the form.
 */
package com.norvolix.endthalnow.networkCall.pojo;

public class Feedback {

    private String name;
    private String email;
    private String phoneNo;
    private String feedback;
    /**
     * A float, because RatingBar.getRating returns one.
     */
    private float rating;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
