/*
 * Builds chart test objects through a single companion instance. Each of its three factory methods
 * returns null unless the account session reports test mode enabled, so callers must handle a null
 * result.
 */
package com.lorrerel.core.testobjects;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.test.chart.ChartTestObject;
import com.lorrerel.core.test.chart.LinearChartTestObject;
import com.lorrerel.core.test.chart.OptionChartTestObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TestObjectFactory {
    /**
     * Built through the marker constructor, since the no-argument one is private; the null marker
     * is ignored.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        // Test objects are only created when test mode is enabled
        public final LinearChartTestObject createLinearChartTestObject() {
            // The flag is read on every call, so switching test mode affects the next object
            // requested.
            if (!AppSession.AccountSession.isTestModeEnabled()) {
                return null;
            }
            return new LinearChartTestObject();
        }

        public final OptionChartTestObject createOptionChartTestObject() {
            if (!AppSession.AccountSession.isTestModeEnabled()) {
                return null;
            }
            return new OptionChartTestObject();
        }

        /**
         * Returns the ChartTestObject type itself, unlike the two methods above.
         */
        public final ChartTestObject createProChartTestObject() {
            if (!AppSession.AccountSession.isTestModeEnabled()) {
                return null;
            }
            return new ChartTestObject();
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
