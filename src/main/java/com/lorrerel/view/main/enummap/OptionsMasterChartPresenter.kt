/*
 * Presenter for an option analysis screen that shows option and underlier quote fields, the
 * underlier's price and daily change, the potential gain and loss of a paper position, and a chart
 * series computed from that position. onCreate sets the symbol id, trade side and default
 * quantity. onResume draws everything once, then refreshes on debounced quote events, rebuilds the
 * chart every second and resubscribes after a reconnect. onPause drops those streams and the
 * symbol subscriptions. The side (paperOperationType) and amount (paperAmount) are shared state:
 * every change to either recomputes both the potential values and the chart.
 */
package com.lorrerel.view.main.enummap

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus as EventsManager
import com.lorrerel.core.managers.holder.ManagersHolder
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.models.data.ValueWrapper
import com.lorrerel.core.processors.ChartCrosshairFieldsPreparer as PrepareChartCrosshairFields
import com.lorrerel.core.processors.PrepareQuoteInfoFields
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.QuoteEvent
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup
import com.lorrerel.profinanceapi.models.records.PaperPositionOperation
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType
import com.lorrerel.profinanceapi.utils.OptionPricingUtil
import com.lorrerel.profinanceapi.utils.Utils
import com.lorrerel.profinanceapi.utils.numbers.divideSafe
import com.lorrerel.profinanceapi.utils.numbers.toBigDecimalSafe
import com.lorrerel.utils.Unicode
import com.lorrerel.utils.StringCurrencyKt.addCurrency
import com.lorrerel.utils.enums.MarketOperationMenuType
import com.lorrerel.utils.extensions.formatAmount as formatNumber
import com.lorrerel.utils.extensions.getBigDecimal
import com.lorrerel.utils.extensions.TradingRulesKt
import com.lorrerel.utils.extensions.getColor
import com.lorrerel.utils.extensions.getThemeColor
import com.lorrerel.utils.extensions.replaceAll
import com.lorrerel.utils.extensions.ui
import com.lorrerel.utils.extensions.directionColor
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import com.lorrerel.view.main.chart.proChart.BaseInterval
import com.lorrerel.view.main.optionMaster.optionChart.greeks.OptionGreeksType
import com.lorrerel.view.main.optionMaster.optionChart.greeks.OptionSeriesCalculator
import com.lorrerel.view.main.optionMaster.optionChart.chart.OptionDataSeries as OptionSeriesData
import com.lorrerel.view.main.optionMaster.optionChart.greeks.OptionSeriesParams
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Every call to the view goes through a safe call, so work done while no view is attached is
 * skipped rather than failing.
 */
