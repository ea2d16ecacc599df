/*
 * Checks an e-mail address against Android's built-in EMAIL_ADDRESS pattern, which must match the
 * whole string.
 */
package com.norvolix.endthalnow.utility;

import android.util.Patterns;

public class Utility {

    public static boolean isValidEmailID(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
