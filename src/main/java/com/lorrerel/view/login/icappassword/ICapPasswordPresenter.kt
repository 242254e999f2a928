/*
 * Runs a login screen where the user builds a password by tapping keys whose digits come from the
 * stored user settings, then connects to the server with the stored login. While a connect is
 * pending, a banner and a progress indicator are shown. Session events from the event bus,
 * subscribed in onResume and cleared in onDestroy, decide what follows. A finished connection
 * chooses the app type and routes to the main screen; a connection error clears the password and
 * runs CapLoginTask; an SSL loss asks whether to disconnect or go back to the start screen.
 */
package com.lorrerel.view.login.icappassword

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.download.CapLoginTask
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.utils.enums.AppType
import com.lorrerel.view.login.LoginActivity
import com.lorrerel.view.login.LoginRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ICapPasswordPresenter(
    private val context: Context,
    private val router: LoginRouter,
) : BaseMvpPresenterImpl<ICapPasswordView>() {
    
    private val compositeDisposable = CompositeDisposable()
    /**
     * Digits typed so far; reset by initKeyboardPassword, by the connection-error branch and by
     * cancelling the SSL alert.
     */
    private var passString = ""
    
    /**
     * A FINISH event is acted on only while this is true, that is after connect and before any
     * failure event sets it back to false.
     */
    private var isFinishConnect = false
    /**
     * Cleared at each connect, so only a version mismatch in the current attempt blocks a later
     * FINISH from navigating.
     */
    private var isIncorrectServerVersion = false
    private var isConnected = false
    
    private fun connect(login: String, password: String) {
        setFinishConnect(true)
        isIncorrectServerVersion = false
        ServerApi.connectionManager.connect(login, password, "", false)
    }
    
    private fun processSessionEvents(sessionEvent: SessionEvent) {
        when (sessionEvent.type) {
            // FINISH needs both guards: no version mismatch and a connect still pending.
            ConnectionState.FINISH -> {
                if (!isIncorrectServerVersion) {
                    if (isFinishConnect) {
                        processFinish()
                    }
                }
            }
            ConnectionState.INCORRECT_SERVER_VERSION -> {
                isIncorrectServerVersion = true
                setFinishConnect(false)
                view?.hideProgress()
            }
            // The pending state, banner and progress are dropped and the typed password is
            // discarded before iCapRefreshPassword runs.
            ConnectionState.CONNECT_ERROR,
            ConnectionState.CONNECTION_CANCELED,
            ConnectionState.CONNECTION_LOST,
            -> {
                setFinishConnect(false)
                passString = ""
                iCapRefreshPassword()
            }
            ConnectionState.CONNECTION_LOST_SSL -> connectionLostSSL()
            // A forced password change only ends the pending state; no navigation happens here.
            ConnectionState.PASSWORD_CHANGE_FORCE -> setFinishConnect(false)
            else -> {}
        }
    }
    
    /**
     * Keeps the flag, banner and progress indicator changing together.
     */
    private fun setFinishConnect(isFinish: Boolean) {
        isFinishConnect = isFinish
        if (isFinish) {
            showBanner()
            view?.showProgress()
        } else {
            hideBanner()
            view?.hideProgress()
        }
    }
    
    /**
     * numberCount is a key position used as an index into keyboardDigits. For example, if the
     * entry at index 2 is "5" and passString is "13", it becomes "135". With no settings or no
     * entry, the string is unchanged but still pushed to the view.
     */
    fun addNumber(numberCount: Int) {
        val keyboardDigits = ServerApi.repositoryManager.userSettingsRepository.userSettings?.keyboardDigits
        keyboardDigits?.get(numberCount)?.let { number ->
            passString += number
        }
        view?.setPassword(passString)
    }
    
    fun setupToolbar() {
        view?.setTitle(R.string.password_title)
        // The cast and the !! throw if the current activity is not a LoginActivity or a button is
        // missing.
        val btn = (view?.getCurrentActivity() as LoginActivity).findViewById<Button>(R.id.btnLang)!!
        btn.visibility = View.GONE
        val backButton = (view?.getCurrentActivity() as LoginActivity).findViewById<ImageButton>(R.id.btnBack)!!
        backButton.visibility = View.VISIBLE
    }
    
    fun setLoginToButton() {
        val usersList = ServerApi.repositoryManager.userSettingsRepository.userSettings
        usersList?.userName?.let {
            view?.setUserName(it)
        }
        
    }
    
    fun initKeyboardPassword() {
        passString = ""
        view?.clearPassword()
        ServerApi.repositoryManager.userSettingsRepository.userSettings?.let {
            view?.setPasswordHint(it.passwordHint)
        }
    }
    
    fun pressRemoveChar() {
        // dropLast on an empty string returns an empty string, so repeated backspace leaves it
        // empty.
        passString = passString.dropLast(1)
        view?.setPassword(passString)
    }
    
    fun pressAccess() {
        // An empty or whitespace-only password shows an alert instead of connecting. With no
        // stored login, nothing happens.
        if (passString.isBlank() || passString.isEmpty()) {
            DialogManager.createAlertNotification {
                appendMessage {
                    context.getString(R.string.Login_PassEmpty)
                }
            }
        } else {
            val login = ServerApi.repositoryManager.userSettingsRepository.userSettings?.login
            login?.let {
                connect(it, passString)
            }
        }
    }
    
    fun goToMain() {
        router.goToMain()
    }
    
    fun backPress() {
        router.back(1)
    }
    
    override fun onResume() {
        // Clearing first keeps repeated onResume calls from stacking subscriptions. Events are
        // observed on the main thread because the handlers touch the view.
        compositeDisposable.clear()
        compositeDisposable.add(
            EventBus.listen(SessionEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sessionEvent -> processSessionEvents(sessionEvent) }
        )
    }
    
    fun onDestroy() {
        // clear, unlike dispose, leaves the container usable if onResume subscribes again.
        compositeDisposable.clear()
    }
    
    private fun showBanner() {
        val bitmap = AppSession.accountSession.banner
        // If no banner is loaded yet, a provider callback is registered to show it once it
        // arrives. hideBanner and processFinish set it to null, so a banner that arrives late is
        // not shown.
        if (bitmap != null) {
            DialogManager.createBanner {
                image { bitmap }
            }
        } else {
            AppSession.accountSession.bannerProvider = { bitmap ->
                DialogManager.createBanner {
                    image { bitmap }
                }
            }
        }
    }
    
    private fun hideBanner() {
        DialogManager.closePrimaryDialog()
        AppSession.accountSession.bannerProvider = null
    }
    
    private fun connectionLostSSL() {
        DialogManager.createAlert {
            setTitle {
                context.getString(R.string.cert_error_descr)
            }
            setOnOk {
                // OK disconnects and leaves the pending state to whatever session event follows.
                ServerApi.connectionManager.disconnect()
            }
            setOnCancel {
                setFinishConnect(false)
                passString = ""
                view?.hideProgress()
                router.showStartScreen()
            }
        }
    }
    
    private fun iCapRefreshPassword() {
        view?.showProgress()
        // A missing login is passed as an empty string. On error, an empty message is replaced by
        // the generic connection-issue text, and OK returns to the start screen.
        val login = ServerApi.repositoryManager.userSettingsRepository.userSettings?.login ?: ""
        
        val captchaTask = CapLoginTask(
            login = login,
            onSuccess = {
                view?.hideProgress()
                initKeyboardPassword()
            },
            onError = {
                view?.hideProgress()
                
                val message = if (it.isEmpty()) context.resources.getString(R.string.сonnection_issue) else it
                
                DialogManager.createAlertNotification {
                    appendMessage {
                        message
                    }
                    setOkListener {
                        router.showStartScreen()
                    }
                }
            })
        
        captchaTask.start()
    }
    
    private fun processFinish() {
        AppSession.accountSession.bannerProvider = null
        ServerApi.connectionManager.setConnectionStatus(2)
        
        // A missing account or rules counts as false. For example, allowMarketDepth true with
        // portfolio enabled gives PORTFOLIO_APP; if either one is false, the result is
        // TRADING_APP.
        val rule = ServerApi.repositoryManager.dataCache.account?.rules?.allowMarketDepth ?: false
        if (rule and ServerApi.repositoryManager.featureSettings.isPortfolioEnabled) {
            AppSession.accountSession.appType = AppType.PORTFOLIO_APP
        } else {
            AppSession.accountSession.appType = AppType.TRADING_APP
        }
        
        // Navigation happens before isConnected is set.
        goToMain()
        isConnected = true
    }
}
