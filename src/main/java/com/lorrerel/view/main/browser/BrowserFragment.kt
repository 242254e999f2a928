/*
 * Opens a link in a WebView inside the app. newInstance packs the link ID, title and URL into the
 * arguments; onViewCreated loads the URL and hands the ID to the presenter. updatePage loads any
 * address the presenter sends later, and the presenter is told when the screen resumes and pauses.
 */
package com.lorrerel.view.main.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import org.koin.androidx.scope.currentScope

/** The in-app browser: a link of the broker's opened in the app; it follows the link's changes while shown. */
class BrowserFragment : BaseMvpFragment<BrowserView, BrowserPresenter>(), BrowserView {

    override val presenter: BrowserPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<BrowserPresenter>() }

    /**
     * Looked up on every use; requireView throws once the view is gone.
     */
    private val webView get() = requireView().findViewById<WebView>(R.id.browserWebView)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_browser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        setTitle(args.getString(TITLE) ?: "")
        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, pages the user follows open in this WebView instead of being
        // handed to another app.
        webView.webViewClient = WebViewClient()
        // The presenter gets the link ID before the first page loads; a missing ID reads as 0.
        presenter.onCreate(args.getLong(LINK_ID))
        updatePage(args.getString(URL) ?: "")
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun backPress() = presenter.backPress()

    override fun updatePage(url: String) = webView.loadUrl(url)

    companion object {
        private const val LINK_ID = "linkId"
        private const val TITLE = "title"
        private const val URL = "url"

        fun newInstance(linkId: Long, title: String, url: String) = BrowserFragment().apply {
            arguments = Bundle().apply {
                putLong(LINK_ID, linkId)
                putString(TITLE, title)
                putString(URL, url)
            }
        }
    }
}
