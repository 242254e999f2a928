/*
 * Shows a single news item inside the news pager: its title, source and date, then either the
 * item's plain text or a WebView loading its link, plus an empty state. The presenter is taken
 * from the activity's scope. onViewCreated passes it the optional route id and the news id from
 * the arguments, and the presenter then fills the page through the view methods. loadUrl and
 * showContent each hide the other's view, so only one body shows at a time.
 */
package com.lorrerel.view.main.news.detailscontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import org.koin.androidx.scope.currentScope

/** One news page: title, source and date over the item's text, or over its web page when it has a link. */
class NewsDetailContentFragment : BaseMvpFragment<NewsDetailContentView, NewsDetailContentPresenter>(), NewsDetailContentView {

    /**
     * Resolved from the activity's scope on first access, not from this fragment.
     */
    override val presenter: NewsDetailContentPresenter by lazy {
        (requireActivity() as LifecycleOwner).currentScope.get<NewsDetailContentPresenter>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing route key yields null rather than 0, which matches newInstance writing the key
        // only for a non-null route.
        presenter.initNews(if (args.containsKey(ARG_ROUTE)) args.getInt(ARG_ROUTE) else null, args.getLong(ARG_NEWS))
    }

    override fun backPress() {
        requireFragmentManager().popBackStack()
    }

    /**
     * The view is looked up on every call, and requireView throws when the page's view is gone, so
     * calls must come between onViewCreated and onDestroyView.
     */
    private fun text(id: Int, value: String) {
        requireView().findViewById<TextView>(id)!!.text = value
    }

    // The page's title is its own, not the toolbar's
    override fun setTitle(title: String) = text(R.id.newsContentTitle, title)

    override fun setSource(source: String) = text(R.id.newsContentSource, source)

    override fun setDate(date: String) = text(R.id.newsContentDate, date)

    /**
     * Hides the plain-text view first, so a page switched from text to a link shows only the web
     * page.
     */
    override fun loadUrl(url: String) {
        requireView().findViewById<TextView>(R.id.newsContentText)!!.visibility = View.GONE
        requireView().findViewById<WebView>(R.id.newsContentWeb)!!.apply { visibility = View.VISIBLE; loadUrl(url) }
    }

    override fun showContent(content: String) {
        requireView().findViewById<WebView>(R.id.newsContentWeb)!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.newsContentText)!!.apply { visibility = View.VISIBLE; text = content }
    }

    override fun setEmptyState(isEmpty: Boolean) {
        // Only toggles the empty marker; the text and web views keep whatever visibility they had.
        requireView().findViewById<View>(R.id.newsContentEmpty)!!.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_ROUTE = "routeId"
        private const val ARG_NEWS = "newsId"

        /**
         * The route key is written only for a non-null route, so onViewCreated can tell "no route"
         * apart from route 0.
         */
        fun newInstance(routeId: Int?, newsId: Long) = NewsDetailContentFragment().apply {
            arguments = Bundle().apply {
                routeId?.let { putInt(ARG_ROUTE, it) }
                putLong(ARG_NEWS, newsId)
            }
        }
    }
}
