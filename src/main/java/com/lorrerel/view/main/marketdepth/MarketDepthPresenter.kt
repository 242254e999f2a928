/*
 * Builds and refreshes a market depth (order book) screen for one selected symbol, and fills a
 * position bar with the account's balance in that symbol. setupDataSource resolves the symbol,
 * moves the server subscriptions to it, creates the PositionsBalance and starts level2Box.
 * onResume then starts a one-second tick. On each tick createMarketDepthList merges the book's
 * quotes with the account's own open orders, sorts each side with QuoteComparator and interleaves
 * bids and asks into marketDepthList, which showList hands to the view. Event bus subscriptions
 * redraw the position bar, close the operation menu and restart the book. onPause drops every
 * subscription, stops the book and empties the own-order lists.
 */
package com.lorrerel.view.main.marketdepth

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.core.models.data.MarketDepthItem
import com.lorrerel.core.models.data.ScreenSize
import com.lorrerel.core.models.data.WatchlistListPressEvent
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.PositionType
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.events2.AccountChangeEvent
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.OrderChangeEvent
import com.lorrerel.profinanceapi.events2.PositionChangeEvent
import com.lorrerel.profinanceapi.events2.ProfitsUpdateEvent
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.PositionsBalance
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.pfix.messages.Quote2Message
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage
import com.lorrerel.profinanceapi.utils.FormatUtil
import com.lorrerel.profinanceapi.utils.NumberFormatter
import com.lorrerel.profinanceapi.utils.extensions.floorToMultiple
import com.lorrerel.profinanceapi.utils.extensions.isNotZero
import com.lorrerel.utils.CurrencyUtil
import com.lorrerel.utils.OrderTypeShortName
import com.lorrerel.utils.enums.MarketOperationMenuType
import com.lorrerel.utils.extensions.ListUtils
import com.lorrerel.utils.extensions.formatValue
import com.lorrerel.utils.extensions.isPhone
import com.lorrerel.utils.extensions.isSamePrice
import com.lorrerel.utils.extensions.isTablet
import com.lorrerel.view.main.MainActivity
import com.lorrerel.view.main.MainRouter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Comparator
import java.util.concurrent.TimeUnit

