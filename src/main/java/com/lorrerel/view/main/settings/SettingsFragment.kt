/*
 * Shows the settings rows in a single RecyclerView built in code, with no layout file. The
 * presenter comes from the hosting activity's Koin scope, and the adapter is handed that
 * presenter's settingsList, so refreshList only has to ask the adapter to redraw. Resume and pause
 * are passed on to the presenter.
 */
package com.lorrerel.view.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import org.koin.androidx.scope.currentScope

/** Settings: confirmations, order defaults, alerts, option master and the other settings, one list. */
class SettingsFragment : BaseMvpFragment<SettingsView, SettingsPresenter>(), SettingsView {

    /**
     * The presenter is resolved lazily from the activity's scope rather than the fragment's, so
     * every request made in that activity's scope gets the same scoped instance.
     */
    override val presenter: SettingsPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<SettingsPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            // The id lets the framework save and restore the list's state, such as its scroll
            // position.
            id = R.id.settingsList
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).adapter = SettingsRvAdapter(presenter.settingsList)
        setTitle(R.string.menu_title_settings)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * The root view is the RecyclerView made in onCreateView. The cast throws once the view is
     * gone and view is null. adapter?. skips the redraw while no adapter is set.
     */
    override fun refreshList() {
        (view as RecyclerView).adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }
}
