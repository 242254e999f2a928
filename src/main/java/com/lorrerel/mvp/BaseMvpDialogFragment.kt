package com.lorrerel.mvp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity

abstract class BaseMvpDialogFragment<V : BaseMvpView, T : BaseMvpPresenter<in V>> : AppCompatDialogFragment(), BaseMvpView {

    /** A subclass gives its presenter here or, raw, as [getBasePresenter]. */
    @Suppress("UNCHECKED_CAST")
    protected open val presenter: T
        get() = getBasePresenter() as T

    /** The presenter untyped, as Java fragments give it; by default [presenter]. */
    open fun getBasePresenter(): BaseMvpPresenter<*> = presenter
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

    /** A view of this dialog by id, or null while it has no view; subclasses may cache the lookups. */
    open fun findCachedViewById(viewId: Int): View? = view?.findViewById(viewId)

    /** Forgets the views findCachedViewById kept. */
    open fun clearViewCache() {
    }
}
