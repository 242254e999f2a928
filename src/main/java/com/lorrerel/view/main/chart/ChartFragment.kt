/*
 * Hosts a pro chart for one symbol and a side panel beside it. The indicator, drawing, template
 * and settings menus are child fragments swapped into one container, while the chart-style list is
 * a separate list shown in its place. The presenter receives the chart view and the symbol, and
 * the chart listens for data only while the screen is resumed. When the view goes, the chart's
 * windows are saved into its settings, from which the presenter's bindChart restores them.
 */
package com.lorrerel.view.main.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.utils.enums.ChartSideMenu
import com.lorrerel.view.main.chart.chartMenu.SideMenuRvAdapter
import com.lorrerel.view.main.chart.chartMenu.chartSettings.ChartSettingsFragment
import com.lorrerel.view.main.chart.chartMenu.drawingSetting.DrawingSettingFragment
import com.lorrerel.view.main.chart.chartMenu.drawingsList.DrawingsListFragment
import com.lorrerel.view.main.chart.indicatorlist.IndicatorsListFragment
import com.lorrerel.view.main.chart.menu.template.TemplateFragment
import com.lorrerel.view.main.chart.proChart.ProChart
import com.lorrerel.view.main.chart.proChart.geometry.TerceraChartDrawingType
import org.koin.androidx.scope.currentScope

/**
 * The chart screen: the pro chart of one symbol, with buttons that open the indicator and drawing
 * menus beside it, and the side menu's entries: the chart styles, the templates and the chart
 * settings. The symbol comes from newInstance; without one the chart shows that it has no data.
 */
class ChartFragment : BaseMvpFragment<ChartView, ChartPresenter>(), ChartView {
    override val presenter: ChartPresenter by lazy { (getCurrentActivity() as LifecycleOwner).currentScope.get<ChartPresenter>() }

    /**
     * Set only by newInstance and not kept in the arguments.
     */
    private var symbolId: SymbolID? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.menu_title_chart)
        // With no symbol here, as in a fragment not made by newInstance, the one the presenter
        // last showed is used; a null result makes the chart show that it has no data.
        if (symbolId == null) symbolId = presenter.symbolId
        // The chart is bound before showSymbol, because showSymbol works on the bound chart and
        // does nothing without one.
        presenter.bindChart(view.findViewById<ProChart>(R.id.proChart)!!)
        presenter.showSymbol(symbolId)
        view.findViewById<View>(R.id.btnChartIndicators)!!.setOnClickListener { showSideMenu(IndicatorsListFragment()) }
        view.findViewById<View>(R.id.btnChartDrawings)!!.setOnClickListener { showSideMenu(DrawingsListFragment()) }
        val menus = ChartSideMenu.Companion
        // Both lists call onSideMenuClick with the tapped entry.
        view.findViewById<RecyclerView>(R.id.chartMainMenu)!!.adapter = SideMenuRvAdapter(menus.mainList, ::onSideMenuClick)
        view.findViewById<RecyclerView>(R.id.chartStyleList)!!.adapter = SideMenuRvAdapter(menus.getChartStyleList(view.context), ::onSideMenuClick)
    }

    /** A side menu entry: the style list, the templates or the settings open beside the chart; a picked style redraws it. */
    private fun onSideMenuClick(item: ChartSideMenu) {
        // The lookup table turns the entry's ordinal into a case number: 1 shows the style list, 2
        // the templates and 3 the settings, and any other entry is taken as a chart style.
        when (ChartStyleSwitchMap.`$SwitchMap$com$lorrerel$utils$enums$ChartMenuItem`[item.ordinal]) {
            1 -> {
                closeSideMenu()
                view?.findViewById<View>(R.id.chartStyleList)?.isVisible = true
            }
            2 -> showSideMenu(TemplateFragment())
            3 -> showSideMenu(ChartSettingsFragment())
            else -> {
                // valueOf needs a chart drawing type with exactly the entry's name and throws
                // otherwise.
                view?.findViewById<ProChart>(R.id.proChart)?.drawingType = TerceraChartDrawingType.valueOf(item.name)
                closeSideMenu()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The chart takes data only between onResume and onPause.
        view?.findViewById<ProChart>(R.id.proChart)?.startDataListener()
    }

    override fun onPause() {
        view?.findViewById<ProChart>(R.id.proChart)?.stopDataListener()
        super.onPause()
    }

    /** The chart screen goes: its windows, with their indicators and drawings, are kept for the next chart made. */
    override fun onDestroyView() {
        // Saved before super.onDestroyView, while the view and its chart can still be found.
        view?.findViewById<ProChart>(R.id.proChart)?.let { it.settings.saveWindowsProperty(it.windowContainer) }
        super.onDestroyView()
    }

    private fun showSideMenu(fragment: Fragment) {
        // Only one panel shows at a time: the style list is hidden, the container is shown and its
        // fragment is replaced.
        view?.findViewById<View>(R.id.chartStyleList)?.isVisible = false
        view?.findViewById<View>(R.id.chartSideMenu)?.visibility = View.VISIBLE
        // commitAllowingStateLoss does not throw after the state has been saved, but the change
        // may then be lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.chartSideMenu, fragment).commitAllowingStateLoss()
    }

    override fun showDrawingSetting() = showSideMenu(DrawingSettingFragment())

    override fun showIndicatorSetting() = showSideMenu(DrawingSettingFragment.newIndicatorInstance())

    override fun closeSideMenu() {
        // With no fragment in the container, only the views are hidden.
        childFragmentManager.findFragmentById(R.id.chartSideMenu)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        view?.findViewById<View>(R.id.chartSideMenu)?.visibility = View.GONE
        view?.findViewById<View>(R.id.chartStyleList)?.isVisible = false
    }

    companion object {
        @JvmStatic
        fun newInstance(symbolId: SymbolID?): ChartFragment = ChartFragment().apply { this.symbolId = symbolId }
    }
}
