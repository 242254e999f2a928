package kotlinx.android.synthetic

import android.view.View
import androidx.fragment.app.Fragment

// Like the accessors Kotlin Android Extensions generates: a view of the fragment's layout by id,
// or null while the fragment has no view (the declared type is not checked for null, as with the
// plugin's platform types).
@Suppress("UNCHECKED_CAST")
internal fun <T : View?> Fragment.layoutView(id: Int): T = view?.findViewById<View>(id) as T

// In a custom view the plugin keeps each view it found by its layout id, so a child whose id the
// view changes later (CustomLoginField's cloginfield_id) is still found.
@Suppress("UNCHECKED_CAST")
internal fun <T : View> View.layoutView(id: Int): T = (getTag(id) ?: findViewById<View>(id)?.also { setTag(id, it) }) as T
