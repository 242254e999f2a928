/*
 * Typed lookups of the market depth screen's views. Each is an extension on any Fragment and
 * searches that fragment's current view for the id on every read, so nothing is cached between
 * reads. Callers must read them only while the view exists. A fragment whose layout lacks the id
 * gives null, though the declared types are not nullable.
 */
package kotlinx.android.synthetic.main.fragment_market_depth

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import kotlinx.android.synthetic.layoutView

// Views of layout fragment_market_depth, looked up in the fragment's view.
val Fragment.btnBack: View get() = layoutView(R.id.btnBack)
val Fragment.txtTitle: TextView get() = layoutView(R.id.txtTitle)
val Fragment.list: RecyclerView get() = layoutView(R.id.list)
val Fragment.bottomSheetLayout: View get() = layoutView(R.id.bottomSheetLayout)
val Fragment.btnCreateOrder: View get() = layoutView(R.id.btnCreateOrder)
val Fragment.lblPrice: AppCompatTextView get() = layoutView(R.id.lblPrice)
val Fragment.txtProfit: TextView get() = layoutView(R.id.txtProfit)
val Fragment.lblQtyBuy: AppCompatTextView get() = layoutView(R.id.lblQtyBuy)
val Fragment.txtQtyBuy: TextView get() = layoutView(R.id.txtQtyBuy)
val Fragment.lQtySell: LinearLayout get() = layoutView(R.id.lQtySell)
val Fragment.lblQtySell: AppCompatTextView get() = layoutView(R.id.lblQtySell)
val Fragment.txtQtySell: TextView get() = layoutView(R.id.txtQtySell)
val Fragment.lblPl: AppCompatTextView get() = layoutView(R.id.lblPl)
val Fragment.txtPl: TextView get() = layoutView(R.id.txtPl)
