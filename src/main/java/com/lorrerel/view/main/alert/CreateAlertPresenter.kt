/*
 * Drives the create-or-edit alert screen. The alert itself lives in AlertOperationPresenter, and
 * this class reads it back through getAlert() on every use. attachView hooks this presenter into
 * that presenter's callbacks, and detachView sets them back to null. onCreate chooses create or
 * edit mode from dataCache.alertsMap, then initAlertData builds the form, subscribes to the
 * alert's instrument and enables the action button through isAlertInit. Changing the instrument
 * with addInstrument disables the button, then re-runs initialisation either at once or when the
 * matching InstrumentNewEvent arrives. onResume subscribes to quote and instrument events, and
 * onDestroy releases them together with the instrument subscriptions.
 */
package com.lorrerel.view.main.alert

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.dynobject.DynamicObject
import com.lorrerel.core.models.data.KeyItem
import com.lorrerel.core.processors.PrepareQuoteInfoFields
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.boxes.DataCache
import com.lorrerel.profinanceapi.events2.InstrumentNewEvent
import com.lorrerel.profinanceapi.events2.QuoteEvent
import com.lorrerel.profinanceapi.models.enums.EAlertImportance
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.profinanceapi.utils.SequenceCounter
import com.lorrerel.utils.PFSHelper
import com.lorrerel.utils.extensions.ListUtils
import com.lorrerel.utils.extensions.AlertTextKt.generateMessage
import com.lorrerel.utils.extensions.AlertTextKt.getImportanceColor
import com.lorrerel.view.main.MainRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class CreateAlertPresenter(
    private val router: MainRouter,
    private val alertOperationPresenter: AlertOperationPresenter,
    private val prepareQuoteInfoFields: PrepareQuoteInfoFields,
    private val context: Context
) : BaseMvpPresenterImpl<CreateAlertView>() {

    /**
     * Header quote fields, refilled in place by updateHeaderAlertInfoData, so a view holding this
     * list sees the new rows after updateQuoteInfo.
     */
    val symbolInformationList = mutableListOf<KeyItem>()
    /**
     * The entries of alertObjectsAll whose predicate() is currently true, kept in that list's
     * order and refilled in place rather than replaced.
     */
    val alertObjects = mutableListOf<DynamicObject>()
    /**
     * Lazy, so the eleven getters first run when the refresh callback or initAlertData filters
     * this list.
     */
    private val alertObjectsAll by lazy {
        listOf(
            alertOperationPresenter.getFirstAlertObject(),
            alertOperationPresenter.getSecondAlertObject(),
            alertOperationPresenter.getThirdAlertObject(),
            alertOperationPresenter.getFourthAlertObject(),
            alertOperationPresenter.getFifthAlertObject(),
            alertOperationPresenter.getSixthAlertObject(),
            alertOperationPresenter.getSeventhAlertObject(),
            alertOperationPresenter.getEighthAlertObject(),
            alertOperationPresenter.getNinthAlertObject(),
            alertOperationPresenter.getTenthAlertObject(),
            alertOperationPresenter.getEleventhAlertObject()
        )
    }

    /**
     * Must be set through initTargetFragment before the select-instrument or open-trade callbacks
     * fire; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mTargetFragment: WeakReference<Fragment>
    /**
     * The symbol most recently chosen in addInstrument, or recorded for an existing alert;
     * initAlertData rebuilds the alert with withSymbolID when it differs from the alert's own
     * symbol.
     */
    private var mChangedSymbolID: SymbolID? = null
    /**
     * While true, initAlertData returns at once; setAlertInit keeps the action button's enabled
     * state in step with it.
     */
    private var isAlertInit: Boolean = false
    private var isCreateAlertPanel: Boolean = true
    /**
     * Id of the pending full-info request, or null once its InstrumentNewEvent has been handled.
     */
    private var mInstrumentFullInfoRequestId: Int? = null
    private val mCompositeDisposable = CompositeDisposable()
    private val dataCache: DataCache = ServerApi.getInstance().dataCache
    /**
     * Main-looper handler used for the delayed re-enable in initAlertData; onDestroy removes
     * anything still queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun attachView(view: CreateAlertView) {
        super.attachView(view)
        with(alertOperationPresenter) {
            setOnRefreshAlerts {
                // Clear plus addAll keeps the same list instance, so the view's reference to
                // alertObjects stays valid.
                alertObjects.clear()
                alertObjects.addAll(alertObjectsAll.filter { it.predicate() })

                view.refreshAlerts()
                checkErrors()
            }
            setOnAlertCreated { view.onAlertChanged() }
            setOnSelectInstrument {
                router.openInstrumentSearch(arrayListOf(), 1, mTargetFragment)
            }
            setOnOpenTrade {
                // Opens the trade screen only when the alert has symbolInfo; it uses the bound
                // order's symbolID when an order exists and falls back to the alert's symbol
                // otherwise.
                getAlert().symbolInfo?.let {
                    //Если alert image связан с каким либо ордером, то открываем экран с конкретным ордером
                    with(getAlert().getOrder()) {
                        router.openTradeScreen(
                            this?.symbolID ?: it.symbolID,
                            71,
                            callType = 1,
                            callerTag = "CreateAlertFragment",
                            order = this,
                            targetFragment = mTargetFragment
                        )
                    }
                }
            }
            setOnClearAlert { getAlert().reset() }
            setOnAlertTypeChanged {
                checkErrors()
            }
            setOnApplyAlert {
                // Runs generateMessage on the alert before checkErrors and onAlertChanged read it.
                generateMessage(getAlert())
                checkErrors()
                view.onAlertChanged()
            }
            setOnDeleteAlert {
                // The icon is updated before setActionButtonColor, which writes the header colour
                // and then calls onAlertChanged.
                updateAlertImportanceColor()
                setActionButtonColor()
            }
        }
    }

    /**
     * Sets these callbacks to null before super.detachView, so they stop reaching the view that
     * was passed to attachView.
     */
    override fun detachView() {
        with(alertOperationPresenter) {
            setOnRefreshAlerts(null)
            setOnAlertCreated(null)
            setOnSelectInstrument(null)
            setOnOpenTrade(null)
            setOnApplyAlert(null)
            setOnDeleteAlert(null)
        }
        super.detachView()
    }

    fun onCreate(alertId: Int?) {
        // A null alertId, or one missing from alertsMap, gives the create panel; an id found there
        // gives the edit panel.
        isCreateAlertPanel = alertId !in dataCache.alertsMap
        if (AppSession.accountSession.accountInfo == null) {
            // Without account info the screen closes and no alert data is initialised.
            backPress()
        } else {
            setOperationType(isCreateAlertPanel)
            alertOperationPresenter.setAlertId(alertId)

            initAlertData()
        }
    }

    fun initTargetFragment(targetFragment: WeakReference<Fragment>) {
        this.mTargetFragment = targetFragment
    }

    private fun subscribeInstrument(symbolInfo: SymbolInfo) {
        with(ServerApi.getInstance().subscribeBox) {
            // Subscribes only the levels not already subscribed, with this presenter as the
            // subscriber; unsubscribeInstrument removes both levels unconditionally.
            if (!isSubscribeLevel1(symbolInfo.symbolID)) {
                subscribeAllInstruments(symbolInfo.symbolID, this@CreateAlertPresenter)
            }
            if (!isSubscribeLevel3(symbolInfo.symbolID)) {
                subscribeLevel3(symbolInfo.symbolID, this@CreateAlertPresenter)
            }
        }
    }

    private fun unsubscribeInstrument(symbolInfo: SymbolInfo) {
        ServerApi.getInstance().subscribeBox.let {
            it.unsubscribeAllInstruments(symbolInfo.symbolID, this)
            it.unsubscribeLevel3(symbolInfo.symbolID, this)
        }
    }

    override fun onResume() {
        updateHeaderAlertInfoData()
        // Clearing first stops repeated resumes from stacking duplicate subscriptions.
        mCompositeDisposable.clear()

        // Keeps only quotes for the alert's symbol; the 300 ms debounce turns a burst of quotes
        // into one update, delivered on the main thread 300 ms after the last quote.
        mCompositeDisposable.add(
            EventBus.observe(QuoteEvent::class.java)
                .filter { ex -> ex.quote.symbolInfo.symbolID == alertOperationPresenter.getAlert().symbolID }
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A new alert that is not yet initialised gets set up on its first quote.
                    if (!isAlertInit && alertOperationPresenter.getAlert().isNewAlert()) {
                        initAlertData()
                    }

                    updateHeaderAlertInfoData()
                }
        )
        mCompositeDisposable.add(
            EventBus.observe(InstrumentNewEvent::class.java)
                .filter { it.responceId == mInstrumentFullInfoRequestId }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mInstrumentFullInfoRequestId = null
                    initAlertData()
                }
        )
    }

    fun onDestroy() {
        alertOperationPresenter.getAlert().symbolInfo?.let { unsubscribeInstrument(it) }

        handler.removeCallbacksAndMessages(null)
        // dispose, unlike the clear in onResume, makes this container dispose anything added to it
        // later.
        mCompositeDisposable.dispose()
    }

    fun backPress() {
        view?.closeScreen()
    }

    /**
     * Idempotent while isAlertInit is true, so callers that want a rebuild call
     * setAlertInit(false) first.
     */
    private fun initAlertData() {
        if (isAlertInit) {
            return
        }
        mChangedSymbolID?.let {
            // The alert is replaced by a copy from withSymbolID, not changed in place, and later
            // lines read the replacement through getAlert().
            if (mChangedSymbolID != alertOperationPresenter.getAlert().symbolID) {
                val changedInstrument = alertOperationPresenter.getAlert().withSymbolID(mChangedSymbolID!!)
                alertOperationPresenter.setAlert(changedInstrument)
            }
        }

        if (isCreateAlertPanel) {
            // Every create-mode run resets the alert, then sets its notification mask and message
            // again.
            alertOperationPresenter.getAlert().reset()
            // notifies as the alert settings say, the notification row's default
            alertOperationPresenter.getAlert().notificationType = AppSession.AccountSession.alertSettings.notificationTypes.fold(0) { mask, id -> mask or id }
            generateMessage(alertOperationPresenter.getAlert())
        }

        ListUtils.replaceContent(alertObjects, alertObjectsAll.filter { it.predicate() }.toMutableList())
        view?.refreshAlerts()
        updateHeaderAlertInfoData()
        checkErrors()
        updateAlertImportanceColor()

        alertOperationPresenter.getAlert().symbolInfo?.let { symbolInfo ->
            subscribeInstrument(symbolInfo)
        }

        // A new alert enables the button at once.
        if (alertOperationPresenter.getAlert().isNewAlert()) {
            setAlertInit(true)
        } else {
            // An existing alert with symbolInfo records its symbol and keeps the button disabled
            // for 2000 ms; one without symbolInfo leaves isAlertInit unchanged.
            alertOperationPresenter.getAlert().symbolInfo?.let {
                //Подписываемся на новый инструмент и блокируем экран
                mChangedSymbolID = it.symbolID
                setAlertInit(false)
                handler.postDelayed({ setAlertInit(true) }, 2000L)
            }
        }
    }

    private fun setOperationType(isCreateAlertPanel: Boolean) {
        if (isCreateAlertPanel) {
            view?.setTitle(context.getString(R.string.menu_title_alerts))
            view?.showCreateAlertPanel()
        } else {
            view?.setTitle(context.getString(R.string.alerts_title_edit_alert))
            view?.showEditAlertPanel()
        }
    }

    private fun updateHeaderAlertInfoData() {
        // Does nothing while the alert has no symbolInfo.
        alertOperationPresenter.getAlert().symbolInfo?.let { symbolInfo ->
            ListUtils.replaceContent(symbolInformationList, prepareQuoteInfoFields.getAlertsQuoteInfoFields(symbolInfo))
            view?.updateQuoteInfo()
        }
    }

    private fun updateAlertImportanceColor() {
        val alertImage = getAlertColor(alertOperationPresenter.getAlert().importance)

        view?.setImportanceIcon(alertImage)
    }

    private fun checkErrors() {
        val alertsErrors = PFSHelper.INSTANCE.getCreateAlertsErrors(alertOperationPresenter.getAlert())
        if (alertsErrors.isNotEmpty()) {
            view?.showErrors(alertsErrors)
        } else {
            view?.hideErrors()
        }
    }

    private fun setActionButtonColor() {
        // Stores the getImportanceColor result in the header fields' alertId before notifying the
        // view.
        alertOperationPresenter.getHeaderFields().alertId = getImportanceColor(alertOperationPresenter.getAlert())

        view?.onAlertChanged()
    }

    private fun getAlertColor(importance: EAlertImportance): Int {
        // The when covers every EAlertImportance value, so it needs no else branch.
        return when (importance) {
            EAlertImportance.HIGH -> R.drawable.btn_alert_high
            EAlertImportance.MEDIUM -> R.drawable.btn_alert_medium
            EAlertImportance.LOW -> R.drawable.btn_alert_low
        }
    }

    fun addInstrument(symbolInfo: SymbolInfo) {
        // Picking the instrument already on the alert changes nothing.
        if (alertOperationPresenter.getAlert().symbolInfo != symbolInfo) {
            alertOperationPresenter.getAlert().symbolInfo?.let { unsubscribeInstrument(it) }
            mChangedSymbolID = symbolInfo.symbolID
            setAlertInit(false)

            // Instruments flagged isFullInfoNeeded are cached in symbolsMap, and initialisation
            // waits for the InstrumentNewEvent whose responceId matches the new request id.
            if (symbolInfo.isFullInfoNeeded) {
                ServerApi.getInstance().dataCache.symbolsMap[symbolInfo.symbolID] = symbolInfo

                // получаем полную информацию об инструменте
                mInstrumentFullInfoRequestId = SequenceCounter.getNextValue()
                setAlertInit(false)
                ServerApi.getInstance().connection.instrumentRequester.instrumentFullInfoRequest(
                    mInstrumentFullInfoRequestId,
                    symbolInfo.instrument.instrumentId
                )
            } else {
                // setAlertInit(false) above is what lets this call get past the isAlertInit guard.
                initAlertData()
            }
        }
    }

    fun addOrder(order: Order) {
        with(alertOperationPresenter.getAlert()){
            // The order's trailing stop price is set to null before the order is bound to the
            // alert.
            order.setTrailingStopPrice(null)
            setOrder(order)
        }

        checkErrors()
        view?.refreshAlerts()
    }

    private fun setAlertInit(isAlertInit: Boolean) {
        this.isAlertInit = isAlertInit
        // The action button is enabled only while isAlertInit is true: the form is set up.
        view?.setActionButtonEnabled(this.isAlertInit)
    }

    /** The form's checks refuse the alert: their errors stay shown and nothing is sent. */
    private fun isRefused(): Boolean = PFSHelper.INSTANCE.getCreateAlertsErrors(alertOperationPresenter.getAlert()).isNotEmpty().also { checkErrors() }

    fun pressApplyAlert() {
        // When the checks refuse the alert, isRefused has already shown the errors, and nothing is
        // sent or closed.
        if (isRefused()) return
        AppSession.accountSession.setLastSymbolID(alertOperationPresenter.getAlert().symbolID)
        alertOperationPresenter.getAlert().also {
            it.getOrder()?.setBoundToOrderID(108)
        }.let {
            // The screen closes right after the request is sent, without waiting for a reply.
            ServerApi.getInstance().dataManager.alertRepository.createAlertRequest(it)
        }
        view?.closeScreen()
    }

    fun pressCreateAlert() {
        if (isRefused()) return
        alertOperationPresenter.getAlert().also {
            // Unlike pressApplyAlert, this sets the alert type, leaves the last symbol unchanged,
            // and sends replaceAlertRequest.
            it.setAlertType(108)
            it.getOrder()?.setBoundToOrderID(108)
        }.let {
            ServerApi.getInstance().dataManager.alertRepository.replaceAlertRequest(it)
        }
        view?.closeScreen()
    }
}
