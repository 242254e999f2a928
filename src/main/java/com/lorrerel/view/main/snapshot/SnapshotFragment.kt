/*
 * Shows a market snapshot in a dialog: bid, ask and last prices and sizes, change, change percent,
 * high, low, volume and the snapshot time, with a button to request a new snapshot. The presenter
 * comes from a Koin scope. It drives the screen by calling the SnapshotView setters below, after
 * this fragment wires the buttons and calls presenter.onCreate. Every setter finds its widget
 * through requireView, so the presenter may only call them while the fragment's view exists.
 * onDestroyView notifies the presenter before the view goes away.
 */
package com.lorrerel.view.main.snapshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TextView
import com.lorrerel.R.id as ViewIds
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.core.models.data.SnapshotItem
import com.lorrerel.mvp.BaseMvpDialogFragment
import com.lorrerel.utils.extensions.getColorAttribute
import com.lorrerel.utils.extensions.isTablet
import com.lorrerel.utils.extensions.setColorOfSubstring
import org.koin.android.ext.android.getKoin

class SnapshotFragment : BaseMvpDialogFragment<SnapshotView, SnapshotPresenter>(), SnapshotView {

    companion object {
        fun newInstance(): SnapshotFragment = SnapshotFragment()
    }

    /**
     * Resolved lazily on first access from the named Koin scope, so that scope must already be
     * created by the time onViewCreated or onDestroyView first touches the presenter.
     */
    override val presenter: SnapshotPresenter by lazy {
        getKoin().getScope("MARKET_OPERATION_ORDER_ENTRY").get<SnapshotPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the no-title style
        // to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Panning keeps the dialog's layout fixed when the keyboard opens, instead of resizing it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return inflater.inflate(R.layout.fragment_snapshot, container, false)
    }

    override fun onDestroyView() {
        // The presenter is told first, while the view still exists, so that it can stop before the
        // setters' requireView calls would fail on a destroyed view.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is available by onStart, so it is sized here. Tablets get a fixed
        // width from the dimension resource, phones use the full width, and both wrap their height
        // to the content.
        if(isTablet()) {
            dialog?.window?.setLayout(currentContext.resources.getDimensionPixelSize(R.dimen.dialog_tablet_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are attached before presenter.onCreate, so the buttons already work if the
        // presenter updates the view right away.
        requireView().findViewById<Button>(ViewIds.btnClose)!!.setOnClickListener { dismiss() }
        requireView().findViewById<Button>(ViewIds.btnGetSnapshot)!!.setOnClickListener { presenter.pressGetSnapshot() }
        presenter.onCreate()
    }

    /**
     * Each SnapshotItem carries both the display text and the text color. The same lookup pattern
     * is repeated in every setter down to setVolume.
     */
    override fun setPriceBid(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueBidPrice)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueBidPrice)!!.setTextColor(value.color)
    }

    override fun setPriceAsk(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueAskPrice)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueAskPrice)!!.setTextColor(value.color)
    }

    override fun setPriceLast(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueLastPrice)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueLastPrice)!!.setTextColor(value.color)
    }

    override fun setSizeBid(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueBidSize)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueBidSize)!!.setTextColor(value.color)
    }

    override fun setSizeAsk(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueAskSize)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueAskSize)!!.setTextColor(value.color)
    }

    override fun setSizeLast(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueLastSize)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueLastSize)!!.setTextColor(value.color)
    }

    override fun setChange(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueChange)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueChange)!!.setTextColor(value.color)
    }

    override fun setChangePercent(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueChangePercent)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueChangePercent)!!.setTextColor(value.color)
    }

    override fun setHigh(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueHigh)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueHigh)!!.setTextColor(value.color)
    }

    override fun setLow(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueLow)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueLow)!!.setTextColor(value.color)
    }

    override fun setVolume(value: SnapshotItem) {
        requireView().findViewById<TextView>(ViewIds.txtValueVolume)!!.text = value.text
        requireView().findViewById<TextView>(ViewIds.txtValueVolume)!!.setTextColor(value.color)
    }

    override fun setTime(date: String) {
        // The date is inserted into the title format, then that same date text is colored with the
        // secondary theme color. The coloring matches the substring by value, so it depends on the
        // date appearing in the formatted title.
        requireView().findViewById<TextView>(ViewIds.txtTitle)!!.text = String.format(StringManager.getString(R.string.fragment_snapshot_title_time), date)
        requireView().findViewById<TextView>(ViewIds.txtTitle)!!.setColorOfSubstring(date, currentContext.getColorAttribute(R.attr.color_fragment_snapshot_secondary))

    }

    override fun isVisibleProgressLoad(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the table's space while loading, so the dialog height
        // does not collapse under the progress bar.
        requireView().findViewById<TableLayout>(ViewIds.tableLayout)!!.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<ProgressBar>(ViewIds.progressLoad)!!.visibility = if (isVisible) View.VISIBLE else View.GONE

        requireView().findViewById<Button>(ViewIds.btnGetSnapshot)!!.visibility = if (isVisible) View.GONE else View.VISIBLE
        // The info icon is hidden in both states, so after loading ends, setSnapshotButtonEnable
        // has to be called again to bring it back.
        requireView().findViewById<ImageView>(ViewIds.imgGetSnapshotInfo)!!.visibility = View.GONE
    }

    /**
     * Only the appearance changes here: half opacity plus the info icon when disabled. The click
     * listener set in onViewCreated stays attached in both states.
     */
    override fun setSnapshotButtonEnable(isEnable: Boolean) {
        if (isEnable) {
            requireView().findViewById<Button>(ViewIds.btnGetSnapshot)!!.alpha = 1.0f
            requireView().findViewById<ImageView>(ViewIds.imgGetSnapshotInfo)!!.visibility = View.GONE

        } else {
            requireView().findViewById<Button>(ViewIds.btnGetSnapshot)!!.alpha = 0.5f
            requireView().findViewById<ImageView>(ViewIds.imgGetSnapshotInfo)!!.visibility = View.VISIBLE
        }
    }

    override fun setSnapshotCount(count: String?) {
        count?.let {
            // A non-null count is wrapped with the parenthesis placeholder, put into the button
            // label, and then that wrapped part alone gets the secondary color.
            val countFull = String.format(StringManager.getString(R.string.placeholder_parenthesis), it)
            requireView().findViewById<Button>(ViewIds.btnGetSnapshot)!!.text = String.format(StringManager.getString(R.string.fragment_snapshot_count), countFull)
            requireView().findViewById<Button>(ViewIds.btnGetSnapshot)!!.setColorOfSubstring(countFull, currentContext.getColorAttribute(R.attr.color_fragment_snapshot_secondary))

        } ?: run {
            // When the count is null, the label is formatted with an empty string and trimmed, so
            // no stray spaces from the format remain at either end.
            requireView().findViewById<Button>(ViewIds.btnGetSnapshot)!!.text = String.format(StringManager.getString(R.string.fragment_snapshot_count), "").trim()
        }
    }

}
