/*
 * Configures a Bollinger-band channel indicator and connects it to its chart data. The period,
 * deviation, moving-average type and price type fields feed two paths. setupDataSource builds a
 * new data source from their current values. applyIndicatorChange copies them into a data source
 * that already exists. getPropertyList exposes the same fields, plus the line and interline pens,
 * to the property editor.
 */
package com.lorrerel.view.main.chart.proChart.indicators.channels

import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.utils.enums.PriceType
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.proChart.CashItem
import com.lorrerel.view.main.chart.proChart.channels.BollingerBandsDataSource as IndBBFDataSource
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType
import com.lorrerel.view.main.chart.proChart.indicators.EInterLineType
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax

/**
 * Defaults are applied only when needInit is true; the flag is marked transient, so it is not kept
 * with the object's serialized fields.
 */
class BBFIndicator(@Transient private val needInit: Boolean = false) : BaseIndicator() {

  override val mIndicator = EIndicator.BBF
  var type = EIndicatorType.CHANNELS

  /**
   * The data source receives this value as a Double, but the short name truncates it with toInt,
   * so a value of 2.5 would show as 2.
   */
  var deviation = NumberMinMax(2, 1, 100, IndicatorParam.DEVIATION)
  /**
   * Both selectors store a plain value (a moving-average key, or a price-type ordinal) alongside
   * the option names; fromKey and fromValue turn it back into the enum.
   */
  var movingAverageType = MovingAverageType.SIMPLE.key.run { EnumValue(this, IndicatorParam.TYPE_OF_MOV_AVG, MovingAverageType.values().map { it.toString() }) }
  var priceType = PriceType.close.ordinal.run { EnumValue(this, IndicatorParam.DATA_TYPE, PriceType.values().map { it.toString() }) }

  init {
    if (needInit)
      preInit()
  }

  private fun preInit() {
    period = NumberMinMax(20, 1, 1000, IndicatorParam.INTERVAL)
    separatedWindow = true

    // Line index 2 gets the average pen, while the interline call below pairs indices 0 and 1 with
    // the upper and lower pens.
    setIndicatorLine(
      2,
      pen = IndicatorPen(IndicatorParam.AVERAGE_LINE, mColor = IndicatorColor.COLOR_1.color, mWidth = LineWidth.WIDTH_1, mDrawStyle = DashStyle.SOLID),
      timeShift = 0
    )

    setIndicatorInterLine(
      EInterLineType.SIMPLE,
      0,
      1,
      upperPen = IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_2.color, LineWidth.WIDTH_1, DashStyle.SOLID),
      lowerPen = IndicatorPen(IndicatorParam.LINE, 2, IndicatorColor.COLOR_2.color, LineWidth.WIDTH_1, DashStyle.SOLID),
      background1 = IndicatorBackground(IndicatorParam.FILL, 1, IndicatorColor.COLOR_11.color),
      background2 = IndicatorBackground(IndicatorParam.FILL, 1, IndicatorColor.COLOR_1.color)
    )
  }

  override fun applyIndicatorChange() {
    // If there is no data source, or it is another type, nothing is copied and only the base
    // update runs.
    bollingerBandsDataSource?.apply {
      setDeviation(this@BBFIndicator.deviation.value.toDouble())
      setPriceType(PriceType.fromValue(this@BBFIndicator.priceType.value))
      this.period = this@BBFIndicator.period.value.toInt()
      setMovingAverageType(MovingAverageType.fromKey(this@BBFIndicator.movingAverageType.value))
    }
    super.applyIndicatorChange()
  }

  /**
   * Returns null instead of throwing when the data source is another type.
   */
  val bollingerBandsDataSource
    get() = dataSource as? IndBBFDataSource

  /**
   * With period 20 and deviation 2 this yields "BBF(20, 2)"; before a data source exists it is
   * just "BBF".
   */
  override fun getIndicatorShortName() =
    if (dataSource != null) "${mIndicator.name}(${period.value.toInt()}, ${deviation.value.toInt()})"
    else mIndicator.name

  /**
   * Each indicator line adds its pen and time shift, and each interline adds its pens, first
   * background and time shift, with separators between them.
   */
  override fun getPropertyList(): MutableList<Any> {
    val list = arrayListOf<Any>()
    list.add(IndicatorTitle(mIndicator.nameResID))
    list.add(period)
    list.add(PropertySeparator.CENTER_LINE)
    list.add(deviation)
    list.add(PropertySeparator.CENTER_LINE)
    list.add(movingAverageType)
    list.add(PropertySeparator.CENTER_LINE)
    list.add(priceType)
    list.add(PropertySeparator.PADDING_LINE)
    indicatorLines.forEach {
      list.add(it.pen)
      list.add(PropertySeparator.CENTER_LINE)
      list.add(it.timeShift)
    }
    list.add(PropertySeparator.PADDING_LINE)
    indicatorInterLines.forEach {
      list.add(it.upperPen)
      list.add(PropertySeparator.CENTER_LINE)
      list.add(it.lowerPen)
      list.add(PropertySeparator.CENTER_LINE)
      list.add(it.background1)
      list.add(PropertySeparator.CENTER_LINE)
      list.add(it.timeShift)
    }
    return list
  }

  /**
   * The base setup runs first, then dataSource is replaced with a band source built from the
   * current parameter values.
   */
  override fun setupDataSource(cashItem: CashItem) {
    super.setupDataSource(cashItem)
    dataSource = IndBBFDataSource(
      cashItem,
      period.value.toInt(),
      PriceType.fromValue(priceType.value),
      MovingAverageType.fromKey(movingAverageType.value),
      deviation.value.toDouble()
    )
  }
}
