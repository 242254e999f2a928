package com.lorrerel.view.main.products.catalogue.document.documentContent;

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

import androidx.core.h.aa;
import androidx.lifecycle.o;

import c.g.b.g;
import c.g.b.l;
import c.g.b.m;
import c.g.b.t;
import c.g.b.v;
import c.h_2;
import c.i_2;
import c.k.k;
import c.m.n;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;
import com.lorrerel.view.customViews.LocaleSafeWebView;

import java.util.HashMap;

public final class DocumentContentFragment extends BaseMvpFragment implements DocumentContentView {

    //region Properties

    static final k[] presenterProperties = {(k) v.a(new t(v.a(DocumentContentFragment.class), "presenter", "getPresenter()Lcom/lorrerel/view/main/products/catalogue/document/documentContent/ProductDocumentContentPresenter;"))};

    private final h_2 presenterDelegate;

    public static final Factory factory = new Factory(null);

    private HashMap viewCache;

    @Override
    public BaseMvpPresenter getBasePresenter() {
        return (BaseMvpPresenter) getPresenter();
    }

    //endregion

    //region Methods

    public DocumentContentFragment() {
        // Resolves the presenter lazily from the shared "PRODUCTS" Koin scope
        final class PresenterProvider extends m implements c.g.a.a_2 {
            PresenterProvider() {
                super(0);
            }

            public final ProductDocumentContentPresenter create() {
                org.koin.a.j.a_2 scope = org.koin.android.b.a.a_2.a(DocumentContentFragment.this)
                        .a("PRODUCTS", (org.koin.a.h.a_2) org.koin.a.h.b_2.a("PRODUCTS"));
                scope.a(org.koin.android.scope.a_2.a((o) DocumentContentFragment.this.getCurrentActivity()));
                org.koin.a.h.a_2 qualifier = (org.koin.a.h.a_2) null;
                c.g.a.a_2 parameters = (c.g.a.a_2) null;
                return (ProductDocumentContentPresenter) scope.b(v.a(ProductDocumentContentPresenter.class),
                        qualifier, parameters);
            }

            @Override
            public Object invoke() {
                return create();
            }
        }
        presenterDelegate = i_2.a((c.g.a.a_2) new PresenterProvider());
    }

    @Override
    public void setDocumentTitle(String value) {
        l.b(value, "value");

        TextView textView10 = (TextView) findCachedView(ViewIds.txtTitle);

        l.a(textView10, "txtTitle");

        textView10.setText(value);
    }

    @Override
    public void setDocumentContent(String value) {
        l.b(value, "value");

        LocaleSafeWebView localeSafeWebView3 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);

        l.a(localeSafeWebView3, "webContent");

        localeSafeWebView3.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if ((ProgressBar) DocumentContentFragment.this.findCachedView(ViewIds.progressLoad) != null) {
                    // Mirrors form input state into the DOM and reports the resulting HTML through AndroidFunction
                    ((LocaleSafeWebView) DocumentContentFragment.this.findCachedView(ViewIds.webContent)).evaluateJavascript("(\n            function() {\n                function onChange(){\n                    var inputs = document.getElementsByTagName('input')\n                    for(var i =0; i<inputs.length; i++) {\n                    if (inputs[i].type == 'checkbox' || inputs[i].type == 'radio') { \n                        if (inputs[i].checked){\n                            inputs[i].setAttribute(\"checked\",\"checked\")\n                        }else{\n                            inputs[i].removeAttribute(\"checked\")\n                        }\n                    }\n                    \n                    if (inputs[i].type == 'text') { \n                        inputs[i].setAttribute(\"value\", inputs[i].value)\n                    }\n                }\n                AndroidFunction.onChange(('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'))\n                }\n            \n                var inputs = document.getElementsByTagName('input')\n                for(var i =0; i<inputs.length; i++) {\n                    if (inputs[i].type == 'checkbox' || inputs[i].type == 'radio') { \n                        inputs[i].addEventListener(\"change\", onChange);\n                    }\n                    if (inputs[i].type == 'text') { \n                        inputs[i].addEventListener(\"input\", onChange);\n                    }\n                }\n                onChange()\n            })();\n            ", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String result) {
                            ProgressBar progressBar = (ProgressBar) DocumentContentFragment.this.findCachedView(ViewIds.progressLoad);

                            if (progressBar != null) {
                                aa.a((View) progressBar, false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ProgressBar progressBar = (ProgressBar) DocumentContentFragment.this.findCachedView(ViewIds.progressLoad);

                if (progressBar != null) {
                    aa.a((View) progressBar, true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String str;
                l.b(view, "view");

                if (url != null) {

                    if (n.c((CharSequence) url, (CharSequence) "file:///", false, 2, (Object) null)) {
                        str = (String) null;
                    } else {
                        str = url;
                    }

                    if (str != null) {

                        Intent intent10 = new Intent("android.intent.action.VIEW", Uri.parse(url));

                        Context context = view.getContext();

                        context.startActivity(intent10);

                        return true;
                    }
                }

                return false;
            }
        });

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).loadDataWithBaseURL("file:///android_asset/", wrapInHtml(value), "text/html", "UTF-8", null);
    }

    private String wrapInHtml(String value) {

        StringBuilder sb;

        if (n.c((CharSequence) value, (CharSequence) "<html>", false, 2, (Object) null)) {

            sb = new StringBuilder();
            sb.append("<?xml version=\"1.0\" encoding=\"" + StringManager.INSTANCE.getString(R.string.browserEncoding) + "\" ?>");

            sb.append(value);

        } else {

            sb = new StringBuilder();
            sb.append("<?xml version=\"1.0\" encoding=\"" + StringManager.INSTANCE.getString(R.string.browserEncoding) + "\" ?>");

            sb.append("<html><head> <meta name=\"viewport\" content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, type=\"text/css\",charset=utf-8' ></head><body style='color:#ffffff'>");
            sb.append(value);
            sb.append("</body></html>");
        }
        return sb.toString();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;

        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(i));

        if (view == null) {
            View view1 = getView();

            if (view1 == null) {
                return null;
            }

            view = view1.findViewById(i);

            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l.b(inflater, "inflater");

        return inflater.inflate(R.layout.fragment_product_document_content, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).stopLoading();
        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).loadUrl("about:blank");

        LocaleSafeWebView localeSafeWebView3 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);

