package com.lorrerel.utils.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Focuses [view] and opens the soft keyboard on it, as a field laid over the chart does. */
fun focusAndShowKeyboard(view: View) {
    if (view.requestFocus()) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Closes the soft keyboard opened for this view. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
}

/** Runs [onAction] when the keyboard's [action] key (such as done) is pressed in this field; other keys go on as usual. */
fun EditText.setImeActionListener(action: Int, onAction: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == action) onAction()
        actionId == action
    }
}
