package com.lorrerel.utils.extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/*
 * Kotlin forms of the Java view helpers (RecyclerViewExtensionsKt, TextViewExtensionsKt), as the
 * Kotlin screens call them on their views.
 */

fun RecyclerView.clear() = RecyclerViewExtensionsKt.clear(this)

fun RecyclerView.scrollTo(position: Int?) = RecyclerViewExtensionsKt.scrollTo(this, position)

fun RecyclerView.scrollToTop() = RecyclerViewExtensionsKt.scrollToTop(this)

fun RecyclerView.updateVisibleItem(payload: Any) = RecyclerViewExtensionsKt.updateVisibleItem(this, payload)

fun TextView.signUpMessage(context: Context) = TextViewExtensionsKt.signUpMessage(this, context)

fun AppCompatTextView.sameTextSizes(vararg views: WeakReference<AppCompatTextView>) =
    TextViewExtensionsKt.sameTextSizes(this, *views)

/** Bottom padding of the view, the other sides kept. */
fun View.setPaddingBottom(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Colours the first occurrence of [substring] in the view's text. */
fun TextView.setColorOfSubstring(substring: String, color: Int) = TextViewExtensionsKt.setColorOfSubstring(this, substring, color)
