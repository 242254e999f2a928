/*
 * Checks the analyzer's number-field filters by typing into a real EditText one character at a
 * time. Each key meets the filters against the text so far, so a refused key is dropped and later
 * keys still go in.
 */
package com.lorrerel.view.main.analyzersettings;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the analyzer settings' number fields let the user type, key by key. */
@RunWith(RobolectricTestRunner.class)
public class AnalyzerInputFiltersTest {

    private static String type(InputFilter[] filters, String keys) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(filters);
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void volatilityTakesSignedNumbersWithTwoDecimalsWithinItsBounds() {
        InputFilter[] filters = VolatilityFiltersProvider.INSTANCE.invoke();
        assertEquals("-12.34", type(filters, "-12.345"));
        // The comma is taken as the decimal separator, so the later dot is refused: "1,.5" gives
        // "1,5".
        assertEquals("1,5", type(filters, "1,.5"));
        assertEquals("10000000", type(filters, "100000000"));
    }

    @Test
    public void tPlusTakesWholeDaysUpTo999AndRateNoSign() {
        assertEquals("15", type(TPlusFiltersProvider.INSTANCE.invoke(), "1.5"));
        // The fourth key would make 1000, over 999, so it is dropped.
        assertEquals("100", type(TPlusFiltersProvider.INSTANCE.invoke(), "1000"));
        // The minus sign and the third decimal are both refused, leaving "2.25".
        assertEquals("2.25", type(RateInputFilters.INSTANCE.invoke(), "-2.257"));
    }
}
