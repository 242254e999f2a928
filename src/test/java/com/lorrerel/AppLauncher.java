package com.lorrerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import com.lorrerel.stubs.server.TradingServerStub;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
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
import org.jsoup.nodes.TextNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.ScriptableObject;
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
 * Steps act on the first shown view whose id name or text equals the argument (in the topmost dialog that
 * shows, then in the ones under it, then in the activity), then print again:
 * click:V clicks it (or the row around it that listens; a view that no click listener takes, such
 * as a dialog's list item or a slider's tab, is touched at its centre as a finger does),
 * tap:V=x,y touches it at the point given as fractions of its width and height,
 * type:V=text focuses it (or the text field inside it) and types into it, wait:V[=seconds] runs the app until it shows,
 * scroll:V scrolls the nearest scrolling parent (of V, or each one on the screen) until V shows whole.
 * A web page (in the activity or a dialog) is printed as its text and its form's inputs; Robolectric
 * runs no page script, so the launcher plays the browser: a page loaded is finished (its client's
 * callbacks), and a script the app asks the page to evaluate runs with Rhino over a small model of the
 * page (Page: its elements by tag, an input's type, value and checked, attributes, change listeners,
 * the markup; the page's JavaScript interfaces by name), its result going to the callback as JSON.
 * click:V ticks the page's checkbox or radio button named V (or labelled V), type:V=text fills its
 * text input V; each fires the input's listeners, as a finger does.
 * An activity the app finishes is destroyed, as the system does.
 * back presses the back key (on the topmost dialog that shows, if one does, else on the activity).
 * biometric:ok answers the system's biometric prompt with a recognised finger (Robolectric's
 * ShadowBiometricPrompt), biometric:cancel cancels it.
 * Unless -Dapp.server=no, the trading-server stand-in is started in-process when none answers on
 * the port of the app's connection setting (README). target/app-run is emptied at the start; each
 * picture shows the activity with the dialogs that show over it.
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
        File[] old = new File("target/app-run").listFiles();
        for (File f : old != null ? old : new File[0]) f.delete();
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
            else if (kind.equals("click")) tap(v, 0.5f, 0.5f);
            else if (kind.equals("tap")) tap(v, Float.parseFloat(arg.split(",")[0]), Float.parseFloat(arg.split(",")[1]));
            else if (kind.equals("type")) {
                v = field(v);
                v.requestFocus();
                ((TextView) v).setText(arg);
            } else if (kind.equals("biometric") && what.equals("ok")) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            else if (kind.equals("biometric")) ShadowBiometricPrompt.cancelCurrentSession();
            else if (kind.equals("back") && dialog() != null) dialog().onBackPressed();
            else if (kind.equals("back")) activity.onBackPressed();
            else if (!kind.equals("wait") && !kind.equals("scroll") && !kind.equals("tap")) throw new IllegalArgumentException("unknown step " + step);
            evaluate();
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

    /** A finger's tap at the point of the view given as fractions of its width and height: down, then up. */
    private static void tap(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + v.getWidth() * x, at[1] + v.getHeight() * y, 0);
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
        roots(activity);
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + "  \"" + activity.getTitle() + "\"");
        dump(root, "");
        File dir = new File("target/app-run");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // each dialog over the ones under it, dimming them if it does, placed by its window's gravity
            View window = dialogs.get(i).getWindow().getDecorView();
            WindowManager.LayoutParams params = dialogs.get(i).getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== picture: " + png.getAbsolutePath());
        for (Dialog dialog : dialogs) {
            System.out.println(dialog == dialogs.get(0) ? "=== dialog (topmost)" : "=== dialog under it");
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

    /** The dialogs that show, the topmost (the last shown) first. */
    private static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown.remove(d);
            if (d.isShowing()) shown.add(0, d);
        }
        return shown;
    }

    private static Dialog dialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** The windows' views, the topmost dialog's first, the activity's last; their newly loaded pages are finished. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) browse(root);
        return roots;
    }

    /** V in the topmost dialog, then in the ones under it, then in the activity: a view by id or text, else a page's input. */
    private static View find(Activity activity, String what) {
        for (View root : roots(activity)) {
            View v = find(root, what, false);
            if (v == null) v = find(root, what, true);
            if (v != null) return v;
        }
        return null;
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) line.append(" #").append(id);
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        line.append(String.format(" [%d,%d %dx%d]", v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()));
        Document page = v instanceof WebView && pages.containsKey(v) ? pages.get(v).document : null;
        if (page != null) line.append("\n").append(indent).append("  page \"").append(page.body().text()).append('"');
        for (Element input : page != null ? page.select("input") : new org.jsoup.select.Elements()) {
            line.append("\n").append(indent).append("  input #").append(input.attr("name")).append(' ').append(input.attr("type"))
                    .append(input.hasAttr("checked") ? " [x]" : input.attr("type").equals("text") ? " \"" + input.attr("value") + '"' : " [ ]")
                    .append(label(input).isEmpty() ? "" : " " + label(input));
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /** The first shown view with the id name or text V, or (inputs) the page holding the input V. */
    private static View find(View v, String what, boolean inputs) {
        if (v.getVisibility() != View.VISIBLE) return null; // as printed: a hidden view is no user's target
        if (inputs ? v instanceof WebView && pages.containsKey(v) && input((WebView) v, what) != null
                : what.equals(idName(v)) || v instanceof TextView && what.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), what, inputs);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The web pages shown, as filled in so far; the loads they came from. */
    private static final Map<View, Page> pages = new WeakHashMap<>();
    private static final Map<View, ShadowWebView.LoadDataWithBaseURL> loads = new WeakHashMap<>();

    /** Finishes each newly loaded web page in the tree as a browser does (and runs the script it is then asked to evaluate). */
    private static void browse(View v) {
        if (v instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) v);
            ShadowWebView.LoadDataWithBaseURL load = web.getLastLoadDataWithBaseURL();
            if (load != null && load != loads.get(v)) {
                loads.put(v, load);
                pages.put(v, new Page((WebView) v, Jsoup.parse(load.data)));
                // its client called here: Robolectric's performSuccessfulPageLoadClientCallbacks acts on the next load only
                if (web.getWebViewClient() != null) {
                    web.getWebViewClient().onPageStarted((WebView) v, load.baseUrl, null);
                    web.getWebViewClient().onPageFinished((WebView) v, load.baseUrl);
                }
                evaluate();
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) browse(((ViewGroup) v).getChildAt(i));
    }

    /**
     * Runs the script each page was last asked to evaluate, once, over the page, and hands the callback its
     * result as a browser does: as JSON, "null" for none.
     */
    private static void evaluate() {
        for (Map.Entry<View, Page> each : new ArrayList<>(pages.entrySet())) {
            ShadowWebView web = shadowOf((WebView) each.getKey());
            Page page = each.getValue();
            ValueCallback<String> callback = web.getLastEvaluatedJavascriptCallback();
            if (callback == null || callback == page.evaluated) continue;
            page.evaluated = callback;
            org.mozilla.javascript.Context cx = page.enter();
            try {
                Object result = cx.evaluateString(page.scope, web.getLastEvaluatedJavascript(), "page", 1, null);
                Object json = NativeJSON.stringify(cx, page.scope, result, null, null);
                callback.onReceiveValue(json instanceof String ? (String) json : "null");
            } finally {
                org.mozilla.javascript.Context.exit();
            }
        }
    }

    /** The page's input named V (by name or id), or the checkbox or radio button labelled V. */
    private static Element input(WebView page, String name) {
        for (Element input : pages.get(page).document.select("input")) if (input.attr("name").equals(name) || input.id().equals(name)) return input;
        for (Element input : pages.get(page).document.select("input")) if (!input.attr("type").equals("text") && label(input).equals(name)) return input;
        return null;
    }

    /** The text that labels an input: its label element's, else the text right after it. */
    private static String label(Element input) {
        if (input.parent() != null && input.parent().tagName().equals("label")) return input.parent().text();
        return input.nextSibling() instanceof TextNode ? ((TextNode) input.nextSibling()).text().trim() : "";
    }

    /** A finger on the page's input: a checkbox toggles, a radio button is picked in its group, a text input takes the text; its listeners hear it. */
    private static void fill(WebView view, String name, String text) {
        Page page = pages.get(view);
        Element input = input(view, name);
        if (input.attr("type").equals("text")) input.attr("value", text == null ? "" : text);
        else if (input.hasAttr("checked") && input.attr("type").equals("checkbox")) input.removeAttr("checked");
        else {
            if (input.attr("type").equals("radio")) page.document.select("input[type=radio][name=" + input.attr("name") + "]").removeAttr("checked");
            input.attr("checked", "checked");
        }
        org.mozilla.javascript.Context cx = page.enter();
        try {
            for (Object[] listener : page.listeners) {
                if (listener[0] == input && listener[1].equals(input.attr("type").equals("text") ? "input" : "change")) {
                    ((Function) listener[2]).call(cx, page.scope, page.scope, new Object[0]);
                }
            }
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    /**
     * A page as far as the app's scripts read it, a browser's document in small: getElementsByTagName, and for an
     * element its type, value and checked (its attributes), setAttribute, removeAttribute, addEventListener
     * and innerHTML. The script's scope holds it as document, and the page's JavaScript interfaces by name.
     */
    public static final class Page {
        final Document document;
        final ScriptableObject scope;
        /** element, event, function */
        final List<Object[]> listeners = new ArrayList<>();
        ValueCallback<String> evaluated;

        Page(WebView view, Document document) {
            this.document = document;
            document.outputSettings().syntax(Document.OutputSettings.Syntax.xml);
            enter();
            try {
                scope = org.mozilla.javascript.Context.getCurrentContext().initStandardObjects();
                ScriptableObject.putProperty(scope, "document", org.mozilla.javascript.Context.javaToJS(this, scope));
                Map<String, Object> bridges = ReflectionHelpers.getField(shadowOf(view), "javascriptInterfaces");
                for (Map.Entry<String, Object> bridge : bridges.entrySet()) {
                    ScriptableObject.putProperty(scope, bridge.getKey(), org.mozilla.javascript.Context.javaToJS(bridge.getValue(), scope));
                }
            } finally {
                org.mozilla.javascript.Context.exit();
            }
        }

        /** Rhino on this thread, interpreting (it makes no classes in the sandbox), Java strings as script strings. */
        org.mozilla.javascript.Context enter() {
            org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
            cx.setInterpretedMode(true);
            cx.getWrapFactory().setJavaPrimitiveWrap(false);
            return cx;
        }

        public PageElement[] getElementsByTagName(String tag) {
            return document.select(tag).stream().map(PageElement::new).toArray(PageElement[]::new);
        }

        public final class PageElement {
            private final Element element;

            PageElement(Element element) {
                this.element = element;
            }

            public String getType() {
                return element.attr("type");
            }

            public String getValue() {
                return element.attr("value");
            }

            public boolean isChecked() {
                return element.hasAttr("checked");
            }

            public String getInnerHTML() {
                return element.html();
            }

            public void setAttribute(String name, String value) {
                element.attr(name, value);
            }

            public void removeAttribute(String name) {
                element.removeAttr(name);
            }

            public void addEventListener(String event, Function listener) {
                listeners.add(new Object[] {element, event, listener});
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return null; }
    }
}
