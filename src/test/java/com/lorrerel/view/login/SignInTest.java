package com.lorrerel.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.BusinessMessageRejectEvent;
import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.stubs.server.StubData;
import com.lorrerel.stubs.server.TradingServerStub;
import com.lorrerel.view.login.signin.SignInFragment;
import com.lorrerel.view.main.MainActivity;
import com.lorrerel.view.main.SignedInApp;
import static com.lorrerel.view.main.SignedInApp.await;
import static com.lorrerel.view.main.SignedInApp.signIn;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in through the sign-in screen against the trading-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private TradingServerStub server;

    @Before
    public void startServer() throws Exception {
        server = SignedInApp.startServer();
    }

    @After
    public void stop() {
        SignedInApp.stopServer(server);
    }

    @Test
    public void theDemoUserSignsInToTheMainScreen() {
        // answered before, so no biometric offer waits after the sign-in
        AppSession.INSTANCE.setBiometricEnabled("demo", false);
        LoginActivity activity = signIn("demo", "demo123");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedAndSignInStays() {
        AtomicInteger rejected = new AtomicInteger();
        Disposable listener = EventBus.listen(BusinessMessageRejectEvent.class).subscribe(e -> rejected.set(e.getReject().getErrorCode()));
        LoginActivity activity = signIn("demo", "wrong");
        await(() -> rejected.get() != 0);
        listener.dispose();
        assertEquals(ErrorCode.LOGIN_PASSWORD_NOT_VALID.getErrorCode(), rejected.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof SignInFragment);
    }
}
