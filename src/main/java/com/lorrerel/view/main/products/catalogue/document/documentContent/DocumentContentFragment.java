/*
 * Shows one product document as HTML in a WebView, loaded from a string the presenter pushes, and
 * reports the page's edited form back to the presenter. The presenter is built lazily from a Koin
 * scope, and onResume passes it the document position that Factory.newInstance stored in the
 * arguments. onViewCreated configures the WebView and registers ScriptBridge as AndroidFunction.
 * setDocumentContent then installs a client that injects a script on each finished load. That
 * script posts the whole page HTML through the bridge to presenter.checkHtml whenever a checkbox,
 * radio or text input changes, and the id-keyed view cache is emptied in onDestroyView after the
 * WebView is torn down.
 */
package com.lorrerel.view.main.products.catalogue.document.documentContent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;
import com.lorrerel.view.customViews.LocaleSafeWebView;

import java.util.HashMap;

public final class DocumentContentFragment extends BaseMvpFragment implements ProductDocumentContentView {

    //region Properties

    static final KProperty[] presenterProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DocumentContentFragment.class), "presenter", "getPresenter()Lcom/lorrerel/view/main/products/catalogue/document/documentContent/ProductDocumentContentPresenter;"))};

    /**
     * Produces the presenter on the first getValue and returns that same instance afterwards.
     */
    private final Lazy presenterDelegate;

    /**
     * Creates instances that carry the document position argument onResume reads.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Id-to-view cache, created on first lookup and emptied in onDestroyView so that a new view
     * hierarchy is searched afresh.
     */
    private HashMap viewCache;

    @Override
    public BaseMvpPresenter getBasePresenter() {
        // Hands the base class the lazily resolved presenter; the first call triggers its
        // creation.
        return (BaseMvpPresenter) getPresenter();
    }

    //endregion

    //region Methods

    public DocumentContentFragment() {
        // Resolves the presenter lazily from the shared "PRODUCTS" Koin scope, opened with MainActivity's definitions linked in
        final class PresenterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            PresenterProvider() {
                super(0);
            }

            public final ProductDocumentContentPresenter create() {
                // Resolved with no qualifier and no parameters, so the scope's default
                // ProductDocumentContentPresenter definition is used.
                org.koin.core.scope.Scope scope = com.lorrerel.view.main.marketOperation.MarketOperationScope.openScope(DocumentContentFragment.this, "PRODUCTS");
                org.koin.core.qualifier.Qualifier qualifier = null;
                kotlin.jvm.functions.Function0 parameters = null;
                return (ProductDocumentContentPresenter) scope.get(Reflection.getOrCreateKotlinClass(ProductDocumentContentPresenter.class),
                        qualifier, parameters);
            }

            @Override
            public Object invoke() {
                return create();
            }
        }
        // Nothing is resolved here; the scope is opened only when getPresenter is first called.
        presenterDelegate = LazyKt.lazy(new PresenterProvider());
    }

    @Override
    public void setDocumentTitle(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");

        // If called before the view exists, findCachedView returns null and the check below
        // throws.
        TextView textView10 = (TextView) findCachedView(ViewIds.txtTitle);

        Intrinsics.checkExpressionValueIsNotNull(textView10, "txtTitle");

        textView10.setText(value);
    }

    @Override
    public void setDocumentContent(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");

        LocaleSafeWebView webContent = (LocaleSafeWebView) findCachedView(ViewIds.webContent);

        Intrinsics.checkExpressionValueIsNotNull(webContent, "webContent");

        // A new client replaces the previous one on every call, and it is set before the load
        // starts so its callbacks see this load.
        webContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // If the progress bar cannot be found, for example because there is no view, the
                // script is not injected and no HTML is reported for this load.
                if ((ProgressBar) DocumentContentFragment.this.findCachedView(ViewIds.progressLoad) != null) {
                    // Mirrors form input state into the DOM and reports the resulting HTML through AndroidFunction
                    ((LocaleSafeWebView) DocumentContentFragment.this.findCachedView(ViewIds.webContent)).evaluateJavascript("(\n            function() {\n                function onChange(){\n                    var inputs = document.getElementsByTagName('input')\n                    for(var i =0; i<inputs.length; i++) {\n                    if (inputs[i].type == 'checkbox' || inputs[i].type == 'radio') { \n                        if (inputs[i].checked){\n                            inputs[i].setAttribute(\"checked\",\"checked\")\n                        }else{\n                            inputs[i].removeAttribute(\"checked\")\n                        }\n                    }\n                    \n                    if (inputs[i].type == 'text') { \n                        inputs[i].setAttribute(\"value\", inputs[i].value)\n                    }\n                }\n                AndroidFunction.onChange(('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'))\n                }\n            \n                var inputs = document.getElementsByTagName('input')\n                for(var i =0; i<inputs.length; i++) {\n                    if (inputs[i].type == 'checkbox' || inputs[i].type == 'radio') { \n                        inputs[i].addEventListener(\"change\", onChange);\n                    }\n                    if (inputs[i].type == 'text') { \n                        inputs[i].addEventListener(\"input\", onChange);\n                    }\n                }\n                onChange()\n            })();\n            ", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String result) {
                            // Runs after the script has been evaluated, so the spinner stays
                            // visible until the form listeners are attached.
                            ProgressBar progressBar = (ProgressBar) DocumentContentFragment.this.findCachedView(ViewIds.progressLoad);

                            if (progressBar != null) {
                                ViewKt.setVisible((View) progressBar, false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown at the start of each load, including navigations kept inside the WebView;
                // it is hidden again in the callback of onPageFinished's script.
                ProgressBar progressBar = (ProgressBar) DocumentContentFragment.this.findCachedView(ViewIds.progressLoad);

                if (progressBar != null) {
                    ViewKt.setVisible((View) progressBar, true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String str;
                Intrinsics.checkParameterIsNotNull(view, "view");

                if (url != null) {

                    if (StringsKt.contains(url, "file:///", false)) {
                        str = (String) null;
                    } else {
                        str = url;
                    }

                    if (str != null) {

                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

                        Context context = view.getContext();

                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this link; keep the document shown
                        }

                        // Returning true tells the WebView not to navigate, so the document stays
                        // even when no app could open the link.
                        return true;
                    }
                }

                return false;
            }
        });

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).loadDataWithBaseURL("file:///android_asset/", wrapInHtml(value), "text/html", "UTF-8", null);
    }

    /**
     * Prefixes an XML declaration whose encoding comes from the browserEncoding string resource,
     * and wraps bare fragments in a full page.
     */
    private String wrapInHtml(String value) {

        StringBuilder sb;

        // The match is case-sensitive, so content with <HTML> in capitals is treated as a fragment
        // and wrapped again.
        if (StringsKt.contains(value, "<html>", false)) {

            sb = new StringBuilder();
            sb.append("<?xml version=\"1.0\" encoding=\"" + StringManager.INSTANCE.getString(R.string.browserEncoding) + "\" ?>");

            sb.append(value);

        } else {

            sb = new StringBuilder();
            sb.append("<?xml version=\"1.0\" encoding=\"" + StringManager.INSTANCE.getString(R.string.browserEncoding) + "\" ?>");

            // Example: value "<p>Hi</p>" becomes the declaration, this head with a fixed-scale
            // viewport, a body with white text, <p>Hi</p>, then the closing tags.
            sb.append("<html><head> <meta name=\"viewport\" content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, type=\"text/css\",charset=utf-8' ></head><body style='color:#ffffff'>");
            sb.append(value);
            sb.append("</body></html>");
        }
        return sb.toString();
    }

    @Override
    public void clearViewCache() {
        // Only clears the entries; the map itself is kept for the next view.
        HashMap hashMap = this.viewCache;

        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        // The map is created on first use, so calling clearViewCache before any lookup does
        // nothing.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Example: the first call for webContent searches the root view and stores the result;
        // later calls return the stored view without searching.
        View view = (View) this.viewCache.get(Integer.valueOf(i));

        if (view == null) {
            View rootView = getView();

            // Before the view exists or after it is released there is nothing to search, so null
            // is returned and nothing is cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(i);

            // If the id is absent, a null value is stored, which get treats as a miss, so the next
            // call searches again.
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        // attachToRoot is false; the fragment manager adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_product_document_content, container, false);
    }

    @Override
    public void onDestroyView() {
        // After super returns, the WebView is still reached through the cache; clearViewCache must
        // stay last because every step below looks the WebView up there.
        super.onDestroyView();

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).stopLoading();
        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).loadUrl("about:blank");

        LocaleSafeWebView webContent = (LocaleSafeWebView) findCachedView(ViewIds.webContent);

        Intrinsics.checkExpressionValueIsNotNull(webContent, "webContent");

        // Loading about:blank before turning scripts off and clearing the cache, including disk
        // files, drops the document's content from the WebView.
        WebSettings settings = webContent.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webContent.settings");

        settings.setJavaScriptEnabled(false);
        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).clearCache(true);

        LocaleSafeWebView localeSafeWebView32 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView32, "webContent");

        // Detaches the chrome client and the bridge set in onViewCreated before destroy; the name
        // must match the one passed to addJavascriptInterface.
        localeSafeWebView32.setWebChromeClient((WebChromeClient) null);
        localeSafeWebView32.removeJavascriptInterface("AndroidFunction");
        // After destroy the WebView must not be used again; the cached reference is dropped next
        // so a new view gets a fresh lookup.
        localeSafeWebView32.destroy();
        clearViewCache();
    }

    /**
     * Holds newInstance; the public constructor taking a DefaultConstructorMarker lets the static
     * factory field be built with null.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: newInstance(2) gives a fragment whose arguments hold 2 under
         * KEY_DOCUMENT_POSITION, which onResume passes to the presenter.
         */
        public final DocumentContentFragment newInstance(int documentPosition) {
            DocumentContentFragment productDocumentContentFragment = new DocumentContentFragment();
            Bundle bundle = new Bundle();

            bundle.putInt("KEY_DOCUMENT_POSITION", documentPosition);
            productDocumentContentFragment.setArguments(bundle);

            return productDocumentContentFragment;
        }
    }

    @Override
    public void onPause() {
        // Pauses the WebView after the fragment's own pause; onResume resumes it only when
        // arguments are present.
        super.onPause();

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle arguments = getArguments();

        if (arguments != null) {
            // getInt returns 0 if the key is missing, for example when arguments were set without
            // newInstance.
            int intExtra = arguments.getInt("KEY_DOCUMENT_POSITION");
            // The presenter receives the position on every resume, not only the first one.
            getPresenter().onResume(intExtra);
            ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).onResume();
        } else {
            // Without arguments the presenter is only given this view; no position is sent and the
            // WebView is not resumed.
            getPresenter().attachView(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Setup happens here, after the view exists, because each lookup needs getView; if it ran
        // earlier, the null checks would throw.
        super.onViewCreated(view, bundle);

        LocaleSafeWebView webContent = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        Intrinsics.checkExpressionValueIsNotNull(webContent, "webContent");

        WebSettings settings = webContent.getSettings();

        Intrinsics.checkExpressionValueIsNotNull(settings, "webContent.settings");

        // Needed both for the script injected in onPageFinished and for the AndroidFunction
        // bridge.
        settings.setJavaScriptEnabled(true);

        LocaleSafeWebView localeSafeWebView32 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView32, "webContent");

        WebSettings settings2 = localeSafeWebView32.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings2, "webContent.settings");


        // Wide viewport together with overview mode fits the page content to the screen width.
        settings2.setUseWideViewPort(true);
        LocaleSafeWebView localeSafeWebView33 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);

        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView33, "webContent");

        WebSettings settings3 = localeSafeWebView33.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings3, "webContent.settings");


        // 2 is WebSettings.LOAD_NO_CACHE, so each load ignores cached responses.
        settings3.setCacheMode(2);

        LocaleSafeWebView localeSafeWebView34 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView34, "webContent");

        WebSettings settings4 = localeSafeWebView34.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings4, "webContent.settings");


        settings4.setLoadWithOverviewMode(true);
        LocaleSafeWebView localeSafeWebView35 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);

        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView35, "webContent");


        WebSettings settings5 = localeSafeWebView35.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings5, "webContent.settings");

        // Lets page scripts use localStorage and sessionStorage.
        settings5.setDomStorageEnabled(true);
        LocaleSafeWebView localeSafeWebView36 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView36, "webContent");

        WebSettings settings6 = localeSafeWebView36.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings6, "webContent.settings");


        settings6.setPluginState(WebSettings.PluginState.ON);
        LocaleSafeWebView localeSafeWebView37 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        Intrinsics.checkExpressionValueIsNotNull(localeSafeWebView37, "webContent");

        // A default chrome client; onDestroyView replaces it with null before destroying the
        // WebView.
        localeSafeWebView37.setWebChromeClient(new WebChromeClient());

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).setBackgroundColor(0);

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).addJavascriptInterface(new ScriptBridge(), "AndroidFunction");
    }

    /**
     * The first call opens the PRODUCTS scope and resolves the presenter; later calls return the
     * same instance.
     */
    protected ProductDocumentContentPresenter getPresenter() {
        Lazy delegate = this.presenterDelegate;
        KProperty property = presenterProperties[0];

        return (ProductDocumentContentPresenter) delegate.getValue();
    }


    /**
     * Registered as AndroidFunction; the injected script calls onChange with the page HTML once
     * right after injection and again after each input change.
     */
    public final class ScriptBridge {

        /**
         * WebView invokes bridge methods on its own background thread, not the main thread, so
         * checkHtml runs there too.
         */
        @JavascriptInterface
        public final void onChange(String html) {
            Intrinsics.checkParameterIsNotNull(html, "html");

            // The HTML reflects the current checkbox, radio and text states because the script
            // copies them into attributes first.
            getPresenter().checkHtml(html);
        }
    }

}
