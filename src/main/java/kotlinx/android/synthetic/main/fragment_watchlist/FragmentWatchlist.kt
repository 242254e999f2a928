/*
 * Typed lookups of the watchlist screen's views. Each read searches the fragment's current view
 * for the id again and keeps nothing between reads, so after the view is recreated the same
 * property finds the new one. Before the view exists or after it is destroyed a read gives null,
 * so callers read them only while the view is alive.
 */
package kotlinx.android.synthetic.main.fragment_watchlist

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import kotlinx.android.synthetic.layoutView

// Views of layout fragment_watchlist, looked up in the fragment's view.
val Fragment.searchView: TextView get() = layoutView(R.id.searchView)
val Fragment.imgLists: ImageView get() = layoutView(R.id.imgLists)
val Fragment.exploreWarning: View get() = layoutView(R.id.exploreWarning)
val Fragment.warningText: TextView get() = layoutView(R.id.warningText)
val Fragment.containerSimpleChart: FrameLayout get() = layoutView(R.id.containerSimpleChart)
val Fragment.simpleChartList: RecyclerView get() = layoutView(R.id.simpleChartList)
val Fragment.txtWatchlistColumn0: TextView get() = layoutView(R.id.txtWatchlistColumn0)
val Fragment.txtWatchlistColumn1: TextView get() = layoutView(R.id.txtWatchlistColumn1)
val Fragment.txtWatchlistColumn2: TextView get() = layoutView(R.id.txtWatchlistColumn2)
val Fragment.quoteList: RecyclerView get() = layoutView(R.id.quoteList)
val Fragment.placeHolder: View get() = layoutView(R.id.placeHolder)
