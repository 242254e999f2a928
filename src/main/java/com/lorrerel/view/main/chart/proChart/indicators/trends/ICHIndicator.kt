/*
 * Configures a trend indicator backed by IchimokuIndicator, which is imported under the name
 * IndICHDataSource. It uses three periods, defaulting to 9, 26 and 52, each limited to 1 to 1000;
 * these are always created. When needInit is true, preInit adds three lines and one cloud
 * inter-line, with fixed time shifts of -26 on the last line and +26 on the cloud. setupDataSource
 * builds the source from the three periods. applyIndicatorChange pushes edited periods into that
 * source and then defers to the base class. getPropertyList exposes the periods, each line's pen
 * and shift, and the cloud's pens, fills and shift.
 */
package com.lorrerel.view.main.chart.proChart.indicators.trends

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.adx.IchimokuIndicator as IndICHDataSource
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EInterLineType
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

class ICHIndicator(@Transient private val needInit: Boolean = false): BaseIndicator() { // ICH

    override val mIndicator = EIndicator.ICH
    var type = EIndicatorType.TREND

    var tenkanPeriod : NumberMinMax
    var kijunPeriod : NumberMinMax
    var senkouSpanBPeriod : NumberMinMax

    init {
        // These are set in init regardless of needInit, so the short name and property list can
        // always read them.
        tenkanPeriod = NumberMinMax(9, 1, 1000, IndicatorParam.ICH_CONVERSION_INTERVAL)
        kijunPeriod = NumberMinMax(26, 1, 1000, IndicatorParam.ICH_BASE_INTERVAL)
        senkouSpanBPeriod = NumberMinMax(52, 1, 1000, IndicatorParam.ICH_SENKOU_SPAN_INTERVAL)
        if (needInit) preInit()
    }

    private fun preInit(){
        val color1: Int = IndicatorColor.COLOR_5.color
        val pen1: IndicatorPen = IndicatorPen(IndicatorParam.ICH_CONVERSION_LINE, null, color1, LineWidth.WIDTH_1, DashStyle.SOLID)
        val color2: Int = IndicatorColor.COLOR_6.color
        val pen2 = IndicatorPen(IndicatorParam.ICH_BASE_LINE, null, color2, LineWidth.WIDTH_1, DashStyle.SOLID)
        val color3: Int = IndicatorColor.COLOR_7.color
        val pen3 = IndicatorPen(IndicatorParam.ICH_SENKOU_SPAN_LINE, null, color3, LineWidth.WIDTH_1, DashStyle.SOLID)
        // Unlike the cloud pens below, these three pens pass null as their second argument.
        setIndicatorLine(0, null, pen1, 0)
        setIndicatorLine(1, null, pen2, 0)
        setIndicatorLine(4, null, pen3, 0)
        // The lagging line (index 4) gets a fixed shift of -26, within -1000 to 1000. It equals the default
        // kijun period but does not follow later changes to kijunPeriod.
        var line = indicatorLines.last()
        line.timeShift = NumberMinMax(-26, -1000, 1000, IndicatorParam.TIME_SHIFT)

        val color4: Int = IndicatorColor.COLOR_1.color
        val pen4: IndicatorPen = IndicatorPen(IndicatorParam.ICH_CLOUD, 1, color4, LineWidth.WIDTH_1, DashStyle.SOLID)
        val color5: Int = IndicatorColor.COLOR_2.color
        val pen5 = IndicatorPen(IndicatorParam.ICH_CLOUD, 2, color5, LineWidth.WIDTH_1, DashStyle.SOLID)
        val color6: Int = IndicatorColor.COLOR_12.color
        val bg1 = IndicatorBackground(IndicatorParam.FILL, 1, color6)
        val color7: Int = IndicatorColor.COLOR_1.color
        val bg2 = IndicatorBackground(IndicatorParam.FILL, 2, color7)
        // Builds a CLOUD inter-line between line arguments 2 and 3. Upper pen, fill and number 1
        // pair with COLOR_1 and COLOR_12; lower pen, fill and number 2 pair with COLOR_2 and
        // COLOR_1.
        setIndicatorInterLine(EInterLineType.CLOUD, 2, 3, pen4, pen5, bg1, bg2, 0)
        val interLine = indicatorInterLines.first()
        // The cloud is shifted forward by a fixed 26 bars, mirroring the lagging line's -26.
        // Changing kijunPeriod does not update this value.
        interLine.timeShift = NumberMinMax(26, -1000, 1000, IndicatorParam.TIME_SHIFT)
    }

    override fun applyIndicatorChange() {
        // Each setter is skipped while dataSource is null or not an IndICHDataSource, and
        // super.applyIndicatorChange always runs after them.
        getICHDataSource()?.setTenkanPeriod(tenkanPeriod.value.toInt())
        getICHDataSource()?.setKijunPeriod(kijunPeriod.value.toInt())
        getICHDataSource()?.setSenkouSpanBPeriod(senkouSpanBPeriod.value.toInt())
        super.applyIndicatorChange()
    }

    fun getICHDataSource() = dataSource as? IndICHDataSource

    override fun getIndicatorShortName(): String {
        // With the defaults, the three values appear in the order tenkan, kijun, senkou span B (9,
        // 26, 52). Before setupDataSource only the enum name is shown.
        return if (dataSource == null) mIndicator.name else mIndicator.name + "(" + tenkanPeriod.value + "," + kijunPeriod.value + "," + senkouSpanBPeriod.value + ")"
    }

    override fun getPropertyList(): MutableList<Any> {
        // The header has 7 entries, and each line adds 4. After each inter-line's time shift there
        // is no trailing PADDING_LINE. With preInit's three lines and one cloud, the list has 7 +
        // 12 + 9 = 28 entries.
        return ArrayList<Any>().apply {
            add(IndicatorTitle(mIndicator.nameResID))
            add(tenkanPeriod)
            add(PropertySeparator.CENTER_LINE)
            add(kijunPeriod)
            add(PropertySeparator.CENTER_LINE)
            add(senkouSpanBPeriod)
            add(PropertySeparator.PADDING_LINE)
            for (line in indicatorLines) {
                add(line.pen)
                add(PropertySeparator.CENTER_LINE)
                add(line.timeShift)
                add(PropertySeparator.PADDING_LINE)
            }
            for (line in indicatorInterLines) {
                add(line.upperPen)
                add(PropertySeparator.CENTER_LINE)
                add(line.lowerPen)
                add(PropertySeparator.CENTER_LINE)
                add(line.background1)
                add(PropertySeparator.CENTER_LINE)
                add(line.background2)
                add(PropertySeparator.CENTER_LINE)
                add(line.timeShift)
            }
        }
    }

    override fun setupDataSource(cashItem: CashItem) {
        super.setupDataSource(cashItem)
        // Period values are converted with toInt(), so any fractional part is truncated before the
        // source is built.
        dataSource = IndICHDataSource(cashItem, tenkanPeriod.value.toInt(), kijunPeriod.value.toInt(), senkouSpanBPeriod.value.toInt())
    }

}
