/*
 * Maps a password-change ResponseStatus to a message for the user, taken from StringManager. Most
 * statuses return a fixed localized string. The three wrong-length statuses format their string
 * with the password size. Any status without its own case yields an English text that carries the
 * status key. The $default variant fills in the password size when the caller leaves it out and
 * then delegates.
 */
package com.lorrerel.utils;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.models.enums.ResponseStatus;

import java.util.Arrays;

public final class PasswordChangeStatusKt {
   /**
    * The status is the switch subject, so a null status throws NullPointerException before any
    * case is tried.
    */
   public static final String createLocalizedString(ResponseStatus $this$createLocalizedString, final int passwordSize) {
      String text;
      String message;
      String format;
      Object[] args;
      StringManager stringManager;
      switch($this$createLocalizedString) {
      case STATUS_OK:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.PassChange_ok);
         return text;
      case STATUS_NEED_VERIFICATION_PWD:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.PassChange_verification_sms);
         return text;
      case STATUS_WRONG_VERIFICATION_PWD:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.PassChange_verification_error);
         return text;
      // The three length cases differ only in their string resource. Each passes passwordSize as
      // the single format argument, so with passwordSize 8 a pattern holding %d shows 8 in its
      // place.
      case STATUS_WRONG_LENGTH_PWD_NONE:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.trading_password_non_and_min_length);
         args = new Object[]{passwordSize};
         // If the localized pattern has no format specifier, String.format ignores the extra
         // argument and returns the text unchanged.
         message = String.format(text, Arrays.copyOf(args, args.length));
         return message;
      case STATUS_WRONG_LENGTH_PWD_LOW:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.trading_password_register_and_min_length);
         args = new Object[]{passwordSize};
         format = String.format(text, Arrays.copyOf(args, args.length));
         return format;
      case STATUS_WRONG_LENGTH_PWD_HIGH:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.trading_password_special_and_min_length);
         args = new Object[]{passwordSize};
         message = String.format(text, Arrays.copyOf(args, args.length));
         return message;
      case STATUS_LOCKED_AFTER_BRUT_FORCE:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.br_ERROR_USER_BLOCKED);
         return text;
      case STATUS_WRONG_OLD_OR_NEW_PASSWORD:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.CHPWD_ERROR_OLD_PWD_NOT_VALID);
         return text;
      case STATUS_WRONG_KEY:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.wrong_recovery_key);
         return text;
      case STATUS_PWD_MUST_BE_DIFFERENT:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.CHPWD_ERROR_NEW_PWD_NUST_DE_DIFFERENT_FROM_OLD_ONE);
         return text;
      case STATUS_ERROR_EMAIL:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.wrong_email_verification);
         return text;
      case STATUS_WRONG_LOGIN:
         stringManager = StringManager.INSTANCE;
         text = stringManager.getString(R.string.CHPWD_ERROR_WRONG_LOGIN);
         return text;
      // Catches every status not listed above. The message is not localized and is built from
      // getKey, so a key K gives "UNKNOWN ERROR CODE K".
      default:
         StringBuilder builder = new StringBuilder();
         builder.append("UNKNOWN ERROR CODE ");
         builder.append($this$createLocalizedString.getKey());
         String result = builder.toString();
         return result;
      }
   }

   // Default-argument form: passwordSize falls back to 8 when bit 0 of mask is set
   public static String createLocalizedString$default(ResponseStatus status, int passwordSize, int mask, Object marker) {
      // Only bit 0 is tested. mask 1 with any passwordSize, e.g. 0, behaves as
      // createLocalizedString(status, 8), while mask 0 passes passwordSize through unchanged.
      if((mask & 1) != 0) {
         passwordSize = 8;
      }

      return createLocalizedString(status, passwordSize);
   }
}
