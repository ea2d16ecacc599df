/*
 * Collects feedback in a form and posts it to the server when the action bar's Done item is
 * chosen. onCreate asks for an options menu, and onCreateView inflates and binds the form.
 * onOptionsItemSelected checks the fields in order and, only when all of them pass, fills a
 * Feedback and sends it through WriteOperations, with this fragment as the receiver. Both server
 * outcomes end as a Toast of the message, and the form keeps its contents.
 */
package com.norvolix.endthalnow.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.event.ApiResponseEvent;
import com.norvolix.endthalnow.networkCall.api.WriteOperations;
import com.norvolix.endthalnow.networkCall.pojo.Feedback;
import com.norvolix.endthalnow.utility.Utility;

/**
 * The feedback tab: a form sent with the Done item of the action bar. Its views are bound by the
 * FeedbackFragment_ViewBinding beside it, so the fields carry no @BindView.
 */
public class FeedbackFragment extends Fragment implements ApiResponseEvent<String> {

    TextInputEditText name;
    TextInputEditText email;
    TextInputEditText phoneNo;
    TextInputEditText feedback;
    RatingBar ratingBar;
    /**
     * Each TextInputLayout wraps one field and is used here only to show that field's validation
     * error.
     */
    TextInputLayout nameLayout;
    TextInputLayout emailLayout;
    TextInputLayout phoneLayout;
    TextInputLayout feedBackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called and the Done item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    /**
     * Shows the error on the layout when failed, else clears it.
     */
    private static boolean fails(TextInputLayout layout, boolean failed, String error) {
        // Setting an empty error on a pass removes an error left from an earlier attempt;
        // returning failed lets the callers chain the checks with ||.
        layout.setError(failed ? error : "");
        return failed;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the default handling, which returns false so that others may
        // handle it.
        if (item.getItemId() != R.id.action_done) {
            return super.onOptionsItemSelected(item);
        }
        // Checked as the sign-up form checks them, stopping at the first invalid field; the e-mail is optional.
        String nameValue = name.getText().toString();
        String phoneValue = phoneNo.getText().toString();
        String emailValue = email.getText().toString();
        String feedbackValue = feedback.getText().toString();
        // The short-circuit || stops at the first failing check, so only one error is shown, and
        // layouts after it keep whatever error they had. For example, phone "98765" passes the
        // empty check but fails the length check because 5 < 10, so the email and feedback fields
        // are not checked. The length check counts the untrimmed text, spaces included, while the
        // empty checks trim it.
        if (fails(nameLayout, nameValue.trim().equals(""), "Please enter a name!")
                || fails(phoneLayout, phoneValue.trim().equals(""), "Please enter a mobile number")
                || fails(phoneLayout, phoneValue.length() < 10, "Mobile number should be at least 10 digits.")
                || fails(emailLayout, !emailValue.trim().equals("") && !Utility.isValidEmailID(emailValue),
                "Please enter a valid email!")
                || fails(feedBackLayout, feedbackValue.trim().equals(""), "Please enter your feedback!")) {
            // The item is consumed even when a field is invalid, so the event goes no further.
            return true;
        }
        Feedback feedbackForm = new Feedback();
        feedbackForm.setName(nameValue);
        feedbackForm.setPhoneNo(phoneValue);
        // The raw values are sent; only the checks trimmed them.
        feedbackForm.setEmail(emailValue);
        feedbackForm.setFeedback(feedbackValue);
        feedbackForm.setRating(ratingBar.getRating());
        WriteOperations writeOperations = new WriteOperations();
        writeOperations.setApiFeedback(this);
        // The answer comes back asynchronously to apiSuccess or apiFailure below.
        writeOperations.writeFeedBack(feedbackForm);
        return true;
    }

    @Override
    public void apiSuccess(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void apiFailure(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
