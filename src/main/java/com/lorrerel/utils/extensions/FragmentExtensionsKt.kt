/*
 * Fragment helpers for three jobs: finding a callback object, toggling the soft keyboard and
 * running fragment transactions. Listener lookup tries the target fragment, then the parent
 * fragment, then the activity, and returns the first one that is an instance of the requested
 * class. Keyboard helpers get InputMethodManager from the host and do nothing when the fragment is
 * detached.
 */
@file:JvmName("FragmentExtensionsKt")

package com.lorrerel.utils.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

/**
 * Throws IllegalStateException naming the requested class when none of the three sources
 * implements it.
 */
fun <T> Fragment.getListenerOrThrowException(listenerClazz: Class<T>): T = getListener(listenerClazz)
    ?: throw IllegalStateException("Not found ${listenerClazz.simpleName}")

// Returns the target cast to the listener type, or null when it does not implement it
private fun <T> getListener(listenerClass: Class<T>, target: Any?): T? =
    if (listenerClass.isInstance(target)) {
        listenerClass.cast(target)
    } else null

/**
 * Hides the keyboard using the window token of the activity's focused view; with no focused view,
 * nothing happens.
 */
fun Fragment.hideKeyboard() {
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.let { manager ->
        activity?.currentFocus?.windowToken?.let { manager.hideSoftInputFromWindow(it, 0) }
    }
}

fun Fragment.showKeyboard(view: View) {
    // The keyboard is shown only if the view actually took focus.
    if (view.requestFocus()) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}

fun FragmentManager.loadNowFragment(view: View, fragment: Fragment) {
    // commitNow runs synchronously, so the fragment is attached before this returns.
    this.beginTransaction()
        .add(view.id, fragment, fragment.tag)
        .commitNow()
}

fun FragmentManager.replace(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false, fragmentTag: String = "") {
    val transaction = this.beginTransaction()
    transaction.replace(containerId, fragment, fragmentTag)
    if (addToBackStack) {
        transaction.addToBackStack(fragmentTag)
    }
    // commit is asynchronous, so the replace takes effect on a later main-thread pass.
    transaction.commit()
}

fun FragmentManager.remove(fragmentTag: String) {
    // An unknown tag makes this a silent no-op.
    val fragment = this.findFragmentByTag(fragmentTag) ?: return
    val transaction = this.beginTransaction()
    transaction.remove(fragment)
    transaction.commit()
}

/**
 * The first non-null result wins, so a matching target fragment shadows the parent and the
 * activity.
 */
fun <T> Fragment.getListener(listenerClazz: Class<T>): T? = getListenerFromTargetFragment(listenerClazz)
    ?: getListenerFromParentFragment(listenerClazz)
    ?: getListenerFromActivity(listenerClazz)

fun <T> Fragment.getListenerFromTargetFragment(listenerClazz: Class<T>): T? =
    getListener(listenerClazz, targetFragment)

fun <T> Fragment.getListenerFromParentFragment(listenerClazz: Class<T>): T? =
    getListener(listenerClazz, parentFragment)

fun <T> Fragment.getListenerFromActivity(listenerClazz: Class<T>): T? =
    getListener(listenerClazz, activity)

/** The fragment as the target a screen it opens (the lookup) hands its result back to. */
val Fragment.navigator: WeakReference<Fragment>
    get() = WeakReference(this)
