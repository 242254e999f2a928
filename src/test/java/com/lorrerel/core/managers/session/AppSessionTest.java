/*
 * Exercises the AppSession singleton: where the server list comes from and which connection is
 * current, the order of watchlist columns, the saved password, the per-login biometric flag and
 * the sound settings. It also checks the type filter of EventBus. AppSession.INSTANCE and EventBus
 * are shared by every test, so each test sets what it asserts. tearDown clears the system property
 * that overrides the server list, so later tests read the list from the resource again.
 */
package com.lorrerel.core.managers.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.models.data.ServerConnectionsData;
import com.lorrerel.core.processors.WatchlistData;
import com.lorrerel.profinanceapi.events2.ESoundEvent;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session's server list, saved login and sound settings, and the event bus between API and screens. */
@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {

    @After
    public void tearDown() {
        System.clearProperty(AppSession.CONNECTIONS_PROPERTY);
    }

    @Test
    public void serverListComesFromTheSettingAndThePickedConnectionIsKept() {
        AppSession session = AppSession.INSTANCE;
        List<ServerConnectionsData> fromResource = session.getServerConnections();
        // With no pick made, the first listed connection is the current one.
        assertEquals(fromResource.get(0), session.getCurrentConnection());
        assertTrue(fromResource.get(0).getSettings().contains("localhost:"));

        // Entries are split on ';' and each holds a name, an address and two flags split on '|'.
        // This value therefore gives two connections, named A and B.
        System.setProperty(AppSession.CONNECTIONS_PROPERTY, "A|127.0.0.1:1|false|false;B|127.0.0.1:2|false|false");
        List<ServerConnectionsData> connections = session.getServerConnections();
        assertEquals(2, connections.size());
        // The current connection is now taken from the overriding list, whose first entry is A.
        assertEquals("A", session.getCurrentConnection().getName());
        session.setCurrentConnection(connections.get(1));
        // The settings string keeps the picked entry exactly as it was written in the property.
        assertEquals("B|127.0.0.1:2|false|false", session.getCurrentConnection().getSettings());
    }

    @Test
    public void watchlistRowsLeadWithSymbolAndDescriptionThenThePickedColumnSet() {
        AppSession session = AppSession.INSTANCE;
        // The default set puts symbol and description first, followed by bid, ask and change
        // percent.
        assertEquals(Arrays.asList(WatchlistData.FULL_SYMBOL_NAME, WatchlistData.DESCRIPTION, WatchlistData.BID,
                WatchlistData.ASK, WatchlistData.CHANGE_PERCENT), session.getVisibleColumns());
        // Only the picked columns are stored, and getVisibleColumns always puts the two lead
        // columns in front of them.
        session.setWlColumns(Arrays.asList(WatchlistData.LAST, WatchlistData.BID));
        assertEquals(Arrays.asList(WatchlistData.FULL_SYMBOL_NAME, WatchlistData.DESCRIPTION, WatchlistData.LAST,
                WatchlistData.BID), session.getVisibleColumns());
        // A name that matches no column gives null rather than throwing.
        assertNull(WatchlistData.fromName("VOLUME"));
    }

    @Test
    public void unsavingThePasswordForgetsItAndBiometricIsUnknownUntilAsked() {
        AppSession session = AppSession.INSTANCE;
        session.savePassword("secret1");
        session.setPasswordSaved(true);
        assertEquals("secret1", session.getSavedPassword());
        // Turning saving off also clears the stored password to an empty string, not just the
        // flag.
        session.setPasswordSaved(false);
        assertEquals("", session.getSavedPassword());

        // Null means no answer has been stored for this login, while false is a stored answer, so
        // the flag has three states.
        assertNull(session.isBiometricEnabled("demo"));
        session.setBiometricEnabled("demo", false);
        assertFalse(session.isBiometricEnabled("demo"));
    }

    @Test
    public void switchedOffSoundsAreKeptAndListenersGetOnlyTheirEventType() {
        // The set passed in is kept as given: INTRO is in it and ALERT, never added, is not.
        AppSession.setSoundEvents(Collections.singleton(ESoundEvent.INTRO));
        assertTrue(AppSession.getSoundEvents().contains(ESoundEvent.INTRO));
        assertFalse(AppSession.getSoundEvents().contains(ESoundEvent.ALERT));

        // listen(String.class) passes on only posts of that class, so the Integer 42 never reaches
        // this observer.
        TestObserver<String> strings = EventBus.listen(String.class).test();
        EventBus.post(42);
        EventBus.post("quote");
        strings.assertValuesOnly("quote");
        // Disposing ends the subscription, so posts made by other tests do not reach this
        // observer.
        strings.dispose();
    }
}
