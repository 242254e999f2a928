/*
 * Robolectric tests that boot the app under test. One checks that the created Application is
 * MainApp, that MainApp keeps that same instance as its context, and that the trading API and the
 * session point at the same server. The other resolves the launcher intent, checks that it opens
 * LoginActivity, and checks that the sign-in fragment is in the login container. After each test
 * the global Koin container is stopped.
 */
package com.lorrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.view.login.LoginActivity;
import com.lorrerel.view.login.signin.SignInFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stopKoin() {
        // Koin's global context outlives the Application that Robolectric creates for each test,
        // so stopping it keeps one test's definitions from carrying into the next test's start.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void applicationStartsAndKeepsItsContext() {
        Application app = RuntimeEnvironment.getApplication();
        // RuntimeEnvironment returns the application class named in the manifest, so this checks
        // the manifest declares MainApp.
        assertTrue(app instanceof MainApp);
        // This checks identity, not equality: the companion must hold the very instance
        // Robolectric created.
        assertSame(app, MainApp.Companion.getContext());
        // the trading API connects to the server the app's connection settings name
        assertEquals(AppSession.INSTANCE.getServerInfo().getBaseUri(),
                ServerApi.INSTANCE.getSettingManager().getCurrentServerInfo().getBaseUri());
    }

    @Test
    public void theLauncherShowsTheSignInScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher entry the way a home screen would, so the next assertion checks
        // the manifest's launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so a fragment added during
        // creation is attached by the next line.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.lorrerel.colmex.R.id.login_container) instanceof SignInFragment);
    }
}
