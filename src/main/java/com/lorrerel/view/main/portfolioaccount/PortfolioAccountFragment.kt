/*
 * Shows the account menu in a list built in code, not from a layout, over the presenter's menu
 * items. A tapped item goes to pressMenuItem.
 */
package com.lorrerel.view.main.portfolioaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.mvp.BaseMvpView
import com.lorrerel.view.main.more.MoreRvAdapter
import org.koin.androidx.scope.currentScope

/** The portfolio app's account panel in the main screen's drawer: a list of the account's menu items. */
class PortfolioAccountFragment : BaseMvpFragment<BaseMvpView, PortfolioAccountPresenter>() {

    override val presenter: PortfolioAccountPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<PortfolioAccountPresenter>() }

    /**
     * The RecyclerView is the fragment's whole view, which is why the other methods cast view to
     * it. Its id is set here because no layout supplies one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.portfolioAccountMenu
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as RecyclerView).adapter = MoreRvAdapter(presenter.menuItems) { presenter.pressMenuItem(it) }
    }

    /**
     * The list is redrawn on every resume.
     */
    override fun onResume() {
        super.onResume()
        (view as RecyclerView).adapter?.notifyDataSetChanged()
    }

    /**
     * Back pops this fragment manager's back stack.
     */
    override fun backPress() {
        requireFragmentManager().popBackStack()
    }

    companion object {
        fun newInstance() = PortfolioAccountFragment()
    }
}
