package com.lorrerel.mvp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity

abstract class BaseMvpDialogFragment<V : BaseMvpView, T : BaseMvpPresenter<in V>> : AppCompatDialogFragment(), BaseMvpView {

    abstract protected val presenter: T
    private var activity: BaseMvpActivity<BaseMvpView, BaseMvpPresenterImpl<BaseMvpView>>? = null

    /**
     * Every host call needs a BaseMvpActivity host. In any other activity, or while detached, the
     * cast throws.
     */
    override fun setTitle(title: String) {
        (getActivity() as BaseMvpActivity<*, *>).setTitle(title)
    }

    open fun getApplicationContext(): Context {
        return (getActivity() as BaseMvpActivity<*, *>).getCurrentContext().getApplicationContext()
    }

    override fun getCurrentActivity(): FragmentActivity {
        return (getActivity() as BaseMvpActivity<*, *>).getCurrentActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        activity = null
    }

    /**
     * Views are bound before attachView, so the presenter can use them as soon as it is attached.
     * The cast to V is unchecked; a subclass must itself implement V.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        bindPresenter()
        // The fragment itself is the view handed to the presenter
        presenter.attachView(this as V)
    }

    override fun setTitle(titleId: Int) {
        (getActivity() as BaseMvpActivity<*, *>).setTitle(titleId)
    }

    override fun getCurrentContext(): Context {
        return (getActivity() as BaseMvpActivity<*, *>).getCurrentContext()
    }
}
