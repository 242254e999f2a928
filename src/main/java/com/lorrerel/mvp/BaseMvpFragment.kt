package com.lorrerel.mvp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseMvpFragment<V : BaseMvpView, T : BaseMvpPresenter<in V>> : Fragment(), BaseMvpView {

    /** A subclass gives its presenter here or, raw, as [getBasePresenter]. */
    @Suppress("UNCHECKED_CAST")
    protected open val presenter: T
        get() = getBasePresenter() as T

    /** The presenter untyped, as Java fragments give it; by default [presenter]. */
    open fun getBasePresenter(): BaseMvpPresenter<*> = presenter

    /**
     * All host calls assume a BaseMvpActivity host. Otherwise, or while detached, the cast throws.
     */
    override fun setTitle(title: String) {
        (getActivity() as BaseMvpActivity<*, *>).setTitle(title)
    }

    override fun getCurrentContext(): Context {
        return (getActivity() as BaseMvpActivity<*, *>).getCurrentContext()
    }

    override fun getCurrentActivity(): FragmentActivity {
        return (getActivity() as BaseMvpActivity<*, *>).getCurrentActivity()
    }

    open val applicationContext: Context get() {
        return (getActivity() as BaseMvpActivity<*, *>).getCurrentContext().getApplicationContext()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Binding comes before attachView, so the presenter can reach views from the start. A subclass
     * must implement V, since this cast is unchecked.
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

    /** The host's back key goes to the fragment's own back step. */
    override fun onBackPress() = backPress()

    /** What back does on this screen; nothing unless the fragment says otherwise. */
    open fun backPress() {
    }

    /** A view of this fragment by id, or null while it has no view; subclasses may cache the lookups. */
    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** Forgets the views findCachedView kept. */
    open fun clearViewCache() {
    }
}