        l.a(localeSafeWebView3, "webContent");

        WebSettings settings = localeSafeWebView3.getSettings();
        l.a(settings, "webContent.settings");

        settings.setJavaScriptEnabled(false);
        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).clearCache(true);

        LocaleSafeWebView localeSafeWebView32 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        l.a(localeSafeWebView32, "webContent");

        localeSafeWebView32.setWebChromeClient((WebChromeClient) null);
        clearViewCache();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(g marker) {
            this();
        }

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
        super.onPause();

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle arguments = getArguments();

        if (arguments != null) {
            int intExtra = arguments.getInt("KEY_DOCUMENT_POSITION");
            getPresenter().loadDocument(intExtra);
            ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).onResume();
        } else {
            attachMvp();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        l.b(view, "view");
        super.onViewCreated(view, bundle);

        LocaleSafeWebView localeSafeWebView3 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        l.a(localeSafeWebView3, "webContent");

        WebSettings settings = localeSafeWebView3.getSettings();

        l.a(settings, "webContent.settings");

        settings.setJavaScriptEnabled(true);

        LocaleSafeWebView localeSafeWebView32 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        l.a(localeSafeWebView32, "webContent");

        WebSettings settings2 = localeSafeWebView32.getSettings();
        l.a(settings2, "webContent.settings");


        settings2.setUseWideViewPort(true);
        LocaleSafeWebView localeSafeWebView33 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);

        l.a(localeSafeWebView33, "webContent");

        WebSettings settings3 = localeSafeWebView33.getSettings();
        l.a(settings3, "webContent.settings");


        settings3.setCacheMode(2);

        LocaleSafeWebView localeSafeWebView34 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        l.a(localeSafeWebView34, "webContent");

        WebSettings settings4 = localeSafeWebView34.getSettings();
        l.a(settings4, "webContent.settings");


        settings4.setLoadWithOverviewMode(true);
        LocaleSafeWebView localeSafeWebView35 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);

        l.a(localeSafeWebView35, "webContent");


        WebSettings settings5 = localeSafeWebView35.getSettings();
        l.a(settings5, "webContent.settings");

        settings5.setDomStorageEnabled(true);
        LocaleSafeWebView localeSafeWebView36 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        l.a(localeSafeWebView36, "webContent");

        WebSettings settings6 = localeSafeWebView36.getSettings();
        l.a(settings6, "webContent.settings");


        settings6.setPluginState(WebSettings.PluginState.ON);
        LocaleSafeWebView localeSafeWebView37 = (LocaleSafeWebView) findCachedView(ViewIds.webContent);
        l.a(localeSafeWebView37, "webContent");

        localeSafeWebView37.setWebChromeClient(new WebChromeClient());

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).setBackgroundColor(0);

        ((LocaleSafeWebView) findCachedView(ViewIds.webContent)).addJavascriptInterface(new ScriptBridge(), "AndroidFunction");
    }

    protected ProductDocumentContentPresenter getPresenter() {
        h_2 delegate = this.presenterDelegate;
        k property = presenterProperties[0];

        return (ProductDocumentContentPresenter) delegate.a();
    }


    public final class ScriptBridge {

        @JavascriptInterface
        public final void onChange(String html) {
            l.b(html, "html");

            getPresenter().onHtmlChanged(html);
        }
    }

}
