/*
 * Drives the sign-up and login screens under Robolectric against the local server that
 * StandIn.start brings up before each test. The tests check the order in which fields are
 * validated, the toasts shown, what the server received, and which activity opens next.
 * filledRegister fills a complete form, including the date picked through its dialog, and done
 * taps the toolbar's done item. Results that wait on a server reply are polled with
 * StandIn.waitFor, while validation errors are read right after the tap. Each registering test
 * uses its own phone number, so the server's one-user-per-number rule never makes one test's user
 * a duplicate in another.
 */
package com.norvolix.endthalnow.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;

import com.norvolix.endthalnow.MainActivity;
import com.norvolix.endthalnow.R;
import com.norvolix.endthalnow.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    @Before
    public void startServer() throws Exception {
        StandIn.start();
    }

    /** A filled sign-up form, its date of birth 5 March 1990 picked in the dialog. */
    private static RegisterActivity filledRegister(String phone) throws Exception {
        // The fields are set directly, with no typing events, and the date is then chosen through
        // the real dialog so the activity's own date listener formats it.
        RegisterActivity register = StandIn.open(RegisterActivity.class);
        register.name.setText("Asha");
        register.phoneNo.setText(phone);
        register.email.setText("asha@example.org");
        register.city.setText("Pune");
        register.dayCareCenter.setText("City day care");
        register.password.setText("secret");
        register.dateOfBirth.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog.updateDate takes a zero-based month, so 2 is the third month, which
        // appears as 3 in the field and as 03 on the server.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button posted to the main looper, so the date text is already
        // set when the caller reads it.
        shadowOf(getMainLooper()).idle();
        return register;
    }

    private static void done(RegisterActivity register) {
        // Fires the done menu item as a tap would; flag 0 asks for no extra menu behaviour.
        register.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
    }

    @Test
    public void registersAPhoneNumberOnce() throws Exception {
        RegisterActivity register = filledRegister("9000000001");
        // The field shows day/month/year with no zero padding.
        assertEquals("5/3/1990", register.dateOfBirth.getText().toString());
        done(register);
        assertTrue(StandIn.waitFor(register::isFinishing));
        // getNextStartedActivity consumes the intent, so a later call sees only newer starts.
        StandIn.assertOpens(MainActivity.class, shadowOf(register).getNextStartedActivity());
        assertEquals("Thank you for registering.", ShadowToast.getTextOfLatestToast());
        // The server stores the request body unchanged under its phone number, so this reads the
        // date exactly as the app sent it, in padded year-month-day form.
        assertEquals("1990-03-05", StandIn.server.user("9000000001").get("dob").getAsString());

        // Same number again: the server's putIfAbsent finds the earlier user and answers with its
        // already-registered message, which differs from the toast text checked below.
        RegisterActivity again = filledRegister("9000000001");
        done(again);
        assertTrue(StandIn.waitFor(() -> "Phone No. already exist.".equals(ShadowToast.getTextOfLatestToast())));
        // A rejected registration must leave the form open.
        assertFalse(again.isFinishing());
        assertTrue(StandIn.showsNotFound(() -> done(again)));
    }

    @Test
    public void registerStopsAtTheFirstInvalidFieldAndUpCloses() throws Exception {
        RegisterActivity register = StandIn.open(RegisterActivity.class);
        // Everything is empty, so the first check in order, the name, is the one that fails.
        done(register);
        assertEquals("Please enter a name!", String.valueOf(register.nameLayout.getError()));
        register.name.setText("Asha");
        // Nine digits, one short of the ten-digit minimum.
        register.phoneNo.setText("900000000");
        done(register);
        assertEquals("Mobile number should be at least 10 digits.", String.valueOf(register.phoneLayout.getError()));
        register.phoneNo.setText("9000000003");
        register.email.setText("asha@");
        done(register);
        assertEquals("Please enter a valid email!", String.valueOf(register.emailLayout.getError()));
        // Clearing the email moves validation on, so an empty email is accepted where a malformed
        // one is not.
        register.email.setText("");
        register.city.setText("Pune");
        register.dayCareCenter.setText("City day care");
        done(register);
        // The password is still empty here, yet the date error appears, so the date is checked
        // first.
        assertEquals(View.VISIBLE, register.dateValidation.getVisibility());
        assertNull(shadowOf(register).getNextStartedActivity());

        // The Up button has no id to look up; it is the toolbar's ImageButton child, so the loop
        // clicks any child of that type.
        for (int i = 0; i < register.toolbar.getChildCount(); i++) {
            if (register.toolbar.getChildAt(i) instanceof ImageButton) {
                register.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(register.isFinishing());
    }

    @Test
    public void loginChecksPhoneThenPassword() throws Exception {
        LoginActivity login = StandIn.open(LoginActivity.class);
        // Login checks the phone first, then its length, then the password, one error per tap.
        login.login.performClick();
        assertEquals("Please enter a mobile number", String.valueOf(login.phoneLayout.getError()));
        login.phone.setText("900000000");
        login.login.performClick();
        assertEquals("Mobile number should be at least 10 digits.", String.valueOf(login.phoneLayout.getError()));
        login.phone.setText("9000000002");
        login.login.performClick();
        assertEquals("Please enter a Password!", String.valueOf(login.passwordLayout.getError()));
        // None of the failed taps started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logsInARegisteredUserWithItsPassword() throws Exception {
        RegisterActivity register = filledRegister("9000000002");
        done(register);
        assertTrue(StandIn.waitFor(register::isFinishing));
        // Throws away the intent registration started; this test only needs the user to exist on
        // the server.
        shadowOf(register).getNextStartedActivity();
        LoginActivity login = StandIn.open(LoginActivity.class);
        login.phone.setText("9000000002");
        login.password.setText("wrong");
        login.login.performClick();
        // The server answers this message when the stored password differs, and the toast shows
        // the same text.
        assertTrue(StandIn.waitFor(() -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());

        login.password.setText("secret");
        login.login.performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        assertTrue(StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        StandIn.assertOpens(MainActivity.class, shadowOf(login).getNextStartedActivity());
        assertTrue(StandIn.showsNotFound(login.login::performClick));
    }

    @Test
    public void skipLoginOpensMainWithTheEvents() throws Exception {
        LoginActivity login = StandIn.open(LoginActivity.class);
        login.skipLogin.performClick();
        // No waitFor is needed here, so the skip button starts MainActivity at once.
        StandIn.assertOpens(MainActivity.class, shadowOf(login).getNextStartedActivity());
    }
}