class OptionsMasterChartPresenter(
    private val router: MainRouter,
    private val context: Context,
    private val prepareQuoteInfoFields: PrepareQuoteInfoFields,
    private val prepareChartCrosshairFields: PrepareChartCrosshairFields
) : BaseMvpPresenterImpl<OptionsMasterChartView>() {
    /**
     * Stays null until onCreate gets a non-null id; while null, the symbol lookups below use the
     * key -1.
     */
    private var symbolID: SymbolID? = null
    /**
     * Value 0 is handled as the buy side: initPaperSide selects buy for it and setupChart prices
     * it at the ask, while any other value selects sell and uses the bid.
     */
    private var paperOperationType: Int = 0
    /**
     * Filled in onResume and emptied in onPause with clear, which in RxJava keeps the container
     * usable for the next resume.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * These lists are val, so the view can keep the same object; their contents are swapped in
     * place before the view is told to refresh.
     */
    val optionInfoFields: MutableList<KeyItem> = mutableListOf()
    val underlierInfoFields: MutableList<KeyItem> = mutableListOf()
    /**
     * pressOrderEntry toggles this between NONE and OE.
     */
    var currentMarketOperationMenuType = MarketOperationMenuType.NONE
    /**
     * Stored without the lot-size coefficient: the quantity getter multiplies by it and the setter
     * divides by it.
     */
    private var paperAmount: BigDecimal = BigDecimal.ZERO
    /**
     * NaN shows the no-value string and either infinity shows the unlimited sign. Other values use
     * the asset precision, or 2 if there is no asset type, and then get the currency added.
     */
    private fun formatPotentialValue(value: Double, currentAsset: AssetAccountGroup): String {
        return when {
            value.isNaN() -> StringManager.getString(R.string.no_value_one)
            value.isInfinite() -> Unicode.INSTANCE.unlimited
            else -> {
                val stringValue = value.formatNumber(currentAsset.assetType?.precision ?: 2)
                return addCurrency(stringValue, currentAsset)
            }
        }
    }

    /**
     * Only END_OF_RECONNECT is handled: the symbols are resubscribed first and then every part of
     * the screen is redrawn. Other connection states are ignored.
     */
    private fun processSessionEvents(sessionEvent: SessionEvent) {
        when (sessionEvent.type) {
            ConnectionState.END_OF_RECONNECT -> {
                subscribeSymbols()
                initAll()
            }
            else -> {
            }
        }
    }

    /**
     * Read from the cache on each access, so later cache updates show up without storing a copy.
     */
    private val optionSymbolInfo: SymbolInfo?
        get() = ServerApi.instance.cache.symbolInfoMap[symbolID ?: -1]

    /**
     * Derived from the option's own cache entry, so it has no value whenever the option entry is
     * missing.
     */
    private val underlierSymbolInfo: SymbolInfo?
        get() = ServerApi.instance.cache.symbolInfoMap[symbolID ?: -1]?.underlyingSymbol

    /**
     * Symbols with no cache entry are skipped. The presenter is passed as the owner, the same
     * object unSubscribeSymbols passes.
     */
    private fun subscribeSymbols() {
        listOf(optionSymbolInfo, underlierSymbolInfo).filterNotNull().forEach {
            ServerApi.instance.subscribeBox.subscribeAllInstruments(it.symbolID, this)
            ServerApi.instance.subscribeBox.subscribeLevel3(it.symbolID, this)
        }
    }

    private fun unSubscribeSymbols() {
        listOf(optionSymbolInfo, underlierSymbolInfo).filterNotNull().forEach {
            ServerApi.instance.subscribeBox.unsubscribeAllInstruments(it.symbolID, this)
            ServerApi.instance.subscribeBox.unsubscribeLevel3(it.symbolID, this)
        }
    }

    /**
     * The side toggle is enabled only when more than one side is configured. The first configured
     * side is chosen, and an empty list falls back to 0, which selects buy.
     */
    private fun initPaperSide() {
        val operationSides = ManagersHolder.optionsSettings.operationSides
        view?.setPaperSideEnabled(operationSides.size > 1)
        paperOperationType = operationSides.firstOrNull()?.operationType ?: 0
        if (paperOperationType == 0) {
            view?.setBuySelected()
        } else {
            view?.setSellSelected()
        }
    }

    /**
     * Without option info, paperAmount keeps its current value (zero at start).
     */
    private fun initPaperQuantity() {
        optionSymbolInfo?.let { symbolInfo ->
            val unitProduct = TradingRulesKt.getCheckedProductType(symbolInfo, ManagersHolder.unit, account.assetID)
            paperAmount = Utils.INSTANCE.validateVolume(
                symbolInfo.getDefaultVolume(account.assetID, unitProduct),
                symbolInfo,
                true,
                account.assetID,
                unitProduct,
                true
            )
        }
    }

    /**
     * The option uses the option-master field set, while the underlier below uses the chart quote
     * field set.
     */
    private fun updateOptionInfoData() {
        optionSymbolInfo?.let {
            optionInfoFields.replaceAll(prepareQuoteInfoFields.getOptionMasterFields(it))
            view?.updateOptionInfo()
        }
    }

    private fun updateUnderlierInfoData() {
        underlierSymbolInfo?.let {
            underlierInfoFields.replaceAll(prepareQuoteInfoFields.getChartQuoteInfoFields(it))
            view?.updateUnderlierInfo()
        }
    }

    /**
     * With a positive change the text reads changeStr, then a space and "(↑" plus the percent
     * string and ")". A NaN change gives no arrow. A NaN percent replaces the whole text with the
     * no-value string in the neutral theme color.
     */
    private fun showCurrentPriceAndChange() {
        underlierSymbolInfo?.let { symbolInfo ->
            val quote = symbolInfo.quote
            // The shown price depends on the underlier's quote bar type
            val priceInfo = when (symbolInfo.instrument.quoteBarType) {
                EQuoteBarType.TRADE -> {
                    quote.lastPriceHolder.formatValue(symbolInfo) to quote.lastDirection
                }
                EQuoteBarType.BID -> {
                    quote.bidPriceHolder.formatValue(symbolInfo) to quote.bidDirection
                }
                else -> {
                    quote.askPriceHolder.formatValue(symbolInfo) to quote.askDirection
                }
            }
            val priceStr = priceInfo.first
            val priceDir = priceInfo.second
            val changeSuffix = quote.changePercentStr
            val changeStr = quote.getChangeStr(symbolInfo.precision.toInt())
            val direction = quote.change.takeUnless { it.isNaN() }?.let {
                when {
                    it > 0 -> "↑"
                    it < 0 -> "↓"
                    else -> ""
                }
            } ?: ""
            val color = getColor(quote.changeInPercent, context)
            if (quote.changeInPercent.isNaN()) {
                view?.setChange(context.getString(R.string.no_value_one),
                    context.getThemeColor(R.attr.color_default_neutral))
            } else {
                view?.setChange("$changeStr ($direction$changeSuffix)", color)
            }
            view?.setPrice(priceStr, priceDir.directionColor(context))
        }
    }

    /**
     * The option chart, and through it the series, is set up only when option info exists; the
     * underlier quote chart does not depend on it.
     */
    private fun populateOptionChart() {
        val assetType = ManagersHolder.accountManager.account.assetID
        underlierSymbolInfo?.let {
            view?.setChartQuoteInfo(it.symbolID, assetType)
        }
        optionSymbolInfo?.let {
            view?.setOptionChartInfo(it.symbolID, assetType)
            setupChart()
        }
    }

    /**
     * Models one hypothetical position from the current side and amount, priced at the option's
     * ask for side 0 and its bid otherwise. If that price cannot be converted, it falls back to
     * the position's defaultPrice. The underlier's previous-day settlement price is the reference
     * price for the volatility-change series. Nothing is drawn if the option, the underlier or the
     * underlier quote is missing, and a null series is drawn as an empty list.
     */
    private fun setupChart() {
        val accountInfo = ManagersHolder.accountManager.account
        optionSymbolInfo?.let { option ->
            underlierSymbolInfo?.let { underlier ->
                underlier.quote?.run {
                    val underlierPrice = prevDaySettementPrice
                    val price = if (paperOperationType == 0) option.quote.ask else option.quote.bid
                    val paperPos = PaperPositionOperation(option.symbolID)
                    paperPos.quoteType = accountInfo.assetID
                    paperPos.account = accountInfo
                    paperPos.symbolInfo = option
                    paperPos.amount = paperAmount
                    paperPos.price = price.toBigDecimalSafe() ?: paperPos.defaultPrice
                    paperPos.operationType = paperOperationType
                    paperPos.interestRatePercent = ManagersHolder.optionsSettings.rate
                    paperPos.currency = ManagersHolder.optionsSettings.currency
                    val seriesParams = OptionSeriesParams()
                    seriesParams.timeToExpiry = ManagersHolder.optionsSettings.expiry
                    seriesParams.strike = ManagersHolder.optionsSettings.strike
                    seriesParams.type = OptionGreeksType.VOLATILITY_CHANGE
                    val series = OptionSeriesCalculator.calculateSeries(
                        ManagersHolder.optionsSettings.days, listOf(paperPos), seriesParams,
                        ValueWrapper(underlierPrice)
                    )
                    view?.setOptionSeries(
                        series ?: listOf<OptionSeriesData>(),
                        ManagersHolder.optionsSettings.days)
                }
            }
        }
    }

    /**
     * Gain and loss start as NaN, so without option info both show the no-value string. The cross
     * rate converts from the account asset currency (an empty string if there is no asset type) to
     * the option's currency pair.
     */
    private fun calculatePaperPotential() {
        var gain = Double.NaN
        var loss = Double.NaN
        val assetAccountGroup = ManagersHolder.accountManager.assetAccountGroup
        val operationType = paperOperationType
        optionSymbolInfo?.let { symbolInfo ->
            val crossRates = ServerApi.instance.repositoryManager.crossRatesBox
            val fromCurrency = assetAccountGroup.assetType?.currency ?: ""
            val cross = crossRates.getCrossRate(fromCurrency, symbolInfo.currencyPair)
            gain = OptionPricingUtil.instance.calculatePotentialGain(symbolInfo.optionRight,
                operationType,
                symbolInfo.quote.prevDaySettementPrice,
                symbolInfo.strikePrice,
                paperAmount.toDouble(),
                cross,
                symbolInfo.lotSize.toDouble()
            )
            loss = OptionPricingUtil.instance.calculatePotentialLoss(symbolInfo.optionRight,
                operationType,
                symbolInfo.quote.prevDaySettementPrice,
                symbolInfo.strikePrice,
                paperAmount.toDouble(),
                cross,
                symbolInfo.lotSize.toDouble()
            )
        }
        view?.setPotentialGain(formatPotentialValue(gain, assetAccountGroup))
        view?.setPotentialLoss(formatPotentialValue(loss, assetAccountGroup))
    }

    /**
     * Runs on each resume and after a reconnect; it covers everything but the side, title and
     * quantity set in onCreate.
     */
    private fun initAll() {
        populateOptionChart()
        updateOptionInfoData()
        updateUnderlierInfoData()
        showCurrentPriceAndChange()
        calculatePaperPotential()
    }

    /**
     * Undoes what attachView changed on the hosting activity; safe casts make this a no-op for any
     * other activity type.
     */
    override fun detachView() {
        (view?.activity as? MainActivity)?.setDrawerEnabled(true)
        (view?.activity as? MainActivity)?.setToolbarVisible(true)
        ui {
            (view?.activity as? MainActivity)?.refreshOptionChart()
        }
        super.detachView()
    }

    /**
     * Updates only the stored side and the results; the view's side buttons are not reselected
     * here.
     */
    fun pressPaperSide(operationType: Int) {
        paperOperationType = operationType
        calculatePaperPotential()
        setupChart()
    }

    /**
     * Crosshair values come from the underlier for the given interval, which may be null;
     * pressChartCursorHide later restores the normal underlier fields.
     */
    fun pressChartCursor(baseInterval: BaseInterval?) {
        underlierSymbolInfo?.let {
            view?.setCrosshair(prepareChartCrosshairFields.getChartCrosshairInfo(it, baseInterval))
        }
    }

    /**
     * These casts are unchecked, so attaching from an activity that is not MainActivity throws
     * ClassCastException.
     */
    override fun attachView(view: OptionsMasterChartView) {
        super.attachView(view)
        (view.activity as MainActivity).setDrawerEnabled(false)
        (view.activity as MainActivity).setToolbarVisible(false)
        ui {
            (view.activity as MainActivity).openMainMenu()
        }
    }

    /**
     * A null id only shows the loading state and leaves the symbol unset. Side must be set before
     * quantity, and the quantity text is read only after initPaperQuantity has set paperAmount.
     */
    fun onCreate(symbolId: String?) {
        if (symbolId == null) {
            view?.setLoading(true)
            return
        }
        view?.setLoading(false)
        symbolID = SymbolID(symbolId)
        initPaperSide()
        initPaperQuantity()
        view?.setPaperQuantity(quantity)
        view?.setQuantityText(quantity)
        view?.setTitle(optionSymbolInfo?.name ?: "")
    }

    /**
     * Read from the account manager on each access rather than cached.
     */
    val account: Account
        get() = ManagersHolder.accountManager.account

    /**
     * For example, with a lot-size coefficient of 10 and paperAmount 5, the value validated and
     * shown is 50. Without option info or a product type this returns "0".
     */
    var quantity: String
        get() {
            val unitProduct = optionSymbolInfo?.let { symbolInfo ->
                TradingRulesKt.getCheckedProductType(symbolInfo, ManagersHolder.unit, account.assetID)
            }
            val symbolInfo = optionSymbolInfo
            if (unitProduct != null && symbolInfo != null) {
                return TradingRulesKt.validateVolumeToString(
                    symbolInfo,
                    paperAmount.multiply(symbolInfo.lotSizeCoefficient),
                    ManagersHolder.spread,
                    account.assetID,
                    unitProduct,
                    true
                )
            }
            return BigDecimal.ZERO.toString()
        }
        set(value) {
            val unitProduct = optionSymbolInfo?.let { symbolInfo ->
                TradingRulesKt.getCheckedProductType(symbolInfo, ManagersHolder.unit, account.assetID)
            }
            val symbolInfo = optionSymbolInfo
            paperAmount = if (unitProduct != null && symbolInfo != null) {
                Utils.INSTANCE.validateVolume(
                    value.getBigDecimal(),
                    symbolInfo,
                    ManagersHolder.spread,
                    account.assetID,
                    unitProduct,
                    true
                ).divideSafe(symbolInfo.lotSizeCoefficient)
            } else {
                BigDecimal.ZERO
            }
            calculatePaperPotential()
            setupChart()
        }

    /**
     * Toggles the order entry panel. If there is no option info, nothing happens and the menu
     * state stays as it is.
     */
    fun pressOrderEntry() {
        optionSymbolInfo?.let { symbolInfo ->
            when (currentMarketOperationMenuType) {
                MarketOperationMenuType.OE -> {
                    view?.closeOrderEntry()
                    currentMarketOperationMenuType = MarketOperationMenuType.NONE
                }
                else -> {
                    view?.openOrderEntry(symbolInfo.symbolID.toString())
                    view?.showOrderEntry()
                    currentMarketOperationMenuType = MarketOperationMenuType.OE
                }
            }
        }
    }

    fun pressChartHeader() {
        view?.showChartHeader()
    }

    fun pressChartCursorHide() {
        updateUnderlierInfoData()
        view?.hideChartCursor()
    }

    /**
     * Steps back one screen on the UI thread.
     */
    fun pressBack() {
        ui {
            router.back(1)
        }
    }

    /**
     * Quote events for either symbol are debounced, so a burst becomes one update 300 ms after its
     * last event. The filter compares against the ids current at each event. The chart is not
     * redrawn here because the one-second interval below rebuilds it.
     */
    override fun onResume() {
        initAll()
        mCompositeDisposable.add(EventsManager.observe(QuoteEvent::class.java).filter {
            it.quote.symbolInfo.symbolID == optionSymbolInfo?.symbolID
                    || it.quote.symbolInfo.symbolID == underlierSymbolInfo?.symbolID
        }.debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateOptionInfoData()
                updateUnderlierInfoData()
                showCurrentPriceAndChange()
                calculatePaperPotential()
            })
        // First fires after one second and then once per second, running setupChart on the main
        // thread.
        mCompositeDisposable.add(Observable
            .interval(1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                setupChart()
            })
        mCompositeDisposable.add(EventsManager.observe(SessionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
                processSessionEvents(event)
            })
        // Subscriptions use the ids current at this moment and are released in onPause.
        subscribeSymbols()
    }

    /**
     * Stops all three streams before unsubscribing the symbols, so no late callback redraws the
     * paused screen.
     */
    override fun onPause() {
        mCompositeDisposable.clear()
        unSubscribeSymbols()
    }

}
