package com.lorrerel.view.main.enummap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.utils.enums.EAnalyzerChartType
import com.lorrerel.view.main.analyzersettings.AnalyzerSettings
import com.lorrerel.view.main.chart.optionChart.OptionChart
import com.lorrerel.view.main.marketOperation.openScope
import com.lorrerel.view.main.optionMaster.optionChart.chart.OptionDataSeries
import com.lorrerel.view.main.positions.GridFieldRvAdapter
import com.lorrerel.view.main.settings.SettingsRvAdapter

/**
 * The option master's chart of the option chosen in the chain, full screen over it: the profit and
 * loss of a paper position in the option over the underlier's price (today, T+ days, at expiry), with
 * its side and quantity and the analyzer's days (T+) and volatility change.
 */
class OptionsMasterChartFragment : BaseMvpFragment<OptionsMasterChartView, OptionsMasterChartPresenter>(), OptionsMasterChartView {

    override val presenter: OptionsMasterChartPresenter by lazy { openScope(this, "OPTION_MASTER").get<OptionsMasterChartPresenter>() }

    private val optionInfo = GridFieldRvAdapter()
    private val underlierInfo = GridFieldRvAdapter()
    private val chart get() = requireView().findViewById<OptionChart>(R.id.optionChart)!!
    private val quantity get() = requireView().findViewById<EditText>(R.id.optionChartQuantity)!!
    private val buy get() = requireView().findViewById<RadioButton>(R.id.optionChartBuy)!!
    private val sell get() = requireView().findViewById<RadioButton>(R.id.optionChartSell)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_options_master_chart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for ((id, fields) in listOf(R.id.optionChartUnderlierInfo to underlierInfo, R.id.optionChartOptionInfo to optionInfo)) {
            view.findViewById<RecyclerView>(id)!!.apply { layoutManager = GridLayoutManager(requireContext(), 4); adapter = fields }
        }
        // the analyzer's days and volatility inputs, as the settings screen lists them (the chart shows profit and loss only)
        val settings = openScope(this, "OPTION_MASTER").get<AnalyzerSettings>().settingsList.filter { it.viewId != R.id.id_option_master_setting_chart_type }
        view.findViewById<RecyclerView>(R.id.optionChartSettings)!!.apply { layoutManager = LinearLayoutManager(requireContext()); adapter = SettingsRvAdapter(settings) }
        view.findViewById<View>(R.id.optionChartBack)!!.setOnClickListener { presenter.pressBack() }
        buy.setOnClickListener { presenter.pressPaperSide(0) }
        sell.setOnClickListener { presenter.pressPaperSide(1) }
        quantity.doAfterTextChanged { if (quantity.hasFocus()) presenter.quantity = it.toString() }
        presenter.onCreate(requireArguments().getString(SYMBOL))
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    /** Another screen may take the container while this one waits on the back stack: the toolbar and drawer come back with it. */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /** The toolbar is hidden while this screen shows: the option's name heads the screen itself. */
    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.optionChartTitle)!!.text = title
    }

    override fun setLoading(loading: Boolean) {
        chart.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    override fun setPaperSideEnabled(enabled: Boolean) {
        buy.isEnabled = enabled
        sell.isEnabled = enabled
    }

    override fun setBuySelected() {
        buy.isChecked = true
    }

    override fun setSellSelected() {
        sell.isChecked = true
    }

    override fun setPaperQuantity(quantity: String) = this.quantity.setText(quantity)

    override fun setQuantityText(quantity: String) = this.quantity.setText(quantity)

    override fun updateOptionInfo() = optionInfo.setItems(presenter.optionInfoFields)

    override fun updateUnderlierInfo() = underlierInfo.setItems(presenter.underlierInfoFields)

    override fun setPrice(price: String, color: Int) = showText(R.id.optionChartPrice, price, color)

    override fun setChange(change: String, color: Int) = showText(R.id.optionChartChange, change, color)

    private fun showText(id: Int, text: String, color: Int) {
        requireView().findViewById<TextView>(id)!!.apply { this.text = text; setTextColor(color) }
    }

    override fun setChartQuoteInfo(symbolID: SymbolID, accountId: Int) {
        requireView().findViewById<TextView>(R.id.optionChartUnderlier)!!.text = ServerApi.getInstance().cache.symbolInfos[symbolID]?.fullSymbolName
    }

    override fun setOptionChartInfo(symbolID: SymbolID, accountId: Int) {
        chart.symbolID = symbolID
        chart.accountID = accountId
    }

    override fun setOptionSeries(series: List<OptionDataSeries>, days: Int) = chart.populate(series, EAnalyzerChartType.P_L)

    override fun setPotentialGain(gain: String) {
        requireView().findViewById<TextView>(R.id.optionChartGain)!!.text = getString(R.string.option_chart_potential_gain, gain)
    }

    override fun setPotentialLoss(loss: String) {
        requireView().findViewById<TextView>(R.id.optionChartLoss)!!.text = getString(R.string.option_chart_potential_loss, loss)
    }

    // No control of this screen presses the chart's cursor or header or the order entry (not asked for).
    override fun setCrosshair(info: String) {}

    override fun showChartHeader() {}

    override fun hideChartCursor() {}

    override fun openOrderEntry(symbolId: String) {}

    override fun showOrderEntry() {}

    override fun closeOrderEntry() {}

    companion object {
        private const val SYMBOL = "symbol"

        /** The chart of the option [symbolId] (the chain's chosen option). */
        fun newInstance(symbolId: SymbolID) = OptionsMasterChartFragment().apply { arguments = bundleOf(SYMBOL to symbolId.toString()) }
    }
}
