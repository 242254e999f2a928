/*
 * Static checks for form input: a non-blank test that login validation reuses, a
 * regular-expression email test, and an equality test for a password and its confirmation after
 * trimming. Each check depends only on its arguments, and the INSTANCE singleton holds no state.
 * Blank and trimmed both treat every character at or below the space character as whitespace, the
 * same rule as Java's String.trim().
 */
package com.lorrerel.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FieldValidator {
    public static final FieldValidator INSTANCE = new FieldValidator();
    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private FieldValidator() {
    }

    /**
     * Returns true only for a non-null string with at least one character above ' ', so null, ""
     * and " \t" all give false.
     */
    public static boolean validateString(@Nullable String str) {
        if (str != null) {
            CharSequence charSequence = str;
            if (charSequence.length() > 0) {
                // Trim characters <= ' ' from both ends before checking for content
                int length = charSequence.length() - 1;
                int i = 0;
                boolean startFound = false;
                // Two-phase scan: i moves past leading blanks until a non-blank is found, then
                // length moves back over trailing blanks; for "  ab " it ends with i=2 and
                // length=3, so subSequence(2, 4) is "ab".
                while (i <= length) {
                    boolean isSpace = charSequence.charAt(!startFound ? i : length) <= ' ';
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true;
                        } else {
                            i++;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        length--;
                    }
                }
                // An all-blank string leaves i one past length, so the subsequence is empty and
                // the check returns false.
                if (charSequence.subSequence(i, length + 1).toString().length() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A login is valid when it is non-blank; there is no rule on length or characters.
     */
    public static boolean validateLogin(@NotNull String login) {
        Intrinsics.checkParameterIsNotNull(login, "login");
        return validateString(login);
    }

    public static boolean validateEmail(@NotNull String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Intrinsics.checkExpressionValueIsNotNull(pattern, "Pattern.compile(EMAIL_PATTERN)");
        Matcher matcher = pattern.matcher(email);
        Intrinsics.checkExpressionValueIsNotNull(matcher, "pattern.matcher(email)");
        // Empty input returns false before the matcher runs; matches() needs the whole string to
        // fit the pattern, not just a substring of it.
        return !Intrinsics.areEqual(email, "") && matcher.matches();
    }

    /**
     * Returns true when both values are equal after trimming, so "secret " and " secret" match;
     * two all-blank inputs both trim to "" and also match.
     */
    public static boolean validatePasswordCheck(@NotNull String newPass, @NotNull String newPassConfirm) {
        Intrinsics.checkParameterIsNotNull(newPass, "newPass");
        Intrinsics.checkParameterIsNotNull(newPassConfirm, "newPassConfirm");
        // Both values are compared after trimming characters <= ' ' from both ends
        CharSequence charSequence = newPass;
        int length = charSequence.length() - 1;
        int i = 0;
        boolean startFound = false;
        while (i <= length) {
            boolean isSpace = charSequence.charAt(!startFound ? i : length) <= ' ';
            if (!startFound) {
                if (!isSpace) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isSpace) {
                break;
            } else {
                length--;
            }
        }
        String trimmedPass = charSequence.subSequence(i, length + 1).toString();
        CharSequence confirmChars = newPassConfirm;
        int confirmEnd = confirmChars.length() - 1;
        int confirmStart = 0;
        boolean confirmStartFound = false;
        // The same two-phase scan as above, run on the confirmation with its own indices.
        while (confirmStart <= confirmEnd) {
            boolean isConfirmSpace = confirmChars.charAt(!confirmStartFound ? confirmStart : confirmEnd) <= ' ';
            if (!confirmStartFound) {
                if (!isConfirmSpace) {
                    confirmStartFound = true;
                } else {
                    confirmStart++;
                }
            } else if (!isConfirmSpace) {
                break;
            } else {
                confirmEnd--;
            }
        }
        // areEqual compares content and is case-sensitive, so "Secret" and "secret" do not match.
        if (Intrinsics.areEqual(trimmedPass, confirmChars.subSequence(confirmStart, confirmEnd + 1).toString())) {
            return true;
        }
        return false;
    }
}
