/*
 * Shows a sign-in form that checks the phone and password fields locally and sends a Login through
 * a new WriteOperations. It moves to MainActivity only when the reply text is exactly "Login
 * Successful". The event list received from the launching intent is kept in eventList. That list
 * is forwarded, packed the same way, to whichever screen follows: registration, the main screen
 * after skipping, or the main screen after a successful login. Network results come back through
 * apiSuccess and apiFailure.
 */
package com.norvolix.endthalnow.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvolix.endthalnow.MainActivity;
import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.event.ApiResponseEvent;
import com.norvolix.endthalnow.event.ApiWriteEvent;
import com.norvolix.endthalnow.networkCall.api.WriteOperations;
import com.norvolix.endthalnow.networkCall.pojo.Event;
import com.norvolix.endthalnow.networkCall.pojo.Login;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity implements ApiResponseEvent<String> {
    @BindView(R.id.login)
    Button login;

    @BindView(R.id.register)
    Button register;

    @BindView(R.id.skipLogin)
    Button skipLogin;

    @BindView(R.id.phone)
    TextInputEditText phone;

    @BindView(R.id.password)
    TextInputEditText password;

    @BindView(R.id.input_layout_phone)
    TextInputLayout phoneLayout;

    @BindView(R.id.input_layout_password)
    TextInputLayout passwordLayout;

    /**
     * Events handed over by the launching activity; they are copied into every intent this screen
     * starts, so each next screen gets the same list.
     */
    ArrayList<Event> eventList;

    /**
     * Assigned in the login click handler just before each request, so it is null until the first
     * login attempt.
     */
    ApiWriteEvent apiWriteEvent;

    public void setApiWriteEvent(ApiWriteEvent apiWriteEvent) {
        this.apiWriteEvent = apiWriteEvent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The list travels as a Bundle nested inside the intent extras, with both keys taken from
        // the eventList string resource, which is how every screen here packs it.
        Bundle bundleEvent = this.getIntent().getBundleExtra(getString(R.string.eventList));
        eventList = bundleEvent.getParcelableArrayList(getString(R.string.eventList));
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phoneValue = phone.getText().toString();
                // Checks run in the order phone empty, phone length, password empty; the first
                // failure sets that layout's error and returns without sending anything.
                if (phoneValue.trim().equals("")) {
                    phoneLayout.setError("Please enter a mobile number");
                    return;
                } else {
                    // A passing field gets an empty error string, replacing any message left from
                    // an earlier failed attempt.
                    phoneLayout.setError("");
                }

                // Length counts every character of the untrimmed text, so "98765" (5) is rejected
                // while "12345 6789" (10, with a space) passes.
                if (!phoneValue.trim().equals("") && phoneValue.length() < 10) {
                    phoneLayout.setError("Mobile number should be at least 10 digits.");
                    return;
                } else {
                    phoneLayout.setError("");
                }
                String passWordValue = password.getText().toString();
                if (passWordValue.trim().equals("")) {
                    passwordLayout.setError("Please enter a Password!");
                    return;
                } else {
                    passwordLayout.setError("");
                }
                Login login = new Login();
                login.setPhoneNo(phoneValue);
                login.setPassword(passWordValue);
                // A fresh WriteOperations per click; this activity is registered as its login
                // result receiver before writeLogin is called, and the result arrives in
                // apiSuccess or apiFailure.
                WriteOperations writeOperations = new WriteOperations();
                writeOperations.setApiLogin(LoginActivity.this);
                setApiWriteEvent(writeOperations);
                apiWriteEvent.writeLogin(login);


            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                Bundle bundle = new Bundle();
                // putParcelableArrayList takes an ArrayList, so the held list is copied into a new
                // one before packing.
                bundle.putParcelableArrayList(getString(R.string.eventList), new ArrayList<>(eventList));
                intent.putExtra(getString(R.string.eventList), bundle);
                startActivity(intent);
            }
        });
        // Skipping opens the main screen with the same event list but sends no login request.
        skipLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(getString(R.string.eventList), new ArrayList<>(eventList));
                intent.putExtra(getString(R.string.eventList), bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void apiSuccess(String message) {

        // Only this exact text counts as success; any other message, such as a rejection reason
        // from the server, is shown as a toast and the form stays open.
        if (message.equals("Login Successful")) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(getString(R.string.eventList), new ArrayList<>(eventList));
            intent.putExtra(getString(R.string.eventList), bundle);
            startActivity(intent);
        } else {
            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void apiFailure(String message) {
        // Failure text is shown as it is, and the user stays on the form to retry.
        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
    }
}
