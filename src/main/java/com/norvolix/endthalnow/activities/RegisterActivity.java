/*
 * Collects registration details, validates them when the toolbar's done action is pressed, and
 * sends a User through a new WriteOperations. Date of birth is filled only by a date picker that
 * writes day/month/year without padding. On submit that text is rebuilt as a zero-padded
 * year-month-day string. The event list received from the launching intent is held in eventList
 * and passed on to MainActivity when registration succeeds. Results come back through apiSuccess
 * and apiFailure.
 */
package com.norvolix.endthalnow.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvolix.endthalnow.MainActivity;
import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.event.ApiResponseEvent;
import com.norvolix.endthalnow.event.ApiWriteEvent;
import com.norvolix.endthalnow.networkCall.api.WriteOperations;
import com.norvolix.endthalnow.networkCall.pojo.Event;
import com.norvolix.endthalnow.networkCall.pojo.User;
import com.norvolix.endthalnow.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;

public class RegisterActivity extends AppCompatActivity implements ApiResponseEvent<String> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.dob)
    AppCompatEditText dateOfBirth;

    @BindView(R.id.name)
    TextInputEditText name;

    @BindView(R.id.email)
    TextInputEditText email;

    @BindView(R.id.phone)
    TextInputEditText phoneNo;

    @BindView(R.id.address)
    TextInputEditText address;

    @BindView(R.id.password)
    TextInputEditText password;

    @BindView(R.id.city)
    TextInputEditText city;

    @BindView(R.id.day_care_center)
    TextInputEditText dayCareCenter;

    @BindView(R.id.date_validation)
    TextView dateValidation;

    @BindView(R.id.input_layout_name)
    TextInputLayout nameLayout;

    @BindView(R.id.input_layout_email)
    TextInputLayout emailLayout;

    @BindView(R.id.input_layout_phone)
    TextInputLayout phoneLayout;

    @BindView(R.id.input_layout_address)
    TextInputLayout addressLayout;

    @BindView(R.id.input_layout_password)
    TextInputLayout passwordLayout;

    @BindView(R.id.input_layout_city)
    TextInputLayout cityLayout;

    @BindView(R.id.input_layout_day_care)
    TextInputLayout dayCareLayout;

    /**
     * Assigned from onOptionsItemSelected just before each registration request, so it stays null
     * until the first complete submission.
     */
    ApiWriteEvent apiWriteEvent;

    public void setApiWriteEvent(ApiWriteEvent apiWriteEvent) {
        this.apiWriteEvent = apiWriteEvent;
    }

    /**
     * Events received from the launching screen, forwarded unchanged to the main screen after a
     * successful registration.
     */
    ArrayList<Event> eventList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the list from a Bundle nested in the intent extras under the eventList key, the
        // same packing LoginActivity uses when it starts this screen.
        Bundle bundleEvent = this.getIntent().getBundleExtra(getString(R.string.eventList));
        eventList = bundleEvent.getParcelableArrayList(getString(R.string.eventList));
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        // Both setup steps need the views that ButterKnife.bind has just filled in, so they run
        // after it.
        initToolBar();
        initDob();
    }

    public void initToolBar() {
        toolbar.setTitle(R.string.register);
        // The toolbar must be installed as the action bar before the home and up display options
        // can be set on it.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow just closes this screen, returning to whatever started it without
                // sending anything.
                finish();
            }
        });


    }

    public void initDob() {
        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, taken from the device calendar at the moment
                // of the click.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(RegisterActivity.this,R.style.datepicker,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so picking 5 March 1990 gives
                                // monthOfYear 2 and writes "5/3/1990"; day and month are not
                                // zero-padded.
                                dateOfBirth.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the action_done item that onOptionsItemSelected treats as
        // submit.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    private void hideKeyboard() {
        // The soft keyboard is hidden using the focused view's window token; if nothing has focus,
        // nothing is done.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Fields are checked in the order name, phone, email, city, day care, date of birth, then
        // password. The first failure shows its message and returns true, consuming the click
        // without sending a request.
        if (item.getItemId() == R.id.action_done) {
            hideKeyboard();
            String nameValue = name.getText().toString();
            if (nameValue.trim().equals("")) {
                nameLayout.setError("Please enter a name!");
                return true;
            } else {
                nameLayout.setError("");
            }
            String phoneValue = phoneNo.getText().toString();
            if (phoneValue.trim().equals("")) {
                phoneLayout.setError("Please enter a mobile number");
                return true;
            } else {
                phoneLayout.setError("");
            }

            // Length counts the untrimmed text, so "98765" (5 characters) is rejected and any 10
            // or more characters pass.
            if (!phoneValue.trim().equals("") && phoneValue.length() < 10) {
                phoneLayout.setError("Mobile number should be at least 10 digits.");
                return true;
            } else {
                phoneLayout.setError("");
            }

            String emailValue = email.getText().toString();
            // Email is optional: a blank value clears the error and is sent as typed, while a
            // non-blank value must pass Utility.isValidEmailID.
            if (!emailValue.trim().equals("")) {
                if (!Utility.isValidEmailID(emailValue)) {
                    emailLayout.setError("Please enter a valid email!");
                    return true;
                } else {
                    emailLayout.setError("");
                }
            } else {
                emailLayout.setError("");
            }
            // Address is read but not validated, so an empty address is sent as is.
            String addressValue = address.getText().toString();

            String cityValue = city.getText().toString();
            if (cityValue.trim().equals("")) {
                cityLayout.setError("Please enter a city!");
                return true;
            } else {
                cityLayout.setError("");
            }
            String dayCareCenterValue = dayCareCenter.getText().toString();
            if (dayCareCenterValue.trim().equals("")) {
                dayCareLayout.setError("Please enter the day care center you visit!");
                return true;
            } else {
                dayCareLayout.setError("");
            }

            String dateOfBirthValue = dateOfBirth.getText().toString();
            if (dateOfBirthValue.trim().equals("")) {

                // Date of birth has no input layout, so a separate TextView is shown for the error
                // and made invisible again once a date is present.
                dateValidation.setVisibility(View.VISIBLE);
                return true;
            } else {
                dateValidation.setVisibility(View.INVISIBLE);
            }

            String passWordValue = password.getText().toString();
            if (passWordValue.trim().equals("")) {
                passwordLayout.setError("Please enter a Password!");
                return true;
            } else {
                passwordLayout.setError("");
            }

            User user = new User();
            user.setName(nameValue);
            user.setEmail(emailValue);
            user.setPhoneNo(phoneValue);
            user.setAddress(addressValue);
            user.setDayCareCenter(dayCareCenterValue);
            user.setCity(cityValue);
            // convert d/m/yyyy from the picker into yyyy-mm-dd
            String[] dobArray = dateOfBirthValue.split("/");
            StringBuilder dobBuilder = new StringBuilder();
            // Traced example: "5/3/1990" splits into ["5","3","1990"] and becomes "1990-03-05";
            // "12/11/2001" becomes "2001-11-12" with no padding needed.
            dobBuilder.append(dobArray[2]).append("-");
            if (dobArray[1].length() == 1) {
                dobBuilder.append("0").append(dobArray[1]);
            } else {
                dobBuilder.append(dobArray[1]);
            }
            dobBuilder.append("-");
            if (dobArray[0].length() == 1) {
                dobBuilder.append("0").append(dobArray[0]);
            } else {
                dobBuilder.append(dobArray[0]);
            }
            user.setDob(dobBuilder.toString());
            user.setPassword(passWordValue);
            // A fresh WriteOperations is made for each submit, and this activity is registered as
            // its registration result receiver before writeRegistration is called.
            WriteOperations writeOperations = new WriteOperations();
            writeOperations.setApiRegister(this);
            setApiWriteEvent(writeOperations);
            apiWriteEvent.writeRegistration(user);
        }
        // Reached for every other menu item and also after a request is sent, so the done action
        // falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void apiSuccess(String message) {

        // Only this exact reply counts as success; finish removes the form so going back from the
        // main screen does not return to it.
        if (message.equals("Registration Successful")) {
            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(getString(R.string.eventList), new ArrayList<>(eventList));
            intent.putExtra(getString(R.string.eventList), bundle);
            startActivity(intent);
            finish();
            Toast.makeText(RegisterActivity.this, "Thank you for registering.", Toast.LENGTH_LONG).show();
        } else {
            // Every other success reply shows this fixed phone-number message, whatever text the
            // server sent.
            Toast.makeText(RegisterActivity.this, "Phone No. already exist.", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void apiFailure(String message) {
        Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_LONG).show();
    }
}
