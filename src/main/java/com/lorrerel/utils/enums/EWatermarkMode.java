/*
 * Lists the chart watermark modes and gives each one a localized label through modeName, which
 * reads a string resource from the shared StringManager. toString is not overridden, so name() and
 * toString still return the constant name. The Companion holds no lookup methods.
 */
package com.lorrerel.utils.enums;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EWatermarkMode {

    NONE,
    SYMBOL,
    DESCRIPTION,
    SYMBOL_DESCRIPTION;

    public final String modeName() {
        StringManager stringManager;
        int i;
        // Every constant has its own case. The default throws only if a constant is added without
        // one.
        switch (this) {
            case NONE:
                stringManager = StringManager.instance;
                i = R.string.watermark_mode_none;
                break;
            case SYMBOL:
                stringManager = StringManager.instance;
                i = R.string.watermark_mode_symbol;
                break;
            case DESCRIPTION:
                stringManager = StringManager.instance;
                i = R.string.watermark_mode_description;
                break;
            case SYMBOL_DESCRIPTION:
                stringManager = StringManager.instance;
                i = R.string.watermark_mode_symbol_description;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return stringManager.getString(i);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored, and this constructor only delegates to the private
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
