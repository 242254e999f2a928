/*
 * Runs a change-password screen for either the login password or the trading password, depending
 * on the mode set in init. pressOk checks the three fields locally. If a check fails it shows an
 * alert and tells the view about the error; otherwise it sends the request through the password
 * API. Results come back later as EventBus events, which are observed on the main thread only
 * between onResume and onPause. Login-password changes can need an extra verification password, so
 * the entered passwords are kept until the change succeeds.
 */
package com.lorrerel.view.main.changePassword

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.events2.ChangePasswordEvent
import com.lorrerel.profinanceapi.events2.ChangeTradingPasswordEvent
import com.lorrerel.profinanceapi.models.enums.ResponseStatus
import com.lorrerel.profinanceapi.pfix.messages.PFixChangePasswordRequestMessage
import com.lorrerel.profinanceapi.utils.StringUtils
import com.lorrerel.utils.createLocalizedString
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ChangePasswordPresenter(
        private val context: Context,
        private val router: ChangePasswordRouter)
    : BaseMvpPresenterImpl<ChangePasswordView>() {
    /**
     * Both validatePassword and sendRequest read this mode, so if init is never called the screen
     * behaves as a login-password change.
     */
    private var mChangePasswordType: ChangePasswordType = ChangePasswordType.CHANGE_PASSWORD

    /**
     * Holds the two EventBus subscriptions made in onResume; onPause clears them, so responses
     * published while paused are not handled.
     */
    private val mCompositeDisposable = CompositeDisposable()

    // Kept so the request can be resent when the server asks for a verification password
    private var mNewPassword: CharArray = charArrayOf()
    private var mOldPassword: CharArray = charArrayOf()

    /**
     * Call this before pressOk, because it sets the mode that decides validation, the API call and
     * the title.
     */
    fun init(changePasswordType: ChangePasswordType) {
        mChangePasswordType = changePasswordType
        when (changePasswordType) {
            ChangePasswordType.CHANGE_PASSWORD -> view?.setTitle(context.getString(R.string.account_menu_title_change_password))
            ChangePasswordType.CHANGE_TRADE_PASSWORD -> view?.setTitle(context.getString(R.string.account_menu_title_change_trade_password))
        }
    }

    /**
     * Only the login-password branch stores the passwords, because only the ChangePasswordEvent
     * handler resends them. Neither call returns a result here; the outcome arrives as an event.
     */
    private fun sendRequest(oldPassword: String, newPassword: String) {
        when (mChangePasswordType) {
            ChangePasswordType.CHANGE_PASSWORD -> {
                mNewPassword = newPassword.toCharArray()
                mOldPassword = oldPassword.toCharArray()
                ServerApi.repositoryManager.passwordApi().changePassword(newPassword = newPassword, oldPassword = oldPassword)
            }
            ChangePasswordType.CHANGE_TRADE_PASSWORD -> {
                ServerApi.repositoryManager.passwordApi().changeTradingPassword(oldPassword = oldPassword, newPassword = newPassword)
            }
        }
    }

    /**
     * A null validation message means every check passed.
     */
    fun pressOk(currentPassword: String, newPassword: String, confirmNewPassword: String) {
        val validationMessage = validatePassword(currentPassword, newPassword, confirmNewPassword)
        when (validationMessage) {
            null -> sendRequest(currentPassword, newPassword)
            else -> {
                DialogManager.createAlertNotification {
                    appendMessage { validationMessage }
                }
                view?.onError()
            }
        }
    }

    private fun validatePassword(currentPassword: String, newPassword: String, confirmNewPassword: String): String? {
        // Only for the login password is the current entry checked against the password held by
        // the connection manager, after normalizing; a trading password gets only the blank check.
        val passwordNotValid: Boolean = mChangePasswordType == ChangePasswordType.CHANGE_PASSWORD &&
                StringUtils.normalize(currentPassword) != ServerApi.connectionManager.password
        // The first failing check wins. With a blank current and a blank new password, only the
        // old-password message is shown. The confirmation is compared trimmed, so "abc " matches
        // "abc", but the untrimmed new password is what gets sent.
        return when {
            currentPassword.isBlank() || passwordNotValid -> context.getString(R.string.CHPWD_ERROR_OLD_PWD_NOT_VALID)
            newPassword.isBlank() -> context.getString(R.string.CHPWD_ERROR_NEW_PWD_NOT_DEFINED)
            newPassword.trim() != confirmNewPassword.trim() -> context.getString(R.string.PassChange_validation_confirm)
            else -> null
        }
    }

    private fun changePasswordMessage(message: PFixChangePasswordRequestMessage) {
        when (message.status) {
            ResponseStatus.STATUS_OK -> {
                // Success logs out at once, but the stored passwords are cleared and navigation
                // happens only after OK is tapped.
                ServerApi.connectionManager.logout()
                DialogManager.createAlertNotification {
                    appendMessage { message.status.createLocalizedString() }
                    setOkListener {
                        mNewPassword = charArrayOf()
                        mOldPassword = charArrayOf()
                        view?.onSuccess()
                        router.goToLoginFromChangePassword()
                    }
                }
            }
            ResponseStatus.STATUS_NEED_VERIFICATION_PWD -> {
                DialogManager.createBiometricPassword {
                    setTitle { message.status.createLocalizedString() }
                    // Resends with the stored passwords plus the entered one; the reply is another
                    // ChangePasswordEvent and comes back through this method.
                    setOnPasswordEntered { password ->
                        ServerApi.repositoryManager.passwordApi().changePassword(
                                newPassword = String(mNewPassword), oldPassword = String(mOldPassword), verificationPwd = password)
                    }
                    // Cancelling verification ends the session rather than returning to the form.
                    setCancelListener {
                        ServerApi.connectionManager.logout()
                        router.goToLoginFromChangePassword()
                    }
                }
            }
            ResponseStatus.STATUS_WRONG_VERIFICATION_PWD -> {
                // A wrong verification password also logs out; the view gets the error
                // immediately, and navigation waits for OK.
                ServerApi.connectionManager.logout()
                DialogManager.createAlertNotification {
                    appendMessage { message.status.createLocalizedString() }
                    setOkListener {
                        router.goToLoginFromChangePassword()
                    }
                }
                view?.onError()
            }
            else -> {
                DialogManager.createAlertNotification {
                    // Other statuses are localized with the server error code; a null status gives
                    // an empty message.
                    appendMessage { message.status?.createLocalizedString(message.errorCode).orEmpty() }
                }
                view?.onError()
            }
        }
    }

    override fun onPause() {
        mCompositeDisposable.clear()
    }

    override fun onResume() {
        mCompositeDisposable.add(EventBus.observe(ChangePasswordEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> changePasswordMessage(event.message) })
        // Trading-password results do not log out or navigate. A failure only notifies the view,
        // with no alert.
        mCompositeDisposable.add(EventBus.observe(ChangeTradingPasswordEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event.message.isSuccess()) {
                        DialogManager.createAlertNotification {
                            appendMessage { context.getString(R.string.change_trading_password_successfully) }
                            setOkListener { view?.onSuccess() }
                        }
                    } else {
                        view?.onError()
                    }
                })
    }

}
