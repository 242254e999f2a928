package com.lorrerel.view.login.signin

import com.lorrerel.colmex.R
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.BrandingVisibility
import com.lorrerel.utils.enums.SettingsUtil
import com.lorrerel.view.customViews.closequantity.DialogAlert
import com.lorrerel.view.customViews.closequantity.IDialog
import kotlin.jvm.internal.Ref

class SignInPresenter (private val view: SignInView?) {

    /**
     * Ignores the dialog and reads the current session on every call.
     */
    private val serverConnectionsProvider = { dialog: IDialog -> AppSession.AccountSession.getServerConnections() }

    /**
     * A null name becomes an empty string, so the list keeps one entry per connection, in the same
     * order.
     */
    private val serverNamesProvider = { dialog: IDialog ->
        AppSession.AccountSession.getConnectionsData().map { (it.name ?: "") }
    }

    private val connectionsDataProvider = { dialog: IDialog -> AppSession.AccountSession.getConnectionsData() }

    // text password input type
    private val inputTypeProvider = { dialog: IDialog -> 129 }

    private val clearSessionAction = {
        AppSession.AccountSession.setSessionCleared(true)
        ServerApi.connectionManager.logout()
    }

    private val stateRequiredMessage = { dialog: IDialog -> StringManager.instance.getString(R.string.te_state_required)}

    private val emulatorStateMessage = { dialog: IDialog -> StringManager.instance.getString(R.string.te_emulator_state_required)}

    private val stateReValidationDialogType = { dialog: IDialog -> SettingsUtil.DIALOG_CONFIRMATION_RE_VALIDATION}

    private val reValidationDialogType = { dialog: IDialog -> SettingsUtil.DIALOG_CONFIRMATION_RE_VALIDATION}

    private val confirmButtonLabel = { dialog: IDialog -> StringManager.instance.getString(R.string.dialog_accept)}

    private val acceptButtonLabel = { dialog: IDialog -> StringManager.instance.getString(R.string.dialog_accept)}

    inner class BrandingSettingAction(private val text: String) {
        fun runOnUiThread() {
            // Both visibility updates are posted to the UI thread; they are skipped while view is
            // null.
            com.lorrerel.utils.runOnUiThread {
                view?.setRegistrationVisible(
                        ServerApi.repositoryManager.getBrandingSettings().registrationVisibility != BrandingVisibility.HIDE)
                // Shown when text has a non-whitespace character or branding does not hide it;
                // `or` does not short-circuit, so branding settings are read either way.
                view?.setExploreNowVisible(
                        (text.isNotEmpty() && text.isNotBlank()) or
                                (ServerApi.repositoryManager.getBrandingSettings().exploreNowVisibility != BrandingVisibility.HIDE)
                )
            }
        }
    }

    class MessageDialogSetup(private val message: String) {
        fun configureDialog(dialog: DialogAlert) {
            dialog.setTextProvider { message }
        }
    }

    /**
     * The text is read from title.element each time the dialog asks, so changes made to the ref
     * after setup still show.
     */
    class DialogTitleSetup(private val title: Ref.ObjectRef<String>) {
        fun configure(dialog: DialogAlert) {
            dialog.setTextProvider { title.element }
        }
    }

    object BiometricSecurityDialogSetup {
        fun configure(dialog: DialogAlert) {
            dialog.setTextProvider { StringManager.instance.getString(R.string.biometric_security_change) }
        }
    }
}
