package kotlinx.android.synthetic

import android.view.View
import androidx.fragment.app.Fragment

// Like the accessors Kotlin Android Extensions generates: a view of the fragment's layout by id,
// or null while the fragment has no view (the declared type is not checked for null, as with the
// plugin's platform types).
@Suppress("UNCHECKED_CAST")
internal fun <T : View?> Fragment.layoutView(id: Int): T = view?.findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
internal fun <T : View> View.layoutView(id: Int): T = findViewById<View>(id) as T
