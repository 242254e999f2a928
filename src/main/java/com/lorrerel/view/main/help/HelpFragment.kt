/*
 * Builds the help screen in code as a horizontal RecyclerView that snaps one page per swipe. Each
 * page is a full-size ImageView showing the picture of one Onboarding entry. Once the view exists,
 * the fragment asks HelpPresenter to load data. The presenter answers through addScreen, which
 * replaces the page list and redraws. Back pops this screen off the fragment back stack.
 */
package com.lorrerel.view.main.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.utils.enums.Onboarding
import org.koin.androidx.scope.currentScope

/** Help: the onboarding pages of the app type, one picture a page, swiped sideways. */
class HelpFragment : BaseMvpFragment<HelpView, HelpPresenter>(), HelpView {

    /**
     * Taken lazily from the activity's Koin scope, so it is only resolved once the fragment has an
     * activity.
     */
    override val presenter: HelpPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<HelpPresenter>() }

    private val pages = mutableListOf<Onboarding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            // The root view is the list itself, which addScreen relies on when it casts view to
            // RecyclerView.
            id = R.id.helpPages
            layoutManager = LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
            // The snap helper settles scrolling on a single page, so a swipe moves a whole picture
            // rather than stopping between two.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }) {}

                // Binding indexes pages directly, and getItemCount reads the same list. Changes to
                // pages must therefore be followed by a notify, as addScreen does, or a bind could
                // read past the end.
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                    (holder.itemView as ImageView).setImageResource(pages[position].imgResId)

                override fun getItemCount() = pages.size
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.menu_title_help)
        presenter.loadData()
    }

    override fun backPress() {
        requireFragmentManager().popBackStack()
    }

    override fun addScreen(screenList: List<Onboarding>) {
        // Clearing first makes a repeated loadData replace the pages instead of appending
        // duplicates.
        pages.clear()
        pages.addAll(screenList)
        (view as RecyclerView).adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance() = HelpFragment()
    }
}
