/*
 * Checks that EventDetailPresenter shows each event posted on the EventBus while it is resumed. An
 * event with key rows goes into the list, and one without rows shows its text. After onPause,
 * posts no longer reach the pane. A recording pane keeps the last values set on it.
 */
package com.lorrerel.view.main.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.models.data.EventItem;
import com.lorrerel.core.models.data.EventItemMessage;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.view.main.event.detailTablet.EventDetailPresenter;
import com.lorrerel.view.main.event.detailTablet.EventDetailView;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDetailPresenterTest {

    /**
     * Records only the fields the test reads. Titles and context are not used, so those methods do
     * nothing or return null.
     */
    private static final class DetailPane implements EventDetailView {
        String subject;
        String description;
        List<KeyItem> items;
        boolean textVisible;
        boolean listVisible;

        public void setSubject(String subject) { this.subject = subject; }
        public void setDescription(String description) { this.description = description; }
        public void setItems(List<KeyItem> items) { this.items = items; }
        public void setTextVisible(boolean visible) { this.textVisible = visible; }
        public void setListVisible(boolean visible) { this.listVisible = visible; }
        public void setTitle(String title) { }
        public void setTitle(int titleId) { }
        public Context getCurrentContext() { return null; }
        public FragmentActivity getCurrentActivity() { return null; }
    }

    private static EventItem event(int id, String subject, List<KeyItem> rows) {
        // The same rows go into both list arguments, and the text checked later is "Filled at
        // market".
        return new EventItem(id, new Date(), subject, subject, "", "Filled at market", "", null, null, rows, rows);
    }

    @Test
    public void showsThePickedEventOnlyWhileResumed() {
        EventDetailPresenter presenter = new EventDetailPresenter();
        DetailPane pane = new DetailPane();
        presenter.attachView(pane);
        // The presenter is resumed before any post, because events that arrive outside the resumed
        // state are not shown.
        presenter.onResume();

        List<KeyItem> rows = Arrays.asList(new KeyItem("Symbol", "EURUSD", 0, 0, 0), new KeyItem("Quantity", "1000", 0, 0, 0));
        EventBus.post(new EventItemMessage(event(1, "Order filled", rows)));
        // Runs queued main-looper work, so the post is handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Order filled", pane.subject);
        assertEquals(rows, pane.items);
        // With non-empty rows, the list is shown and the text is hidden.
        assertTrue(pane.listVisible);
        assertFalse(pane.textVisible);

        EventBus.post(new EventItemMessage(event(2, "Broker note", Collections.<KeyItem>emptyList())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Broker note", pane.subject);
        assertEquals("Filled at market", pane.description);
        // Empty rows switch the pane over to the text.
        assertTrue(pane.textVisible);
        assertFalse(pane.listVisible);

        presenter.onPause();
        // Cleared so that any later update would show up as a non-null subject.
        pane.subject = null;
        EventBus.post(new EventItemMessage(event(3, "Later", rows)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pane.subject);
    }
}
