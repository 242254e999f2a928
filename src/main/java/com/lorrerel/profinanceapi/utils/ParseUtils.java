/*
 * Maps a JSON error body to an EConnectionsError. The string "code" field selects one of three
 * blocked-user errors; anything else falls back to ERROR_UNKNOWN after the exception is logged
 * through the server's logger manager.
 */
package com.lorrerel.profinanceapi.utils;

import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.logger.ILoggerManager;
import com.lorrerel.profinanceapi.models.enums.EConnectionsError;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseUtils {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final EConnectionsError parseJsonError(String logResponse) {
            EConnectionsError error = EConnectionsError.ERROR_UNKNOWN;
            try {
                JSONObject jsonObject = new JSONObject(logResponse);
                // org.json's getString throws JSONException when the key is missing, so a body
                // without "code" reaches the catch just as malformed JSON does.
                String code = jsonObject.getString("code");

                if (code != null) {
                    switch (code) {
                        case "195":
                            error = EConnectionsError.ERROR_USER_BLOCKED_BRUTE_FORCE;
                            break;
                        case "214":
                            error = EConnectionsError.ERROR_USER_BLOCKED_CONTACT_SUPPORT;
                            break;
                        case "215":
                            error = EConnectionsError.ERROR_USER_BLOCKED_PLUS_MINUTES_VALUE;
                            // The 215 case also needs a "minutes" field. If that field is absent,
                            // the exception path replaces the chosen error with ERROR_UNKNOWN.
                            error.setValue(jsonObject.getString("minutes"));
                            break;
                        default:
                            // Unknown codes are thrown rather than returned so they go through the
                            // catch block's logging.
                            throw new JSONException("Unexpected value: " + code);
                    }
                } else{
                    throw new JSONException("Unexpected value: " + code);
                }
            } catch (JSONException e) {
                ILoggerManager errorLogger = ServerApi.INSTANCE.getLoggerManager();
                String name = ParseUtils.class.getName();
                Intrinsics.checkExpressionValueIsNotNull(name, "ParseUtils::class.java.name");
                errorLogger.log(name, e);

                error = EConnectionsError.ERROR_UNKNOWN;
            }
            return error;
        }

    }
}