class MarketDepthPresenter(
    private val context: Context,
    private val router: MainRouter
) : BaseMvpPresenterImpl<MarketDepthView>() {

    /**
     * Prefix of the id given to every quote built from one of the account's orders, so those rows
     * can be told apart from book quotes.
     */
    private val ORDER_QUOTE_ID = "OrderID_"
    private lateinit var mSymbolInfo: SymbolInfo
    /**
     * Holds every subscription made in onResume; onPause clears it, so the next onResume starts
     * with an empty set.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Which operation menu the screen shows: NONE when closed, OE after an order entry menu opens.
     * pressOrderEntry branches on it.
     */
    private var mCurrentMarketOperationMenuType = MarketOperationMenuType.NONE
    /**
     * Quotes built from the account's open asks. scanAllOrdersForMD rebuilds this list and the bid
     * list below from the order cache on every tick, and recalculateL2Ask and recalculateL2Bid add
     * them to the book.
     */
    private var mOwnOrdersAskList: MutableList<Quote2Message> = ArrayList()
    private var mOwnOrdersBidList: MutableList<Quote2Message> = ArrayList()
    /**
     * Created in setupDataSource for the resolved symbol. Every method that reads it needs
     * setupDataSource to have resolved a symbol first, or the lateinit access throws.
     */
    private lateinit var mPositionsBalance: PositionsBalance
    /**
     * Rows the view draws, one bid and one ask per level, with null for a side that has no quote
     * at that level. Guarded by its own monitor: createMarketDepthList replaces it, showList reads
     * it and setupDataSource clears it, each while holding that lock.
     */
    val marketDepthList: MutableList<MarketDepthItem?> = ArrayList()
    /**
     * When true, showList skips the redraw while the list keeps being rebuilt each tick.
     */
    var isStopUpdateList = false
    /**
     * The order id of the row pressed last. An OrderChangeEvent for that id closes the operation
     * menu.
     */
    private var mCurrentOrderModifyID: Long = 0


    /**
     * Orders the quotes of one side, so a negative result puts the first quote above the second.
     * The price direction is taken from first.side, so both quotes must be on the same side, as
     * the recalculate methods ensure. The route decides how equal prices are ranked.
     */
    inner class QuoteComparator(private val route: RouteMessage) : Comparator<Quote2Message> {
        override fun compare(first: Quote2Message, second: Quote2Message): Int {
            // 1) аукцион всегда сверху
            if (first.isAuction && !second.isAuction) return -1
            if (second.isAuction && !first.isAuction) return 1

            // 2) «No Value» всегда снизу
            if (first.isNoValue && !second.isNoValue) return 1
            if (second.isNoValue && !first.isNoValue) return -1

            // 3) Если цены различаются — сначала сравниваем цены
            if (!first.price.isSamePrice(second.price)) {
                // Example for bids: prices 101 and 100 give 100.compareTo(101), which is negative,
                // so 101 is listed first. For asks, 100 against 101 gives a negative result, so
                // 100 is listed first.
                return if (first.side == Quote2Message.Side.BUY) {
                    // Bid (Buy): чем выше цена — тем выше в списке
                    second.price.compareTo(first.price)
                } else {
                    // Ask (Sell): чем ниже цена — тем выше в списке
                    first.price.compareTo(second.price)
                }
            }

            // 4) Цены совпадают — работаем в зависимости от типа маршрута
            return if (route.isTrade()) {
                // volume — больше = выше
                second.volume.compareTo(first.volume)
            } else {
                // 1) Внешние ордера выше своих
                if (first.isOwn && !second.isOwn) return 1   // наш — ниже
                if (second.isOwn && !first.isOwn) return -1  // внешний — выше

                val firstTs = first.date
                val secondTs = second.date
                // When either date is null, or both dates are equal, the ranking falls through to
                // size.
                if (firstTs != null && secondTs != null && firstTs != secondTs) {
                    // есть таймстемпы и они различаются — приоритет по времени
                    firstTs.compareTo(secondTs)
                } else {
                    // нет таймстемпов или равны — смотрим на size
                    if (first.side == Quote2Message.Side.BUY) {
                        second.size.compareTo(first.size) // BUY: больше size — выше
                    } else {
                        first.size.compareTo(second.size) // SELL: меньше size — выше
                    }
                }
            }
        }
    }

    /**
     * On a phone the activity's menu is hidden while this screen is attached; detachView resets it
     * and shows it again.
     */
    override fun attachView(view: MarketDepthView) {
        super.attachView(view)
        isPhone {
            (view.activity as MainActivity).setMenuVisible(false)
            (view.activity as MainActivity).updateMenu()
        }
    }

    /**
     * Rows that are not clickable (the no-value rows) are ignored. An own order opens its order or
     * position details. Any other row opens an order entry menu prefilled with that row's price,
     * but only when the symbol's trading check passes for the current account.
     */
    fun pressMarketDepthItem(marketDepthItem: MarketDepthItem) {
        if (!marketDepthItem.clickable) return

        if (marketDepthItem.own) {
            orderModify(marketDepthItem.orderId)
        } else {
            // Throws if no account is in the session.
            val account = AppSession.AccountSession.account!!
            if (mSymbolInfo.isTradingAllowed(
                    3,
                    account
                )
            ) {
                view?.createOrderEntryMenu(marketDepthItem.price, mSymbolInfo.symbolID.toString())
                view?.openMarketOperationMenu()
                mCurrentMarketOperationMenuType = MarketOperationMenuType.OE
            }
        }
        // Set for every clickable row, own or not, so the OrderChangeEvent handler in onResume can
        // close the menu when that order changes.
        mCurrentOrderModifyID = marketDepthItem.orderId
    }

    /**
     * Closes the operation menu state. The router is asked to go back with different arguments on
     * a tablet than on a phone.
     */
    fun backPress() {
        mCurrentMarketOperationMenuType = MarketOperationMenuType.NONE
        isTablet {
            router.back(1, 2)
        }
        isPhone {
            router.back(1)
        }
    }

    /** The symbol header opens the symbol's info (a phone's full screen) where the account's rules allow it. */
    fun pressSymbol() {
        isPhone {
            if (ServerApi.repositoryManager.dataCache.account?.rules?.allowSymbolInfo == true) router.openInstrumentDetails()
        }
    }

    /**
     * Order entry button: toggles the menu when order entry is already open, and opens it with no
     * preset price when nothing is open.
     */
    fun pressOrderEntry() {
        when (mCurrentMarketOperationMenuType) {
            MarketOperationMenuType.OE -> {
                view?.closeMarketOperationMenu()
                mCurrentMarketOperationMenuType = MarketOperationMenuType.NONE
            }

            MarketOperationMenuType.NONE -> {
                view?.createOrderEntryMenu(null, mSymbolInfo.symbolID.toString())
                view?.openMarketOperationMenu()
                mCurrentMarketOperationMenuType = MarketOperationMenuType.OE
            }

            else -> {
                // Another menu type is open: its content is replaced by order entry, and the menu
                // is not opened again.
                view?.createOrderEntryMenu(null, mSymbolInfo.symbolID.toString())
                mCurrentMarketOperationMenuType = MarketOperationMenuType.OE
            }
        }
    }

    /**
     * setupDataSource runs first so that mSymbolInfo and mPositionsBalance exist before any of the
     * subscriptions below can touch them.
     */
    override fun onResume() {
        setupDataSource()

        // Ticks at once and then every 1000 ms. The list is rebuilt before observeOn, so off the
        // main thread, and only the redraw in showList runs on the main thread.
        mCompositeDisposable.add(Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .map { createMarketDepthList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showList() })

        mCompositeDisposable.add(EventBus.observe(SessionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                processSessionEvents(it)
            })

        mCompositeDisposable.add(EventBus.observe(ProfitsUpdateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A profits update resets the balance and then redraws the bar.
                recalculatePositionsBalance()
                showPositionBarData()
            })

        mCompositeDisposable.add(EventBus.observe(OrderChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Closes the menu only when the changed order is the one whose row was pressed
                // last.
                mCurrentOrderModifyID.let { id ->
                    if (id == it.order.id) {
                        view?.closeMarketOperationMenu()
                        mCurrentMarketOperationMenuType = MarketOperationMenuType.NONE
                    }
                }
            })

        mCompositeDisposable.add(EventBus.observe(AccountChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An account change recomputes the balance for the current session account and
                // symbol, then redraws the bar.
                setNewDataToPositionsBalanse()
                showPositionBarData()
            })

        // A position change only recomputes the balance. The bar is redrawn by the next event that
        // calls showPositionBarData.
        mCompositeDisposable.add(
            EventBus.observe(PositionChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setNewDataToPositionsBalanse() })

        // A watchlist press re-resolves the selected symbol and moves subscriptions and the book
        // to it.
        mCompositeDisposable.add(
            EventBus.observe(WatchlistListPressEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setupDataSource() })
    }

    /**
     * Maps the sign of the P/L value to a colour attribute: positive, negative, or zero.
     */
    private fun getNumberColor(value: Double): Int {
        return when {
            value > 0 -> R.attr.color_default_positive
            value < 0 -> R.attr.color_market_depth_ask_price_background
            else -> R.attr.color_market_depth_position_bar_disabled
        }
    }

    /**
     * Does nothing when the order is not in the cache. An order that is not activated goes through
     * modifyOpenOrder; an activated order opens its own details.
     */
    private fun orderModify(orderID: Long) {
        val order = ServerApi.repositoryManager.dataCache.orders[orderID]
        if (order != null) {
            if (!order.isActivated)
                modifyOpenOrder(order) else router.showOrderDetails(
                order,
                72,
                "MarketDepthFragment"
            )
        }
    }

    /**
     * After a reconnect ends, the book is restarted for the current symbol. Every other session
     * state is ignored.
     */
    private fun processSessionEvents(event: SessionEvent) {
        when (event.type) {
            ConnectionState.END_OF_RECONNECT -> {
                val level2Box = ServerApi.repositoryManager.level2Box
                level2Box.start(mSymbolInfo)
            }

            else -> {}
        }
    }

    /**
     * If an order is cached under this order's positionID, that linked order's details are shown
     * instead. Otherwise the order is treated as a stop loss or take profit of a position.
     */
    private fun modifyOpenOrder(order: Order) {
        val linkedOrder = ServerApi.repositoryManager.dataCache.orders[order.positionID]
        if (linkedOrder != null) router.showOrderDetails(
            linkedOrder,
            72,
            "MarketDepthFragment"
        ) else modifyPosition(order)
    }

    private fun modifyPosition(order: Order) {
        val positions = ServerApi.repositoryManager.dataCache.positions
        for (position in positions.values) {
            // The first position whose stop loss or take profit id is this order's id is opened.
            // If no position matches, nothing happens.
            if (position.stopLossOrderId == order.id || position.takeProfitOrderId == order.id) {
                router.showPositionDetails(
                    position,
                    72
                )
                break
            }
        }
    }

    /**
     * Turns one cached order into a book quote on the matching side. The quote carries the order
     * as its operation, which createLevel2Holder uses for the type label and the order id.
     */
    private fun putOrderToList(mo: Order, symbolInfo: SymbolInfo) {
        // Orders of another instrument or another account are left out
        if (mo.symbolID.matches(symbolInfo.symbolID) and (mo.accountId == AppSession.AccountSession.account!!.accountId)) {
            val quote = Quote2Message().apply {
                val stoppedPrice = mo.price2
                // Order type 4 with a positive price2 uses price2. Every other order is placed at
                // its price.
                price =
                    if (mo.orderType != 4 || stoppedPrice == null || stoppedPrice <= BigDecimal.ZERO) mo.price.toDouble() else stoppedPrice.toDouble()

                positionId = mo.positionId

                // The open part, in lots as the book's sizes (formatSize shows them in units):
                // quantity 5 and filled 2 give 3; a filled order's is 0, and zero rows are dropped.
                size = mo.quantity.toDouble() - mo.filledAmount.toDouble()

                route = mo.route
                // The account's orders are own rows: they keep their raw price in formatPrice
                // and rank below external quotes at the same price.
                isOwn = true
                id = ORDER_QUOTE_ID + mo.id.toString()
                kind = mo.orderType
                operation = mo
                isEditable = true
            }

            // Orders for which isBuy() is true join the bids; all others join the asks.
            if (mo.isBuy()) {
                quote.side = Quote2Message.Side.BUY
                mOwnOrdersBidList.add(quote)
            } else {
                quote.side = Quote2Message.Side.SELL
                mOwnOrdersAskList.add(quote)
            }
        }
    }

    /**
     * Fills the bar with placeholder dashes and disabled colours when there is no net position.
     * The multiple-position type also gets the break-even title, highlighting and its own colours.
     */
    private fun setDefaultValueInPositionsBar(type: Byte) {
        view?.setPrice("---")
        view?.setQuantityBuy("---")
        view?.setQuantitySell("---")
        view?.setPl("---")

        view?.setQuantityBuyColor(R.attr.color_market_depth_position_bar_disabled)
        view?.setPlColor(R.attr.color_market_depth_position_bar_disabled)
        // The type byte is compared with the enum's ordinal, so marketStatus must use
        // PositionType's declaration order.
        if (type == PositionType.MULTIPLE_POSITION.ordinal.toByte()) {
            view?.setPriceTitle(R.string.mardep_b_even)
            view?.setHighlighted(true)
            view?.setPriceColor(R.attr.color_default_blue)
            view?.setQuantitySellColor(R.attr.color_market_depth_ask_price_background)
        } else {
            view?.setPriceTitle(R.string.mardep_price)
            view?.setHighlighted(false)
            view?.setPriceColor(R.attr.color_market_depth_position_bar_disabled)
        }
    }

    /**
     * Fills the bar from mPositionsBalance. For the multiple-position type it shows the average
     * price and the buy and sell quantities. Otherwise it shows the weighted average price and
     * puts the P/L in the buy field.
     */
    private fun setValueToPositionsBar(type: Byte) {

        if (type == PositionType.MULTIPLE_POSITION.ordinal.toByte()) {

            val lastPrice = mPositionsBalance.averagePrice
            val priceAccuracy = mSymbolInfo.getPriceAccuracy(lastPrice)
            val buysDecimal = mPositionsBalance.buyLots
            val sellsDecimal = mPositionsBalance.sellLots

            view?.setPriceTitle(R.string.mardep_b_even)
            view?.setPrice(lastPrice.formatValue(priceAccuracy))
            view?.setQuantityBuy(formatAmount(buysDecimal, mSymbolInfo))
            view?.setQuantitySell(formatAmount(sellsDecimal, mSymbolInfo))
            view?.setHighlighted(true)
            view?.setPriceColor(R.attr.color_market_depth_bid_price_background)
            view?.setQuantitySellColor(R.attr.color_market_depth_ask_price_background)

            val containsBuy = buysDecimal.compareTo(BigDecimal.ZERO) > 0
            val containsSell = sellsDecimal.compareTo(BigDecimal.ZERO) > 0

            // Colour of the buy quantity: purple when both sides hold lots, the bid colour for
            // buys only, the ask colour for sells only. With neither side, only the sell colour is
            // reset to disabled.
            when {
                containsBuy and containsSell -> {
                    view?.setQuantityBuyColor(R.attr.color_default_purple)
                }

                containsBuy -> {
                    view?.setQuantityBuyColor(R.attr.color_market_depth_bid_price_background)
                }

                containsSell -> {
                    view?.setQuantityBuyColor(R.attr.color_market_depth_ask_price_background)
                }

                else -> {
                    view?.setQuantitySellColor(R.attr.color_market_depth_position_bar_disabled)
                }
            }
        } else {
            val buysDecimal = mPositionsBalance.buyLots
            val sellsDecimal = mPositionsBalance.sellLots
            val lotsDecimal = buysDecimal.add(sellsDecimal)

            val amountDecimal =
                buysDecimal.multiply(
                    BigDecimal(
                        mPositionsBalance.buyPrice.toString()
                    )
                )
            val amountSell =
                sellsDecimal.multiply(
                    BigDecimal(
                        mPositionsBalance.sellPrice.toString()
                    )
                )

            val netAmount = amountDecimal.add(amountSell)
            // Weighted average entry price: buy 2 lots at 100.5 gives 201.0, sell 1 lot at 99
            // gives 99.0, so (201.0 + 99.0) / 3 = 100.0. The result keeps the numerator's scale,
            // rounded HALF_EVEN.
            val averagePrice = netAmount.divide(lotsDecimal, RoundingMode.HALF_EVEN)

            val priceAccuracy = mSymbolInfo.getPriceAccuracy(averagePrice)
            val pnl = mPositionsBalance.pnL

            view?.setPriceTitle(R.string.mardep_price)
            view?.setPrice(FormatUtil.formatNumber(averagePrice, priceAccuracy.toInt(), priceAccuracy.toInt(), false))
            // the positions' P/L is in the account's currency (the asset group's, to which the Scheduler converts it)
            val currency = AppSession.AccountSession.account!!.assetGroup?.assetType?.name
            // The P/L is shown with two decimals and the currency code, in the field that
            // showPositionBarData titles as P/L for this type.
            view?.setQuantityBuy(CurrencyUtil.getCurrencyWithCode(currency, NumberFormatter.formatDouble(pnl.toDouble(), 2, 2, true)))

            view?.setHighlighted(false)
            // Zero gives disabled colours, a loss gives the ask colour and a profit gives the bid
            // colour, for both the price and the P/L field.
            if (pnl.compareTo(BigDecimal.ZERO) <= 0) {
                if (pnl.compareTo(BigDecimal.ZERO) == 0) {
                    view?.setPriceColor(
                        R.attr.color_market_depth_position_bar_disabled
                    )
                    view?.setQuantityBuyColor(R.attr.color_market_depth_position_bar_disabled)
                } else if (pnl.compareTo(BigDecimal.ZERO) < 0) {
                    view?.setPriceColor(
                        R.attr.color_market_depth_ask_price_background
                    )
                    view?.setQuantityBuyColor(R.attr.color_market_depth_ask_price_background)
                }
            } else {
                view?.setPriceColor(
                    R.attr.color_market_depth_bid_price_background
                )
                view?.setQuantityBuyColor(R.attr.color_market_depth_bid_price_background)
            }
        }

        // The total value uses the account's asset precision, or 2 when it has none. The callback
        // receives the numeric value so the colour follows its sign through getNumberColor.
        val accountGroup = AppSession.AccountSession.account!!.assetGroup
        val amountAccuracy = accountGroup?.assetPrecision ?: 2
        view?.setPl(
            mPositionsBalance.value.formatValue(amountAccuracy) { value ->
                val color = getNumberColor(value)
                view?.setPlColor(color)
            })
    }

    /**
     * Chooses the titles and sell field visibility by type, then fills real values only when the
     * net lots are not zero.
     */
    private fun showPositionBarData() {
        val type = mSymbolInfo.assetInfo.marketStatus
        val multiple = type == PositionType.MULTIPLE_POSITION.ordinal.toByte()
        view?.setQuantityBuyTitle(if (multiple) R.string.mardep_qty_buy else R.string.mardep_pl)
        view?.setVisibleQtySell(multiple)
        // A zero net position shows placeholders even when buy and sell lots are held.
        if (mPositionsBalance.netLots.isNotZero()) {
            setValueToPositionsBar(type)
        } else {
            setDefaultValueInPositionsBar(type)
        }
    }

    /**
     * Turns one quote into a row, or returns null when the quote is null, and that null row stays
     * in the list as an empty cell. maxSizeVariant is the largest size in the whole list, shared
     * by all rows.
     */
    private fun createLevel2Holder(
        quote: Quote2Message?, maxSizeVariant: Double
    ): MarketDepthItem? {
        return quote?.let {
            MarketDepthItem().apply {
                return this.apply {
                    text = formatPrice(it)
                    side = it.side
                    size = it.size
                    sizeVariant = formatSize(it.size)
                    maxSize = maxSizeVariant
                    // No-value rows cannot be pressed, so pressMarketDepthItem ignores them.
                    clickable = !it.isNoValue
                    text = when {
                        // An auction quote's own price is overwritten with the symbol's last trade
                        // price. The row text and this.price below both use that price.
                        it.isAuction -> {
                            it.price = mSymbolInfo.tradeInfo.lastPrice.toDouble()
                            String.format(
                                context.getString(R.string.market_depth_auction_name),
                                formatPrice(it)
                            )
                        }
                        it.isNoValue -> StringManager.getString(R.string.no_value_one)
                        else -> formatPrice(it)
                    }
                    this.price = it.price
                    this.own = it.isOwn
                    // Only quotes built from orders carry an operation, so only own rows get an
                    // order label and an order id.
                    it.operation?.let { marketOperation ->
                        orderText = context.getString(
                            OrderTypeShortName.instance.getOrderTypeShortNameID(marketOperation as Order)
                        )
                        orderId = marketOperation.id
                    }
                }
            }
        }
    }

    /**
     * Own rows show the order's raw price. Book quotes go through getSpreadedPrice with the
     * quote's side. A null quote gives null.
     */
    private fun formatPrice(quote: Quote2Message?) =
        quote?.let {
            val price = if (it.isOwn) it.price else
                ServerApi.repositoryManager.quoteUpdater.getSpreadedPrice(
                    mSymbolInfo,
                    it.price,
                    it.side.toInt()
                )
            mSymbolInfo.formatPrice(price)
        }

    /**
     * In lots mode the amount is shown with lotStepPrecision. Otherwise it is multiplied by
     * lotSize and shown with qtyStepPrecision.
     */
    private fun formatAmount(amount: BigDecimal, symbolInfo: SymbolInfo): String {
        return if (AppSession.AccountSession.isLotsMode()) {
            FormatUtil.formatNumber(amount, symbolInfo.lotStepPrecision, symbolInfo.lotStepPrecision, false)
        } else {
            FormatUtil.formatBigNumber(
                amount.multiply(symbolInfo.lotSize).toDouble(),
                symbolInfo.qtyStepPrecision,
                symbolInfo.qtyStepPrecision,
                false
            )
        }
    }

    /**
     * Null when the size is null or the symbol has no lot size coefficient.
     */
    private fun formatSize(value: Double?): String? = value?.let {
        val si = mSymbolInfo
        val amountAccuracy = si.assetInfo.precision
        val lotsCoeff = si.lotSizeCoefficient ?: return null
        if (AppSession.AccountSession.isLotsMode()) {
            // In both modes the size is multiplied by the coefficient and passed through
            // floorToMultiple with lotSize. Only the formatting differs: lots mode uses the tick
            // size step and the asset precision.
            val numberWithoutExponent =
                BigDecimal.valueOf(it).multiply(lotsCoeff).floorToMultiple(si.lotSize).toDouble()
            FormatUtil.formatFixedStep(numberWithoutExponent, si.tickSize.toDouble(), amountAccuracy)
        } else {
            val numberWithoutExponent =
                BigDecimal.valueOf(it).multiply(lotsCoeff).floorToMultiple(si.lotSize).toDouble()
            val fractionDigits = si.qtyStepPrecision
            val precision = si.qtyStepPrecision
            FormatUtil.formatBigNumber(numberWithoutExponent, fractionDigits, precision, false)
        }
    }

    /**
     * Ask side of the book, with the account's own asks added. When the symbol's route is not in
     * the route cache, an empty list is returned and no asks are shown.
     */
    @Synchronized
    private fun recalculateL2Ask(): List<Quote2Message> {
        val unsortedAsks: MutableList<Quote2Message> = ArrayList()
        val mRouteData = ServerApi.repositoryManager.dataCache.routes
        // The route drives the tie rules in QuoteComparator.
        val mRoute = mRouteData[mSymbolInfo.routeInfo.routeID] ?: return unsortedAsks

        val asks = ServerApi.repositoryManager.level2Box.level2Asks
        unsortedAsks.addAll(asks)

        unsortedAsks.addAll(mOwnOrdersAskList)

        // Quotes with zero size are dropped before sorting
        val filteredByPrice = unsortedAsks
            .filter { it.size.isNotZero() }
            .sortedWith(QuoteComparator(mRoute))
            .toMutableList()
        return filteredByPrice
    }

    /**
     * Same as recalculateL2Ask for the bid side, using the own bids.
     */
    @Synchronized
    private fun recalculateL2Bid(): List<Quote2Message> {
        val unsortedBids: MutableList<Quote2Message> = ArrayList()
        val mRouteData = ServerApi.repositoryManager.dataCache.routes
        val mRoute = mRouteData[mSymbolInfo.routeInfo.routeID] ?: return unsortedBids
        val bids = ServerApi.repositoryManager.level2Box.level2Bids

        unsortedBids.addAll(bids)

        unsortedBids.addAll(mOwnOrdersBidList)

        // Quotes with zero size are dropped before sorting
        val filteredByPrice = unsortedBids
            .filter { it.size.isNotZero() }
            .sortedWith(QuoteComparator(mRoute))
            .toMutableList()
        return filteredByPrice
    }

    /**
     * Rebuilds both own-order lists from scratch, so orders that were filled or removed since the
     * last tick drop out. Orders whose open size is zero are dropped later by the size filter.
     */
    private fun scanAllOrdersForMD() {
        mOwnOrdersAskList.clear()
        mOwnOrdersBidList.clear()
        val symbolInfo = mSymbolInfo
        val orders = ServerApi.repositoryManager.dataCache.orders
        for (mo in orders.values) {
            putOrderToList(mo, symbolInfo)
        }
    }

    /**
     * Empties the own-order lists when the screen pauses.
     */
    private fun clearData(){
        mOwnOrdersAskList.clear()
        mOwnOrdersBidList.clear()
    }


    /**
     * Runs on every tick. The own orders are rescanned, each side is sorted, and the two sides are
     * interleaved as bid 0, ask 0, bid 1, ask 1 and so on, with getOrNull giving null where a side
     * has fewer levels.
     */
    @Synchronized
    private fun createMarketDepthList() {
        val unsortedBids: MutableList<Quote2Message?> = mutableListOf()
        val unsortedAsks: MutableList<Quote2Message?> = mutableListOf()
        val combined: MutableList<Quote2Message?> = mutableListOf()
        // Holding the list's lock for the whole rebuild keeps showList and setupDataSource from
        // touching marketDepthList half way through.
        synchronized(marketDepthList) {
            scanAllOrdersForMD()

            unsortedBids.addAll(recalculateL2Bid())
            unsortedAsks.addAll(recalculateL2Ask())


            val qtyLevels = if (unsortedBids.size > unsortedAsks.size)
                unsortedBids.size
            else
                unsortedAsks.size


            // Bid and ask of the same level go one after another
            for (i in 0..qtyLevels) {
                combined.add(unsortedBids.getOrNull(i))
                combined.add(unsortedAsks.getOrNull(i))
            }

            // The largest size among all rows, with null rows counted as 0.0. It is 0.0 when both
            // sides are empty.
            val maxVol = combined.maxByOrNull { it?.size ?: 0.0 }?.size ?: 0.0

            combined.map {
                createLevel2Holder(it, maxVol)
            }.toMutableList().let {
                // marketDepthList is a val, so the same list object is passed to replaceContent
                // and the view keeps its reference to it.
                ListUtils.replaceContent(marketDepthList, it)
            }
        }
    }

    /**
     * Clears the rows, then drops the subscriptions of the previous symbol, if one was set. The
     * symbol is looked up from the selection; when the selection is not a SymbolID, or the symbol
     * is not cached, nothing more happens and mSymbolInfo keeps its old value.
     */
    private fun setupDataSource() {

        synchronized(marketDepthList) { marketDepthList.clear() }

        if (this::mSymbolInfo.isInitialized) {
            ServerApi.repositoryManager.subscribeBox.unsubscribeAllInstruments(
                mSymbolInfo.symbolID, this
            )
            ServerApi.repositoryManager.subscribeBox.unsubscribeLevel3(
                mSymbolInfo.symbolID, this
            )
        }

        val selectedScreenSize = ScreenSize.getSelected()
        if (selectedScreenSize is SymbolID) {
            val symbolInfo = ServerApi.repositoryManager.dataCache.symbolInfos
                .get(selectedScreenSize)

            // mPositionsBalance must be created before it is recalculated and shown, and both need
            // mSymbolInfo set just above.
            symbolInfo?.let {
                mSymbolInfo = it

                ServerApi.repositoryManager.subscribeBox.subscribeAllInstruments(
                    mSymbolInfo.symbolID, this
                )
                ServerApi.repositoryManager.subscribeBox.subscribeLevel3(
                    mSymbolInfo.symbolID, this
                )

                mPositionsBalance = PositionsBalance(mSymbolInfo)
                setNewDataToPositionsBalanse()
                showPositionBarData()

                val level2Box = ServerApi.repositoryManager.level2Box
                // The book starts only after the symbol's subscriptions are made.
                level2Box.start(mSymbolInfo)

                view?.setHighlighted(mSymbolInfo.isActive)
                view?.setTitle(mSymbolInfo.fullSymbolName)

                setNewSymbolInfo()
            }
        }
    }

    private fun setNewSymbolInfo() {
        mSymbolInfo?.let {
            view?.createDataSource(it.symbolID)
        }
    }

    /**
     * Recomputes the balance for the session account and the current symbol. It throws if no
     * account is in the session, or if no symbol has been resolved yet.
     */
    private fun setNewDataToPositionsBalanse() {
        val accountID: Int = AppSession.AccountSession.account!!.accountId
        val symbolID: SymbolID = mSymbolInfo.symbolID
        mPositionsBalance.recalculate(accountID, symbolID)
    }

    /**
     * Runs on the main thread and redraws under the list's lock, so the view never reads a
     * half-rebuilt list.
     */
    @Synchronized
    private fun showList() {
        if (isStopUpdateList) return
        synchronized(marketDepthList) {
            view?.updateAllList()
        }
    }

    private fun recalculatePositionsBalance() {
        mPositionsBalance.reset()
    }

    /**
     * Removes the subscriptions of the current symbol. This needs a symbol to have been resolved,
     * or the lateinit access throws.
     */
    override fun detachView() {
        isPhone {
            (view?.activity as? MainActivity)?.resetMenu()
            (view?.activity as? MainActivity)?.setMenuVisible(true)
        }

        ServerApi.repositoryManager.subscribeBox.unsubscribeAllInstruments(
            mSymbolInfo.symbolID, this
        )

        ServerApi.repositoryManager.subscribeBox.unsubscribeLevel3(
            mSymbolInfo.symbolID, this
        )
        super.detachView()
    }

    /**
     * Disposes every onResume subscription, including the one-second tick. clear() keeps the
     * container reusable for the next onResume.
     */
    override fun onPause() {
        mCompositeDisposable.clear()
        // The book is stopped here and started again by setupDataSource on the next resume.
        ServerApi.repositoryManager.level2Box.stop()
        clearData()
        // the next view opens with its order entry closed
        mCurrentMarketOperationMenuType = MarketOperationMenuType.NONE
    }
}
