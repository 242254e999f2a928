package com.lorrerel.utils.extensions

import android.widget.EditText

/** Puts an input's cursor after its text, where typing goes on. */
object EditTextUtils {

    @JvmStatic
    fun setCursorToEnd(editText: EditText) = editText.setSelection(editText.text.length)
}
