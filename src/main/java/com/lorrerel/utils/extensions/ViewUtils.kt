package com.lorrerel.utils.extensions

import android.view.View
import android.view.ViewTreeObserver

/** Padding of one side of a view, the other sides kept, and a call before the view's next draw. */
object ViewUtils {

    @JvmStatic
    fun setPaddingLeft(view: View, left: Int) = view.setPadding(left, view.paddingTop, view.paddingRight, view.paddingBottom)

    @JvmStatic
    fun setPaddingRight(view: View, right: Int) = view.setPadding(view.paddingLeft, view.paddingTop, right, view.paddingBottom)

    /** Runs [block] once, just before [view] is next drawn; its result goes on as onPreDraw's (false cancels that draw). */
    @JvmStatic
    fun onPreDraw(view: View, block: (View) -> Boolean) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return block(view)
            }
        })
    }
}
