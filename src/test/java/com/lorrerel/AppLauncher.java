package com.lorrerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorrerel.stubs.server.TradingServerStub;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app for a person: launches the manifest's MAIN/LAUNCHER activity under Robolectric,
 * prints its view tree and writes target/app-run/NN.png. Not a test (the name doesn't match
 * Surefire's includes); run it with
 *   mvn -q test -Dtest=AppLauncher [-Dapp.steps="type:etLogin=demo;click:Row 2;wait:title"]
 * Steps act on the first view whose id name or text equals the argument (in the dialog on top, if
 * one shows, else in the activity), then print again:
 * click:V clicks it, type:V=text types into it, wait:V[=seconds] runs the app until it shows;
 * biometric:ok answers the system's biometric prompt with a recognised finger (Robolectric's
 * ShadowBiometricPrompt), biometric:cancel cancels it.
 * Unless -Dapp.server=no, the trading-server stand-in is started in-process when none answers on
 * the port of the app's connection setting (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private int shot;

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        TradingServerStub server = null;
        if (!"no".equals(System.getProperty("app.server")) && !TradingServerStub.isRunning(TradingServerStub.configuredPort())) {
            server = TradingServerStub.start(false);
            System.out.println("=== trading-server stand-in started in-process on port " + server.port());
        }
        try {
            run(app, launch);
        } finally {
            if (server != null) server.close();
        }
    }

    private void run(Context app, Intent launch) throws Exception {
        Activity activity = start(launch);
        String steps = System.getProperty("app.steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String kind = step.substring(0, Math.max(0, step.indexOf(':')));
            String what = step.substring(kind.length() + 1), arg = null;
            if (!kind.equals("click") && what.contains("=")) {
                arg = what.substring(what.indexOf('=') + 1);
                what = what.substring(0, what.indexOf('='));
            }
            View v = kind.equals("biometric") ? activity.getWindow().getDecorView() : find(activity, what);
            // server answers come on other threads: wait:V lets the app run (and open its next
            // screen) until V shows
            long end = System.currentTimeMillis() + 1000L * (kind.equals("wait") && arg != null ? Integer.parseInt(arg) : 20);
            while (kind.equals("wait") && v == null && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) activity = start(next);
                v = find(activity, what);
            }
            if (v == null) throw new IllegalStateException("no view with id or text '" + what + "'");
            System.out.println("\n>>> " + step);
            // a text inside a list row or menu item: the click goes to the row that listens
            while (kind.equals("click") && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (kind.equals("click")) v.performClick();
            else if (kind.equals("type")) ((TextView) v).setText(arg);
            else if (kind.equals("biometric") && what.equals("ok")) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            else if (kind.equals("biometric")) ShadowBiometricPrompt.cancelCurrentSession();
            else if (!kind.equals("wait")) throw new IllegalArgumentException("unknown step " + step);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next != null ? start(next) : show(activity);
        }
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return show(Robolectric.buildActivity(cls, intent).setup().get());
    }

    private Activity show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + "  \"" + activity.getTitle() + "\"");
        dump(root, "");
        File dir = new File("target/app-run");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== picture: " + png.getAbsolutePath());
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("=== dialog");
            dump(dialog.getWindow().getDecorView(), "");
        }
        android.hardware.biometrics.BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        if (prompt != null) System.out.println("=== biometric prompt \"" + prompt.getTitle() + "\" (biometric:ok answers it)");
        return activity;
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static View find(Activity activity, String what) {
        Dialog dialog = dialog();
        View v = dialog != null ? find(dialog.getWindow().getDecorView(), what) : null;
        return v != null ? v : find(activity.getWindow().getDecorView(), what);
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) line.append(" #").append(id);
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        line.append(String.format(" [%d,%d %dx%d]", v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()));
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static View find(View v, String what) {
        if (what.equals(idName(v))) return v;
        if (v instanceof TextView && what.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return null; }
    }
}
