package com.lorrerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import com.lorrerel.stubs.server.TradingServerStub;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app for a person: launches the manifest's MAIN/LAUNCHER activity under Robolectric,
 * prints its view tree and writes target/app-run/NN.png. Not a test (the name doesn't match
 * Surefire's includes); run it with
 *   mvn -q test -Dtest=AppLauncher [-Dapp.steps="type:signInLogin=demo;click:signInButton;wait:quoteList"]
 * Steps act on the first shown view whose id name or text equals the argument (in the dialog on top, if
 * one shows, else in the activity), then print again:
 * click:V clicks it (or the row around it that listens; a view that no click listener takes, such
 * as a dialog's list item or a slider's tab, is touched at its centre as a finger does),
 * type:V=text focuses it (or the text field inside it) and types into it, wait:V[=seconds] runs the app until it shows,
 * scroll:V scrolls the nearest scrolling parent (of V, or each one on the screen) until V shows whole.
 * A web page is printed as its text and its form's inputs; Robolectric runs no page script, so the
 * launcher plays the browser: a page loaded is finished (its client's callbacks, its evaluated
 * script's callback), and its form's HTML goes to the page's JavaScript interfaces (their methods
 * taking one text) when it loads and on each change, as the app's form pages report it. click:V
 * ticks the page's checkbox or radio button named V, type:V=text fills its text input V.
 * An activity the app finishes is destroyed, as the system does.
 * back presses the back key (on the dialog on top, if one shows, else on the activity).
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
    /** the last toast printed (a toast shows over the screens, in no view tree) */
    private android.widget.Toast toast;
    /** the activities started and not finished, the newest first */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();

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
        start(launch);
        Activity activity = show(activities.peek().get());
        String steps = System.getProperty("app.steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) step = "back:";
            String kind = step.substring(0, Math.max(0, step.indexOf(':')));
            String what = step.substring(kind.length() + 1), arg = null;
            if (!kind.equals("click") && what.contains("=")) {
                arg = what.substring(what.indexOf('=') + 1);
                what = what.substring(0, what.indexOf('='));
            }
            View v = kind.equals("scroll") ? scrollTo(activity, what) : kind.equals("biometric") || kind.equals("back") ? activity.getWindow().getDecorView() : find(activity, what);
            // server answers come on other threads: wait:V lets the app run (and open its next
            // screen) until V shows
            long end = System.currentTimeMillis() + 1000L * (kind.equals("wait") && arg != null ? Integer.parseInt(arg) : 20);
            while (kind.equals("wait") && v == null && System.currentTimeMillis() < end) {
                pass(100);
                activity = current(activity, false);
                v = find(activity, what);
            }
            if (v == null) throw new IllegalStateException("no view with id or text '" + what + "'");
            System.out.println("\n>>> " + step);
            // a text inside a list row or menu item: the click goes to the row that listens
            View target = v;
            while (kind.equals("click") && !target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            if (v instanceof WebView && (kind.equals("click") || kind.equals("type"))) fill((WebView) v, what, arg);
            else if (kind.equals("click") && target.hasOnClickListeners()) target.performClick();
            else if (kind.equals("click")) tap(v);
            else if (kind.equals("type")) {
                v = field(v);
                v.requestFocus();
                ((TextView) v).setText(arg);
            } else if (kind.equals("biometric") && what.equals("ok")) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            else if (kind.equals("biometric")) ShadowBiometricPrompt.cancelCurrentSession();
            else if (kind.equals("back") && dialog() != null) dialog().onBackPressed();
            else if (kind.equals("back")) activity.onBackPressed();
            else if (!kind.equals("wait") && !kind.equals("scroll")) throw new IllegalArgumentException("unknown step " + step);
            pass(500);
            activity = current(activity, true);
        }
    }

    /** Starts the activity the app started, destroys those it finished; prints the one on top if asked or new. */
    private Activity current(Activity activity, boolean print) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) start(next);
        activities.removeIf(c -> c.get().isFinishing() && c.pause().stop().destroy() != null);
        if (activities.isEmpty()) throw new IllegalStateException("the app finished its last activity");
        Activity top = activities.peek().get();
        return print || top != activity ? show(top) : top;
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activities.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Lets the app run for ms of its clock and of real time, so what it posts for later and its background tasks' answers come. */
    private static void pass(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the view's centre: down, then up. */
    private static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Scrolls V's nearest scrolling parent (or, while V isn't made yet, each one in the dialog or screen) until V shows whole. */
    private static View scrollTo(Activity activity, String what) throws InterruptedException {
        Rect shown = new Rect();
        for (int i = 0; i < 100; i++) {
            View v = find(activity, what);
            if (v != null && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight()) return v;
            View s = v;
            while (s != null && !s.canScrollVertically(1)) s = s.getParent() instanceof View ? (View) s.getParent() : null;
            List<View> scrollers = new ArrayList<>();
            if (v == null) scrollers((dialog() != null ? dialog().getWindow() : activity.getWindow()).getDecorView(), scrollers);
            else if (s != null) scrollers.add(s);
            if (scrollers.isEmpty()) return v;
            for (View each : scrollers) {
                if (each instanceof AbsListView) ((AbsListView) each).scrollListBy(each.getHeight() / 3);
                else each.scrollBy(0, each.getHeight() / 3);
            }
            pass(0);
        }
        return find(activity, what);
    }

    /** V when it is a text field, else the first text field inside it (a compound field such as the sign-in screens'). */
    private static View field(View v) {
        if (v instanceof EditText || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = field(((ViewGroup) v).getChildAt(i));
            if (f instanceof EditText) return f;
        }
        return v;
    }

    private static void scrollers(View v, List<View> out) {
        if (v.isShown() && v.canScrollVertically(1)) out.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollers(((ViewGroup) v).getChildAt(i), out);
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
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("=== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        return activity;
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static View find(Activity activity, String what) {
        browse(activity.getWindow().getDecorView());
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
        Document page = v instanceof WebView ? pages.get(v) : null;
        if (page != null) line.append("\n").append(indent).append("  page \"").append(page.body().text()).append('"');
        for (Element input : page != null ? page.select("input") : new org.jsoup.select.Elements()) {
            line.append("\n").append(indent).append("  input #").append(input.attr("name")).append(' ').append(input.attr("type"))
                    .append(input.hasAttr("checked") ? " [x]" : input.attr("type").equals("text") ? " \"" + input.attr("value") + '"' : " [ ]");
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static View find(View v, String what) {
        if (v.getVisibility() != View.VISIBLE) return null; // as printed: a hidden view is no user's target
        if (what.equals(idName(v)) || v instanceof WebView && pages.containsKey(v) && input((WebView) v, what) != null) return v;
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

    /** The web pages shown, their forms as filled in so far; the loads they came from. */
    private static final Map<View, Document> pages = new WeakHashMap<>();
    private static final Map<View, ShadowWebView.LoadDataWithBaseURL> loads = new WeakHashMap<>();

    /** Finishes each newly loaded web page in the tree as a browser does, and hands its form to the page's interfaces. */
    private static void browse(View v) {
        if (v instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) v);
            ShadowWebView.LoadDataWithBaseURL load = web.getLastLoadDataWithBaseURL();
            if (load != null && load != loads.get(v)) {
                loads.put(v, load);
                pages.put(v, Jsoup.parse(load.data));
                pages.get(v).outputSettings().syntax(Document.OutputSettings.Syntax.xml);
                web.performSuccessfulPageLoadClientCallbacks();
                if (web.getLastEvaluatedJavascriptCallback() != null) web.getLastEvaluatedJavascriptCallback().onReceiveValue(null);
                report((WebView) v);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) browse(((ViewGroup) v).getChildAt(i));
    }

    private static Element input(WebView page, String name) {
        return pages.get(page).selectFirst("input[name=" + name + "], input#" + name);
    }

    /** A finger on the page's input: a checkbox toggles, a radio button is picked in its group, a text input takes the text. */
    private static void fill(WebView page, String name, String text) {
        Element input = input(page, name);
        if (input.attr("type").equals("text")) input.attr("value", text == null ? "" : text);
        else if (input.hasAttr("checked") && input.attr("type").equals("checkbox")) input.removeAttr("checked");
        else {
            if (input.attr("type").equals("radio")) pages.get(page).select("input[type=radio][name=" + input.attr("name") + "]").removeAttr("checked");
            input.attr("checked", "checked");
        }
        report(page);
    }

    /** The page's form (its HTML) to each of the page's JavaScript interface methods that take one text. */
    private static void report(WebView page) {
        String html = "<html>" + pages.get(page).selectFirst("html").html() + "</html>";
        Map<String, Object> bridges = ReflectionHelpers.getField(shadowOf(page), "javascriptInterfaces");
        for (Object bridge : bridges.values()) {
            for (Method m : bridge.getClass().getMethods()) {
                if (m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == String.class) {
                    try {
                        m.invoke(bridge, html);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return null; }
    }
}
