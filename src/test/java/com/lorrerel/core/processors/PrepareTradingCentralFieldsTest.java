/*
 * Builds the alert rows of articles nested as Header, Body, Date and Details, and compares each
 * row's value as text. A direction of "1" gets an up arrow, "-1" a down arrow and "0" drops the
 * alert; a present date adds a first row, a null date adds none.
 */
package com.lorrerel.core.processors;

import static org.junit.Assert.assertEquals;

import com.lorrerel.core.models.data.Article;
import com.lorrerel.core.models.data.SpannableKeyItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An alerts article's rows: its date, then its alerts but those whose direction is "0". */
@RunWith(RobolectricTestRunner.class)
public class PrepareTradingCentralFieldsTest {

    @Test
    public void alertsWithoutDirectionAreLeftOut() {
        // Alerts sit in the first and fourth of the thirteen Details arguments; the rest are null
        // and none of them gives a row here.
        Article.Details details = new Article.Details(
                Arrays.asList(new Article.Alert("RSI", "1"), new Article.Alert("MACD", "0")), null, null,
                Arrays.asList(new Article.Alert("Stoch", "-1")), null, null, null, null, null, null, null, null, null);
        Article article = new Article(new Article.Header(new Article.Body(null, new Article.Date("2026121510:30", null, details))));

        List<String> values = new ArrayList<>();
        for (SpannableKeyItem row : new PrepareTradingCentralFields(RuntimeEnvironment.getApplication()).getAlertFields(article)) {
            values.add(row.getValue().toString());
        }

        // subList(1, size) skips the date row, so only alert rows are compared, RSI before Stoch
        // as they were given.
        assertEquals(Arrays.asList("RSI ↑", "Stoch ↓"), values.subList(1, values.size()));
    }

    @Test
    public void anAlertsArticleWithoutADateHasNoDateRow() {
        Article.Details details = new Article.Details(
                Arrays.asList(new Article.Alert("RSI", "1")), null, null, null, null, null, null, null, null, null, null, null, null);
        Article article = new Article(new Article.Header(new Article.Body(null, new Article.Date(null, null, details))));

        List<SpannableKeyItem> rows = new PrepareTradingCentralFields(RuntimeEnvironment.getApplication()).getAlertFields(article);

        assertEquals(1, rows.size());
        assertEquals("RSI ↑", rows.get(0).getValue().toString());
    }
}
