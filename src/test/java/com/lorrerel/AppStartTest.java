package com.lorrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndKeepsItsContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApp);
        assertSame(app, MainApp.Companion.getContext());
        // the trading API connects to the server the app's connection settings name
        assertEquals(AppSession.INSTANCE.getServerInfo().getBaseUri(),
                ServerApi.INSTANCE.getSettingManager().getCurrentServerInfo().getBaseUri());
    }
}
