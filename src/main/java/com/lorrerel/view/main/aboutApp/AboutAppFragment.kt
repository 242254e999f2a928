/*
 * Dialog that inflates the about layout, makes its close control dismiss it, and then asks the
 * presenter to set up the view. The two show methods put the strings they are given into localized
 * templates from resources. They find their views through requireView, so they work only while the
 * dialog's view exists.
 */
package com.lorrerel.view.main.aboutApp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpDialogFragment
import org.koin.androidx.scope.currentScope

/** The about dialog, opened from the menu's "About app". */
class AboutAppFragment : BaseMvpDialogFragment<AboutAppView, AboutAppPresenter>(), AboutAppView {

    /**
     * Resolved on first use from the hosting activity's scope, not the fragment's own, so the
     * fragment must already be attached.
     */
    override val presenter: AboutAppPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<AboutAppPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_about_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.aboutAppClose)!!.setOnClickListener { dismiss() }
        presenter.initView()
    }

    override fun showAppVersion(version: String) {
        requireView().findViewById<TextView>(R.id.aboutAppVersion)!!.text = getString(R.string.about_app_version, version)
    }

    override fun showBuildDate(buildDate: String) {
        requireView().findViewById<TextView>(R.id.aboutAppBuildDate)!!.text = getString(R.string.about_app_build_date, buildDate)
    }

    companion object {
        fun newInstance() = AboutAppFragment()
    }
}
