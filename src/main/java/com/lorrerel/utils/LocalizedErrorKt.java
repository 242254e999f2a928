/*
 * Turns each connection error kind reported by the finance API into user-facing text from the
 * app's string resources, looked up through the given Context so it follows the current locale.
 * Most kinds return a fixed resource string. Three kinds also use the error's getValue(): one
 * appends it to the text, one formats it into a template, and the unknown-error kind returns it
 * directly when it is present. The method is a Kotlin extension on EConnectionsError, so Java
 * callers pass the error as the first argument.
 */
package com.lorrerel.utils;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.enums.EConnectionsError;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

public final class LocalizedErrorKt {
    @NotNull
    public static final String toLocalizedError(@NotNull EConnectionsError $this$toLocalizedError, @NotNull Context context) {
        // Holds the format arguments; only the blocked-for-minutes case fills it.
        Object[] objArr;
        // A null error or context fails these parameter checks before any resource lookup.
        Intrinsics.checkParameterIsNotNull($this$toLocalizedError, "$this$toLocalizedError");
        Intrinsics.checkParameterIsNotNull(context, "context");
        switch ($this$toLocalizedError) {
            case ERROR_USER_PASSWORD_NOT_VALID:
                String string = context.getString(R.string.User_password_combination_isnt_valid);
                // Each of these checks throws if getString returned null, so every branch returns
                // a non-null string.
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026d_combination_isnt_valid)");
                return string;
            case ERROR_USER_PASSWORD_NOT_VALID_PLUS_ATTEMPT_VALUE:
                // getValue() is joined straight after the resource text with no separator, so any
                // spacing has to come from the resource; string concatenation renders a null value
                // as "null".
                return context.getString(R.string.br_LOGIN_PASSWORD_NOT_VALID_ATTEMPT) + $this$toLocalizedError.getValue();
            case ERROR_VERIFICATION_PASSWORD_NOT_VALID:
                String string2 = context.getString(R.string.br_VERIFICATION_PASSWORD_NOT_VALID);
                Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(R.stri\u2026ATION_PASSWORD_NOT_VALID)");
                return string2;
            case ERROR_SESSION_CLOSED_BY_SERVER:
                String string3 = context.getString(R.string.SESSION_CLOSE_BY_SERVER);
                Intrinsics.checkExpressionValueIsNotNull(string3, "context.getString(R.stri\u2026.SESSION_CLOSE_BY_SERVER)");
                return string3;
            case ERROR_CONNECTION_LOST:
                String string4 = context.getString(R.string.ConnectionLost);
                Intrinsics.checkExpressionValueIsNotNull(string4, "context.getString(R.string.ConnectionLost)");
                return string4;
            case ERROR_CONNECTION_ABORT:
                // A connection abort is reported with the "internet not connected" text.
                String string5 = context.getString(R.string.main_internet_not_connected);
                Intrinsics.checkExpressionValueIsNotNull(string5, "context.getString(R.stri\u2026n_internet_not_connected)");
                return string5;
            case ERROR_SENDING_LOGON:
                String string6 = context.getString(R.string.ErrorSendingLogon);
                Intrinsics.checkExpressionValueIsNotNull(string6, "context.getString(R.string.ErrorSendingLogon)");
                return string6;
            case ERROR_IN_SERVER_INFO:
                String string7 = context.getString(R.string.ErrorInServerInfo);
                Intrinsics.checkExpressionValueIsNotNull(string7, "context.getString(R.string.ErrorInServerInfo)");
                return string7;
            case ERROR_WRONG_ACTIVATION:
                String string8 = context.getString(R.string.wrong_activation_code);
                Intrinsics.checkExpressionValueIsNotNull(string8, "context.getString(R.string.wrong_activation_code)");
                return string8;
            case ERROR_NOT_ALLOWED:
                String string9 = context.getString(R.string.connection_not_allowed_contact_support);
                Intrinsics.checkExpressionValueIsNotNull(string9, "context.getString(R.stri\u2026_allowed_contact_support)");
                return string9;
            case ERROR_USER_NOT_FOUND:
                String string10 = context.getString(R.string.user_not_found);
                Intrinsics.checkExpressionValueIsNotNull(string10, "context.getString(R.string.user_not_found)");
                return string10;
            case ERROR_INVALID_USER_PASSWORD_COMBINATION:
                String string11 = context.getString(R.string.invalid_login_password_combination);
                Intrinsics.checkExpressionValueIsNotNull(string11, "context.getString(R.stri\u2026gin_password_combination)");
                return string11;
            case ERROR_USER_BLOCKED_PLUS_MINUTES_VALUE:
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string12 = context.getString(R.string.alert_user_blocked_after_brutforce);
                Intrinsics.checkExpressionValueIsNotNull(string12, "context.getString(R.stri\u2026_blocked_after_brutforce)");
                // getValue() is the single format argument; for example, a template such as
                // "Blocked for %s minutes" with the value "15" gives "Blocked for 15 minutes".
                objArr = new Object[]{$this$toLocalizedError.getValue()};
                // Arrays.copyOf passes a copy of the argument array as the varargs; String.format
                // without a Locale uses the default format locale.
                String format = String.format(string12, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                return format;
            case ERROR_USER_BLOCKED_CONTACT_SUPPORT:
                String string13 = context.getString(R.string.alert_user_blocked);
                Intrinsics.checkExpressionValueIsNotNull(string13, "context.getString(R.string.alert_user_blocked)");
                return string13;
            case ERROR_USER_BLOCKED_BRUTE_FORCE:
                // This branch uses the blocked text without an unlock time, so no value is
                // formatted in.
                String string14 = context.getString(R.string.alert_user_blocked_after_brutforce_without_unlocking);
                Intrinsics.checkExpressionValueIsNotNull(string14, "context.getString(R.stri\u2026tforce_without_unlocking)");
                return string14;
            case ERROR_WRONG_CERTIFICATE:
                String string15 = context.getString(R.string.certificate_wrong_thumbprint);
                Intrinsics.checkExpressionValueIsNotNull(string15, "context.getString(R.stri\u2026ificate_wrong_thumbprint)");
                return string15;
            case ERROR_UNRESOLVED_SERVER:
                String string16 = context.getString(R.string.unresolvedserver);
                Intrinsics.checkExpressionValueIsNotNull(string16, "context.getString(R.string.unresolvedserver)");
                return string16;
            case ERROR_UNSUPPORTED_SERVER_VERSION:
                String string17 = context.getString(R.string.UnsupportedServerVersion);
                Intrinsics.checkExpressionValueIsNotNull(string17, "context.getString(R.stri\u2026UnsupportedServerVersion)");
                return string17;
            case ERROR_IN_PRICE_CONNECTION:
                String string18 = context.getString(R.string.ErrorPriceConnection);
                Intrinsics.checkExpressionValueIsNotNull(string18, "context.getString(R.string.ErrorPriceConnection)");
                return string18;
            case ERROR_TERMINAL_TYPE_ERROR:
                String string19 = context.getString(R.string.terminal_type_error);
                Intrinsics.checkExpressionValueIsNotNull(string19, "context.getString(R.string.terminal_type_error)");
                return string19;
            case ERROR_BRANDING_KEY_NOT_ALLOWED:
                String string20 = context.getString(R.string.ErrorBrandingNotAllowed);
                Intrinsics.checkExpressionValueIsNotNull(string20, "context.getString(R.stri\u2026.ErrorBrandingNotAllowed)");
                return string20;
            case ERROR_ACCESS_TOKEN_INVALIDATE:
                String string21 = context.getString(R.string.br_access_token_invalidate);
                Intrinsics.checkExpressionValueIsNotNull(string21, "context.getString(R.stri\u2026_access_token_invalidate)");
                return string21;
            case ERROR_UNKNOWN:
                // The server-supplied message wins; fall back to a generic text
                String value = $this$toLocalizedError.getValue();
                if (value != null) {
                    return value;
                }
                // Reached only when the error carries no value.
                String string22 = context.getString(R.string.ErrorUnableToConnect);
                Intrinsics.checkExpressionValueIsNotNull(string22, "context.getString(R.string.ErrorUnableToConnect)");
                return string22;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
