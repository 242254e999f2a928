/*
 * A base activity that serves as its own MVP view. It forwards title changes to the support action
 * bar and detaches its presenter when destroyed.
 */
package com.lorrerel.mvp

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/** An activity that is itself the MVP view of its presenter. */
abstract class BaseMvpActivity<V : BaseMvpView, T : BaseMvpPresenter<V>> : AppCompatActivity(), BaseMvpView {

    protected abstract val presenter: T

    override fun setTitle(title: String) {
        supportActionBar?.title = title
        super.setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        // Goes through the string overload so that a title given as a resource also reaches the
        // action bar.
        setTitle(getString(titleId))
    }

    override fun getCurrentContext(): Context = this

    override fun getCurrentActivity(): FragmentActivity = this

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
