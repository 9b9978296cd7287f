/*
 * Checks form input with two rules. A phone number must be exactly 11 digits starting with 1. A
 * password must have at least 8 characters with at least one digit and one letter. Null or empty
 * input fails both.
 */
package app.image;

import android.text.TextUtils;

public class FormValidator {
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (phone.length() != 11) {
            return false;
        }
        if (!phone.startsWith("1")) {
            return false;
        }
        // Catches non-digits that pass the length and prefix checks; for example "1380013800a" has
        // 11 characters and starts with 1 but fails here.
        if (!phone.matches("^[0-9]+$")) {
            return false;
        }
        return true;
    }

    public static boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        int length = password.length();
        if (length < 8) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < length; i++) {
            char c = password.charAt(i);
            // isDigit and isLetter accept Unicode characters, and symbols are allowed without
            // counting toward either flag.
            if (Character.isDigit(c)) {
                hasDigit = true;
            }
            if (Character.isLetter(c)) {
                hasLetter = true;
            }
        }
        return hasDigit && hasLetter;
    }
}
