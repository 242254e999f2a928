/*
 * Pages sideways through news items, with one NewsDetailContentFragment per page, for one route or
 * for all routes when no route id is given. The presenter comes from the activity's scope, and the
 * pager reads its news list directly for the page count, the ids and each page's content.
 * Selecting a page reports its position to the presenter through readNews. initNews then receives
 * the route and the tapped news id, and the presenter moves the pager with setCurrentPosition and
 * shifts it with onNewsAdded.
 */
package com.lorrerel.view.main.news.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.view.main.news.detailscontent.NewsDetailContentFragment
import org.koin.androidx.scope.currentScope

/** The news of a route (or of all routes), one page an item, opened at the tapped item; a shown page is read. */
class NewsDetailFragment : BaseMvpFragment<NewsDetailView, NewsDetailPresenter>(), NewsDetailView {

    /**
     * Taken from the activity's scope rather than from this fragment.
     */
    override val presenter: NewsDetailPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<NewsDetailPresenter>() }

    /**
     * The root view is the ViewPager2 built in onCreateView; requireView throws before
     * onCreateView or after the view is destroyed.
     */
    private val pager get() = requireView() as ViewPager2

    /**
     * Null when no route was passed; it is read from the arguments on every access.
     */
    private val routeId get() = requireArguments().let { if (it.containsKey(ARG_ROUTE)) it.getInt(ARG_ROUTE) else null }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply { id = R.id.newsPager }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ids are news ids rather than positions, so FragmentStateAdapter can match existing pages
        // after inserts; containsItem must agree with getItemId for that matching to work.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = presenter.news.size

            override fun createFragment(position: Int): Fragment = NewsDetailContentFragment.newInstance(routeId, presenter.news[position].id)

            override fun getItemId(position: Int) = presenter.news[position].id

            override fun containsItem(itemId: Long) = presenter.news.any { it.id == itemId }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = presenter.readNews(position)
        })
        // Runs after the adapter and the callback are set, so a position the presenter sets from
        // here lands on a pager that already has pages.
        presenter.initNews(routeId, requireArguments().getLong(ARG_NEWS))
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun backPress() {
        requireFragmentManager().popBackStack()
    }

    override fun onNewsAdded(count: Int) {
        // Keeps the reader on the same item: with page 5 showing and 3 news added, the pager jumps
        // to page 8 without animation.
        val current = pager.currentItem
        refreshNews()
        pager.setCurrentItem(current + count, false)
    }

    override fun refreshNews() {
        pager.adapter?.notifyDataSetChanged()
    }

    override fun setCurrentPosition(position: Int) {
        // A negative position is ignored and the pager stays where it is.
        if (position >= 0) pager.setCurrentItem(position, false)
    }

    companion object {
        private const val ARG_ROUTE = "routeId"
        private const val ARG_NEWS = "newsId"

        fun newInstance(routeId: Int?, newsId: Long) = NewsDetailFragment().apply {
            arguments = Bundle().apply {
                routeId?.let { putInt(ARG_ROUTE, it) }
                putLong(ARG_NEWS, newsId)
            }
        }
    }
}
