/*
 * Runs the sign-in screen: it checks the device and the input, starts a server connection through
 * ServerApi.connectionManager, and reacts to session events from EventBus to move the user on.
 * pressLogIn and connectExploreMode pass through the same gates (network, emulator, root, minimum
 * build) before connect sets mIsFinishConnect, and only with that flag set does a later FINISH
 * event reach processFinish. onResume must run for session and language events to be handled, and
 * onDestroy drops those subscriptions. The remaining public methods read AppSession and branding
 * settings to show or hide controls, or save biometric choices before routing to the main screen.
 */
package com.lorrerel.view.login.signin

import com.lorrerel.colmex.R
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.enums.EBrandingButtonState as BrandingVisibility
import com.lorrerel.utils.enums.DialogConfirmationType as SettingsUtil
import com.lorrerel.view.customViews.closequantity.DialogAlert
import com.lorrerel.view.customViews.closequantity.IDialog
import kotlin.jvm.internal.Ref
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.iid.FirebaseInstanceId
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.managers.logging.ErrorLogger
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.models.data.ChangeLangEvent
import com.lorrerel.core.models.data.ServerConnectionsData
import com.lorrerel.core.models.data.VerificationFields
import com.lorrerel.core.download.CapLoginTask
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.models.enums.AuthType
import com.lorrerel.profinanceapi.models.enums.ExternalProvider
import com.lorrerel.profinanceapi.models.enums.ESValidationState as ValidationState
import com.lorrerel.profinanceapi.events2.ConnectionState as ESessionEvent
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.protocol.fix.PFixMessage
import com.lorrerel.profinanceapi.utils.date.DateFormatType
import com.lorrerel.profinanceapi.utils.date.formatDate
import com.lorrerel.utils.EmulatorValidation
import com.lorrerel.utils.RootValidation
import com.lorrerel.utils.enums.AppType
import com.lorrerel.utils.extensions.ThemeUtils
import com.lorrerel.utils.extensions.asWeakReference
import com.lorrerel.view.login.LoginActivity
import com.lorrerel.view.login.LoginRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import dalvik.system.DexClassLoader
import java.io.File
import java.util.Date

/**
 * Presenter for SignInView; it keeps the connection-progress flag and the security-gate flags that
 * the login entry points share.
 */
class SignInPresenter(private val context: Context, private val router: LoginRouter) : BaseMvpPresenterImpl<SignInView>() {

    /**
     * Each provider ignores its IDialog argument and reads AppSession when invoked, so it returns
     * the session data current at call time, not at construction.
     */
    private val serverConnectionsProvider = { dialog: IDialog -> AppSession.AccountSession.getServerConnections() }

    /**
     * A null connection name becomes an empty string, so the list keeps one entry per connection,
     * in the order of getConnectionsData.
     */
    private val serverNamesProvider = { dialog: IDialog ->
        AppSession.AccountSession.getConnectionsData().map { (it.name ?: "") }
    }

    private val connectionsDataProvider = { dialog: IDialog -> AppSession.AccountSession.getConnectionsData() }

    // text password input type
    private val inputTypeProvider = { dialog: IDialog -> 129 }

    /**
     * Marks the session as cleared before asking the connection manager to log out.
     */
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

    /**
     * Posts both visibility updates to the UI thread. Explore Now is shown when the captured text
     * is not blank or branding does not hide it; for example, text "" with exploreNowVisibility
     * HIDE gives false. Because `or` is used, the branding setting is read even when the text
     * alone decides.
     */
    inner class BrandingSettingAction(private val text: String) {
        fun runOnUiThread() {
            com.lorrerel.utils.runOnUiThread {
                view?.setRegistrationVisible(
                        ServerApi.repositoryManager.brandingSettings.registrationVisibility != BrandingVisibility.HIDE)
                view?.setExploreNowVisible(
                        (text.isNotEmpty() && text.isNotBlank()) or
                                (ServerApi.repositoryManager.brandingSettings.exploreNowVisibility != BrandingVisibility.HIDE)
                )
            }
        }
    }

    /**
     * Gives the dialog a message lambda that returns the captured string.
     */
    class MessageDialogSetup(private val message: String) {
        fun configureDialog(dialog: DialogAlert) {
            dialog.setMessage { message }
        }
    }

    /**
     * Sets the dialog message (not its title) through a lambda that reads title.element each time
     * it runs, so a value stored in the shared Ref after configure still shows.
     */
    class DialogTitleSetup(private val title: Ref.ObjectRef<String>) {
        fun configure(dialog: DialogAlert) {
            dialog.setMessage { title.element }
        }
    }

    /**
     * Sets the dialog message to the biometric-security string, read when the dialog asks for it.
     */
    object BiometricSecurityDialogSetup {
        fun configure(dialog: DialogAlert) {
            dialog.setMessage { StringManager.instance.getString(R.string.biometric_security_change) }
        }
    }


    /**
     * Holds the EventBus subscriptions made in onResume; cleared on each resume and in onDestroy.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    // Toggles the view's progress state together with the flag
    private var mIsFinishConnect: Boolean = false
        set(value) {
            if (value) view?.showProgress() else view?.hideProgress()
            // The view is updated before the field is stored, and there is no equality check, so
            // setting true twice calls showProgress twice.
            field = value
        }
    /**
     * Set by an INCORRECT_SERVER_VERSION event and reset by connect; while true, a FINISH event
     * does not call processFinish.
     */
    private var mIsIncorrectServerVersion: Boolean = false
    /**
     * True only until the first showAnimation call, so the full animation plays once per
     * presenter.
     */
    private var mIsShowLoginAnimation: Boolean = true
    /**
     * True means the root gate is active. checkRoot sets it false before running the retry
     * callback so that the recursive call passes the gate; the callback then sets it back to true
     * so the next attempt asks again.
     */
    private var mIsRootChecked: Boolean = true
    /**
     * Same pattern as mIsRootChecked, for the emulator gate and checkEmulator.
     */
    private var mIsEmulatorChecked: Boolean = true
    /**
     * Stays empty until the async listener in retrievePushNotificationToken succeeds; connect
     * sends whatever value is here at call time.
     */
    private var mPushNotificationToken: String = ""

    /**
     * A null activeNetworkInfo means there is no active network; a network that is connected but
     * has no internet access still counts as connected.
     */
    private fun isNetworkDisconnected() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo == null

    // 3549 is the version code of this build
    private fun checkAppVersion() = ServerApi.repositoryManager.brandingSettings.minAppBuild > 3549

    /**
     * Branches are tested in order and the first match wins. The emulator and root branches show a
     * check and re-enter this method from the check's callback, where the flag is already false,
     * so the next pass falls through to the version check and then connects.
     */
    private fun connectExploreMode() {
        val isEmulator = EmulatorValidation.check(context)?.isEmulator() ?: false
        when {
            isNetworkDisconnected() -> showAlert(context.getString(R.string.main_internet_not_connected))
            isEmulator && mIsEmulatorChecked -> checkEmulator {
                connectExploreMode()
                mIsEmulatorChecked = true
            }
            // Excluded on emulators so that an emulated rooted device gets only the emulator
            // prompt.
            RootValidation.isRoot() && mIsRootChecked && !isEmulator -> checkRoot {
                connectExploreMode()
                mIsRootChecked = true
            }
            // When branding requires a build newer than this one, the user gets the update alert
            // and no connection is made.
            checkAppVersion() -> showWrongVersionAlert()
            else -> {
                mIsFinishConnect = true
                mIsIncorrectServerVersion = false
                // Explore mode uses the current connection's stored credentials, with nulls turned
                // into empty strings and no external account.
                val login = AppSession.currentConnection.login ?: ""
                val password = AppSession.currentConnection.password ?: ""
                connect(login, password, "", true)
            }
        }
    }

    /**
     * Outcomes: ALLOWED runs method whatever the root status; NOT_ALLOWED alerts only on a rooted
     * device; CONFIRMATION_REQUIRED on a rooted device asks first. Any other case does nothing, so
     * method is not called and the login attempt stops silently.
     */
    private fun checkRoot(method: () -> Unit) {

        val state = ServerApi.repositoryManager.brandingSettings.deviceSecurityState
        val isRoot = RootValidation.isRoot()
        when {
            state == ValidationState.ALLOWED -> {
                mIsRootChecked = false
                method()
            }

            state == ValidationState.NOT_ALLOWED ->
                if (isRoot) showAlert(StringManager.getString(R.string.te_state_not_allowed))

            state == ValidationState.CONFIRMATION_REQUIRED && isRoot ->
                DialogManager.createConfirmation {
                    setTitle { StringManager.getString(R.string.te_state_confirmation_required) }
                    setPositiveButtonName { StringManager.getString(R.string.continue_text) }
                    setOnOk {
                        // Root confirmation is stored in AppSession, unlike the emulator
                        // confirmation, which only clears the in-memory gate.
                        AppSession.setRootConfirmed(true)
                        mIsRootChecked = false
                        method()
                    }
                }
        }
    }

    private fun connectionLostSSL() {
        // Reconnects at once if the certificate was already accepted or SSL checking is off;
        // otherwise it asks first. Cancelling clears mIsFinishConnect, which hides the progress.
        if (ServerApi.connectionManager.isSslAccepted() or AppSession.isSslCheckDisabled) ServerApi.connectionManager.reconnect() else {
            DialogManager.createConfirmation {
                setMessage { context.getString(R.string.cert_error_descr) }
                setOnOk { ServerApi.connectionManager.reconnect() }
                setOnCancel { mIsFinishConnect = false }
            }
        }
    }

    /**
     * Runs on the main thread because of observeOn in onResume. Failure events clear
     * mIsFinishConnect, which also hides the progress view.
     */
    private fun processSessionEvents(sessionEvent: SessionEvent) {
        when (sessionEvent.type) {

            ESessionEvent.CONNECT_ERROR, ESessionEvent.CONNECTION_CANCELED, ESessionEvent.CONNECTION_LOST -> mIsFinishConnect = false
            ESessionEvent.PASSWORD_CHANGE_FORCE -> { router.goToChangePassword(); mIsFinishConnect = false }
            ESessionEvent.CONNECTION_LOST_SSL -> connectionLostSSL()
            ESessionEvent.INCORRECT_SERVER_VERSION -> { mIsIncorrectServerVersion = true; mIsFinishConnect = false }
            // showActivationDialog leaves mIsFinishConnect false while the dialog waits, and its
            // OK handler sets it true again so that the following FINISH is handled.
            ESessionEvent.REQUEST_VERIFICATION, ESessionEvent.REQUEST_ACTIVATION -> showActivationDialog(sessionEvent)
            // FINISH proceeds only while a connection attempt is active and no version error
            // arrived. After INCORRECT_SERVER_VERSION both conditions fail, so FINISH is ignored.
            ESessionEvent.FINISH -> { if (!mIsIncorrectServerVersion and mIsFinishConnect) processFinish() }
            else -> {}
        }
    }

    private fun processFinish() {

        ServerApi.connectionManager.setConnectionStatus(2)
        val accountRules = ServerApi.repositoryManager.accountRepository.mainAccount?.rules
        // Portfolio mode needs both the main account's allowPortfolioManager rule and the
        // portfolio feature flag; a missing account or missing rules gives TRADING_APP.
        val showValue = (accountRules != null && accountRules.allowPortfolioManager) and ServerApi.repositoryManager.featureSettings.isPortfolioEnabled
        AppSession.appType = if (showValue) AppType.PORTFOLIO_APP else AppType.TRADING_APP

        // A null biometric setting means no choice has been stored for this login. The dialog is
        // offered only then, when biometrics are available and not in explore mode; onBiometricAdd
        // and onBiometricAddCancel both end in goToMain.
        if (AppSession.isBiometricEnabled(ServerApi.connectionManager.currentLogin) == null && (AppSession.isBiometricAvailable and !ServerApi.connectionManager.isExploreMode)) {
            view?.showBiometricAddDialog()
            AppSession.showBiometricOnLogin = false
        } else goToMain()
    }

    private fun goToMain() {
        router.goToMain()
    }

    private fun checkGooglePlayServices(): Boolean {
        val playServicesState = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS is logged and returns false, so
        // retrievePushNotificationToken skips Firebase entirely.
        if (playServicesState == ConnectionResult.SUCCESS) return true
        ErrorLogger.debug(this.javaClass.name, "No Google play services")
        return false
    }

    /**
     * Mirrors checkRoot for emulators: no callback runs for NOT_ALLOWED, for CONFIRMATION_REQUIRED
     * on a non-emulator, or for other states.
     */
    private fun checkEmulator(method: () -> Unit) {
        val state = ServerApi.repositoryManager.brandingSettings.deviceSecurityState
        val isEmulator = EmulatorValidation.check(context)?.isEmulator() ?: false
        when {
            state == ValidationState.ALLOWED -> {
                mIsEmulatorChecked = false
                method()
            }

            state == ValidationState.NOT_ALLOWED ->
                if (isEmulator) showAlert(StringManager.getString(R.string.te_emulator_state_not_allowed))

            state == ValidationState.CONFIRMATION_REQUIRED && isEmulator -> DialogManager.createConfirmation {
                setTitle { StringManager.getString(R.string.te_emulator_state_confirmation_required) }
                setPositiveButtonName { StringManager.getString(R.string.continue_text) }
                setOnOk { mIsEmulatorChecked = false; method() }
            }
        }
    }

    private fun showWrongVersionAlert() {
        DialogManager.createAlert {
            setMessage { String.format(context.getString(R.string.login_wrong_version), "3.100.4") }
            setOnOk {
                val url = StringManager.getString(R.string.force_update_url)
                // The configured force-update URL wins when it is not blank; otherwise the Play
                // Store page opens.
                if (url.isNotEmpty() && !url.isBlank()) ThemeUtils.openUrl(context, url) else ThemeUtils.openPlayStore(context)
            }
        }
    }

    /**
     * A null auth type means plain activation, and the description is chosen by event type.
     * Otherwise the provider decides. For a provider other than SOCOPA or HUB, type equal to
     * AUTH_TYPE_SMS_ONE_TIME_PASS.ordinal gives the additional-verification title formatted with
     * the SMS label. The server's numbers are compared with enum ordinals, so they depend on
     * AuthType declaration order.
     */
    private fun getTitleAndHintForVerificationDialog(twoFactorAuthType: Int?, modelMsgType: ESessionEvent): VerificationFields =
        VerificationFields().apply {
            if (twoFactorAuthType == null) {
                title = context.getString(R.string.authentification_need_activation)
                description = when (modelMsgType) {
                    ESessionEvent.REQUEST_VERIFICATION -> context.getString(R.string.authentification_SetVerification)
                    ESessionEvent.REQUEST_ACTIVATION -> context.getString(R.string.authentification_activation_title)
                    else -> ""
                }
            } else
                when (AppSession.externalProvider) {
                    ExternalProvider.SOCOPA -> {
                        title = context.getString(R.string.authentification_additional_verification_empty)
                        description = ""
                    }
                    ExternalProvider.HUB -> {
                        title = context.getString(R.string.authentification_method_title)
                        description = when (twoFactorAuthType) {
                            AuthType.AUTH_TYPE_FIXED_PASS.ordinal -> context.getString(R.string.authentification_method_enter_password)
                            AuthType.AUTH_TYPE_SMS_ONE_TIME_PASS.ordinal -> context.getString(R.string.authentification_method_enter_SMS)
                            AuthType.AUTH_TYPE_TOKEN.ordinal -> context.getString(R.string.authentification_method_enter_HUB)
                            else -> ""
                        }
                    }
                    else -> {
                        description = context.getString(R.string.authentification_hint)
                        title = when (twoFactorAuthType) {
                            AuthType.AUTH_TYPE_FIXED_PASS.ordinal -> String.format(context.getString(R.string.authentification_additional_verification), context.getString(R.string.authentification_fixed_pass))
                            AuthType.AUTH_TYPE_SMS_ONE_TIME_PASS.ordinal -> String.format(context.getString(R.string.authentification_additional_verification), context.getString(R.string.authentification_type_sms_one_time_pass))
                            AuthType.AUTH_TYPE_TOKEN.ordinal -> String.format(context.getString(R.string.authentification_additional_verification), context.getString(R.string.authentification_a2ft_token))
                            AuthType.AUTH_TYPE_EMAIL_ONE_TIME_PASS.ordinal -> String.format(context.getString(R.string.authentification_additional_verification), context.getString(R.string.authentification_email_onetime_pass))
                            else -> context.getString(R.string.authentification_additional_verification_empty)
                        }
                    }
                }
        }

    private fun showActivationDialog(sessionEvent: SessionEvent) {

        // Without a PFixMessage payload the auth type is null, so the dialog uses the activation
        // texts and an empty message.
        val message = sessionEvent.obj as? PFixMessage
        val twoFactorAuthType = message?.twoFactorAuthType

        val data = getTitleAndHintForVerificationDialog(twoFactorAuthType, sessionEvent.type)
        val fixMessage = sessionEvent.obj as? PFixMessage

        DialogManager.createInputText {
            setTitle { data.title }
            setMessage { fixMessage?.text ?: "" }
            setHint { data.description }
            // Input is masked only for HUB with the fixed-password type.
            setPassword(AppSession.externalProvider == ExternalProvider.HUB && twoFactorAuthType == AuthType.AUTH_TYPE_FIXED_PASS.ordinal)
            setPositiveButtonName { StringManager.getString(R.string.ok) }

            setOnOk { password ->
                ServerApi.repositoryManager.passwordBox.verifiedLogon(password, twoFactorAuthType?.toString())
                mIsFinishConnect = true
            }
        }

        // Runs as soon as the dialog is created, before the user answers, so the progress is
        // hidden while input is awaited.
        mIsFinishConnect = false
    }

    /**
     * `or` is not short-circuiting, so all three checks run and log on every call; any true result
     * blocks login with the secure warning.
     */
    private fun isAwful() = (getNumber(context) != null) or isBad(context) or isTragedy()

    // Looks for hooking frameworks (Substrate, Xposed) on the current stack trace
    private fun isTragedy(): Boolean {

        // ZygoteInit appearing twice on a single stack trace is counted as Substrate being active.
        var zygoteInitCount = 0

        // `return true` inside this inline forEach lambda returns from isTragedy itself, ending
        // the scan at the first match.
        Exception().stackTrace.forEach {

            when {

                it.className == "com.android.internal.os.ZygoteInit" -> {

                    zygoteInitCount += 1; if (zygoteInitCount == 2) { ErrorLogger.debug(this.javaClass.name, "Substrate is active on the device."); return true }
                }

                it.className == "com.saurik.substrate.MS\$2" && it.methodName == "invoked" -> {

                    ErrorLogger.debug(this.javaClass.name, "A method on the stack trace has been hooked using Substrate."); return true
                }

                it.className == "de.robv.android.xposed.XposedBridge" && it.methodName == "main" -> {
                    ErrorLogger.debug(this.javaClass.name, "Xposed is active on the device."); return true
                }

                it.className == "de.robv.android.xposed.XposedBridge" && it.methodName == "handleHookedMethod" -> {
                    ErrorLogger.debug(this.javaClass.name, "A method on the stack trace has been hooked using Xposed."); return true
                }
            }
        }

        return false
    }

    /**
     * Sets both flags before connecting so that the later FINISH event is accepted.
     */
    private fun connect(login: String, password: String, externalAccount: String, isExploreMode: Boolean) {

        mIsFinishConnect = true
        mIsIncorrectServerVersion = false

        AppSession.setDeviceId(Settings.Secure.getString(this.context.contentResolver, Settings.Secure.ANDROID_ID))

        // The push token is registered only for real logins; it may still be empty if the Firebase
        // callback has not finished.
        if (!isExploreMode) AppSession.setPushToken(mPushNotificationToken)

        ServerApi.connectionManager.connect(login, password, externalAccount, isExploreMode)
    }

    /**
     * The first matching branch wins. Branches that yield text fall through to showAlert; the
     * others start an action and return. ICAP and HUB are handled before the empty-password and
     * isAwful checks, so for those providers an empty password is not rejected and hooking checks
     * are skipped. For OPTIMUS, an empty customer number shows an alert.
     */
    fun pressLogIn(login: String, password: String, externalAccount: String) {

        val isEmulator = EmulatorValidation.check(context)?.isEmulator() ?: false
        val mess = when {
            isNetworkDisconnected() -> context.getString(R.string.main_internet_not_connected)
            // The retry callback re-runs pressLogIn with the same arguments once the emulator gate
            // has been cleared.
            isEmulator && mIsEmulatorChecked -> {
                checkEmulator {
                    pressLogIn(login, password, externalAccount)
                    mIsEmulatorChecked = true
                }; return
            }

            RootValidation.isRoot() && mIsRootChecked && !isEmulator -> {
                checkRoot {
                    pressLogIn(login, password, externalAccount)
                    mIsRootChecked = true
                }; return
            }

            checkAppVersion() -> { showWrongVersionAlert(); return }
            login.isEmpty() -> context.getString(R.string.empty_login)
            externalAccount.isEmpty() && AppSession.externalProvider == ExternalProvider.OPTIMUS -> context.getString(R.string.empty_customer_no)
            AppSession.externalProvider == ExternalProvider.ICAP -> { iCapConnect(login); return }
            AppSession.externalProvider == ExternalProvider.HUB -> { connect(login, password, "", false); return }
            password.isEmpty() -> context.getString(R.string.empty_password)
            isAwful() -> context.getString(R.string.secure_warning)
            else -> {
                // Only OPTIMUS sends the external account; other providers send an empty string.
                connect(login, password, if (AppSession.externalProvider == ExternalProvider.OPTIMUS) externalAccount else "", false); return
            }
        }
        showAlert(mess)
    }

    /**
     * Shows and hides progress directly instead of through mIsFinishConnect. On success it pushes
     * two routes, password then verification; an empty error text is replaced by the generic
     * connection-issue string.
     */
    private fun iCapConnect(login: String) {
        view?.showProgress()
        CapLoginTask(login, {
            view?.hideProgress()
            router.goToICapPassword(); router.goToICapLoginVerify()
        }, { error ->
            view?.hideProgress()
            var errorText = error
            if (error.isEmpty()) errorText = context.resources.getString(R.string.сonnection_issue)
            DialogManager.createAlert { setMessage { errorText } }
        }).start()
    }

    private fun showAlert(text: String) {
        DialogManager.createAlert { setMessage { text } }
    }

    /**
     * Asynchronous: the token is stored only when the task succeeds with a non-null token, and
     * failures are dropped silently.
     */
    fun retrievePushNotificationToken() {

        val fireBaseInstance = if (checkGooglePlayServices()) FirebaseInstanceId.getInstance() else return

        fireBaseInstance.instanceId.addOnCompleteListener { task ->

            if (!task.isSuccessful) return@addOnCompleteListener
            val notificationToken = task.result?.token ?: return@addOnCompleteListener
            mPushNotificationToken = notificationToken
        }
    }

    fun showBiometricOnLogin() {

        val lastLogin = AppSession.savedLogin
        // Requires biometrics enabled (true, not null) for the saved login and the one-shot flag;
        // clearing the flag afterwards stops the prompt from showing again on later calls.
        if (AppSession.isBiometricEnabled(lastLogin) == true && AppSession.showBiometricOnLogin) {
            showBiometricAuth()
            AppSession.showBiometricOnLogin = false
        }
    }

    override fun onResume() {

        // Clearing first keeps repeated resumes from stacking duplicate handlers. The language
        // subscription has no observeOn, while session events are moved to the main thread.
        mCompositeDisposable.clear()
        mCompositeDisposable.add(EventBus.listen(ChangeLangEvent::class.java).subscribe { view?.refreshTexts() })

        mCompositeDisposable.add(EventBus.listen(SessionEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { processSessionEvents(it) })
    }

    /**
     * clear disposes the subscriptions but keeps the container usable, so a later onResume can
     * subscribe again.
     */
    fun onDestroy() { mCompositeDisposable.clear() }

    fun backPress() {
        router.back(1)
    }

    fun setupBiometricBoxVisibility() {

        val lastLogin = AppSession.savedLogin
        // The biometric button shows only for an explicit true; null or false shows the box
        // instead.
        if (AppSession.isBiometricEnabled(lastLogin) == true) { view?.setBiometricButtonVisible(true); view?.setBiometricBoxVisible(false)
        } else { view?.setBiometricButtonVisible(false); view?.setBiometricBoxVisible(true) }
    }

    private fun isBad(context: Context): Boolean {

        try {
            // Returns true only when the package is installed and enabled; NameNotFoundException
            // is logged and gives false.
            val applicationInfo = context.packageManager.getApplicationInfo("de.robv.android.xposed.installer", 0)
            return applicationInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) { ErrorLogger.debug(this.javaClass.name, "Exception : $e") }
        return false
    }

    // Returns the installed Xposed framework version, or null when it is absent
    private fun getNumber(context: Context): Int? {

        try {

            val xposedJar = File("/system/framework/XposedBridge.jar")
            if (xposedJar.exists()) {

                val optimizedDir = context.getDir("dex", Context.MODE_PRIVATE)
                // Loads the framework jar with a DexClassLoader whose optimized output goes to the
                // app-private "dex" directory, then calls the static version method with a null
                // receiver.
                val classLoader = DexClassLoader(xposedJar.path, optimizedDir.path, null, ClassLoader.getSystemClassLoader())
                val version = classLoader.loadClass("de.robv.android.xposed.XposedBridge").getDeclaredMethod("getXposedVersion")
                if (!version.isAccessible) { version.isAccessible = true }
                // Any failure, including the Int cast, is caught below and gives null; isAwful
                // treats any non-null result as a hit, whatever the number.
                return version.invoke(null) as Int
            }

        } catch (e: Exception) { ErrorLogger.debug(javaClass.name, "Exception : $e") }

        return null
    }

    fun biometricSecurityChange() {
        // After the alert, visibility is recomputed because the biometric setting for the saved
        // login may have changed.
        DialogManager.createAlert { setMessage { StringManager.getString(R.string.biometric_security_changed) } }
        setupBiometricBoxVisibility()
    }

    fun logInWithBiometric() {
        val lastLogin = AppSession.savedLogin
        val externalAccount = AppSession.savedExternalAccount
        // Goes through pressLogIn, so every network, device and field gate applies to biometric
        // login too.
        pressLogIn(lastLogin, AppSession.savedPassword, externalAccount)
    }

    fun setupToolbar() {
        // Requires the current activity to be a LoginActivity whose layout has both btnLang and
        // btnBack.
        val btnLang: Button = (view?.getCurrentActivity() as LoginActivity).findViewById(com.lorrerel.R.id.btnLang)!!
        btnLang.visibility = View.VISIBLE
        val btnBack: ImageButton = (view?.getCurrentActivity() as LoginActivity).findViewById(com.lorrerel.R.id.btnBack)!!
        btnBack.visibility = View.GONE
        view?.setToolbarTitle("")
    }

    /**
     * Saving a password also turns on isPasswordSaved; unSavePassword turns it off without erasing
     * the stored value.
     */
    fun setSavePassword(value: String) { AppSession.isPasswordSaved = true; AppSession.savePassword(value) }
    fun setSaveLogin(value: String) { AppSession.saveLogin(value) }
    /**
     * The external account is stored only for OPTIMUS.
     */
    fun setSaveExternalAccount(value: String) { if (AppSession.externalProvider == ExternalProvider.OPTIMUS) AppSession.saveExternalAccount(value) }

    fun initConnections() {
        // The picker shows only with two or more connections; with one, it stays hidden.
        if (AppSession.serverConnections.size > 1) {
            view?.setConnectionsVisible(true)
            view?.setConnectionName(AppSession.currentConnection.name ?: "")
        } else {
            view?.setConnectionsVisible(false)
        }
    }

    fun setupExploreNowVisibility() {
        // Explore Now shows only when the current connection has both a login and a password
        // stored.
        val isLoginFromUserSaved = AppSession.currentConnection.login.isNullOrEmpty().not() && AppSession.currentConnection.password.isNullOrEmpty().not()
        view?.setExploreNowVisible(isLoginFromUserSaved)
    }

    fun onBiometricAdd(password: String) {
        val login = ServerApi.connectionManager.currentLogin
        AppSession.showBiometricOnLogin = false
        // The password is stored for biometric login; setupSavedLoginPassword will not fill it in,
        // because biometrics are now enabled for this login.
        AppSession.savePassword(password)
        AppSession.setBiometricEnabled(login, true)
        goToMain()
    }

    fun initBrandingSetting() {
        // Both links stay hidden until branding has loaded. Registration then shows if either the
        // local URL or the branding URL is not blank.
        view?.setRegistrationVisible(false)
        view?.setForgotPasswordVisible(false)
        val registrationUrl = StringManager.getString(R.string.registration_url)
        this.asWeakReference().get()?.let { presenter ->
            ServerApi.repositoryManager.brandingLoader.load {
                presenter.view?.setRegistrationVisible(registrationUrl.isNotBlank() || !ServerApi.repositoryManager.brandingSettings.registrationUrl.isNullOrBlank())
                presenter.view?.setForgotPasswordVisible(ServerApi.repositoryManager.brandingSettings.forgotPasswordAction != BrandingVisibility.HIDE)
            }
        }
    }

    fun pressForgot() {
        // OPEN_SCREEN opens the in-app screen and OPEN_URL opens forgotPasswordUrl when it is not
        // null; other values do nothing.
        when (ServerApi.repositoryManager.brandingSettings.forgotPasswordAction) {
            BrandingVisibility.OPEN_SCREEN -> router.goToForgot()
            BrandingVisibility.OPEN_URL -> ServerApi.repositoryManager.brandingSettings.forgotPasswordUrl?.let { ThemeUtils.openUrl(context, it) }
            else -> {}
        }
    }

    fun pressExplore() {
        connectExploreMode()
    }

    fun pressRegistration() {
        val regLink = StringManager.getString(R.string.registration_url)
        // The locally configured URL takes priority over the branding URL, which falls back to an
        // empty string.
        if (regLink.isNotEmpty() && !regLink.isBlank()) ThemeUtils.openUrl(context, regLink)
        else ThemeUtils.openUrl(context, ServerApi.repositoryManager.brandingSettings.registrationUrl ?: "")
    }

    fun checkFieldsVisible() {
        when (AppSession.externalProvider) {
            // HUB and ICAP need no password field; the external-account field appears only for
            // OPTIMUS.
            ExternalProvider.HUB, ExternalProvider.ICAP -> view?.hidePasswordField()
            else -> {}
        }
        view?.setExternalAccountVisible(AppSession.externalProvider == ExternalProvider.OPTIMUS)
    }

    fun setupSavedLoginPassword() {
        view?.setLogin(AppSession.savedLogin)
        view?.setExternalAccount(AppSession.savedExternalAccount)
        // The saved password is restored only if saving is on and biometrics are not explicitly
        // enabled; the second argument is true when it is non-empty.
        if (AppSession.isPasswordSaved and (AppSession.isBiometricEnabled(AppSession.savedLogin) != true)) {
            val password = AppSession.savedPassword
            if (password.isEmpty()) view?.setSavedPassword(password, false) else view?.setSavedPassword(password, true)
        } else {
            view?.clearSavedPassword()
        }
    }

    fun unSavePassword() { AppSession.isPasswordSaved = false }

    fun onBiometricAddCancel() {
        val login = ServerApi.connectionManager.currentLogin
        AppSession.showBiometricOnLogin = false
        // Storing false instead of leaving it null stops processFinish from offering the biometric
        // dialog again for this login.
        AppSession.setBiometricEnabled(login, false)
        goToMain()
    }

    fun pressConnections() {
        // Clearing the flag hides progress and keeps a pending FINISH from navigating while
        // another connection is chosen.
        mIsFinishConnect = false
        DialogManager.createChoiceItem<ServerConnectionsData> {
            setTitle { StringManager.getString(R.string.connections) }
            itemValues { AppSession.serverConnections }
            itemTitles { AppSession.serverConnections.map { it.name ?: "" } }

            onValueChosen {
                // After switching, every connection-dependent setup step runs again so the screen
                // matches the new connection.
                AppSession.setCurrentConnection(it)
                initConnections()
                initBrandingSetting()
                setupSavedLoginPassword()
                setupExploreNowVisibility()
                setupBiometricBoxVisibility()
                checkFieldsVisible()
            }
        }
    }

    fun listenConnection(text: String) {

        val targetPhrase = "*connections#"

        // The change-connections dialog opens only when the text contains the marker and the
        // show_change_connections resource is true; choosing a connection refreshes the picker.
        if (text.contains(targetPhrase) and context.resources.getBoolean(R.bool.show_change_connections)) {
            text.replace(targetPhrase, "")
            DialogManager.createChangeConnections { onSelect { initConnections() } }
        }
    }

    fun showAnimation() {
        view?.playLoginAnimation(mIsShowLoginAnimation)
        mIsShowLoginAnimation = false
    }

    fun showServerInfo() {
        val serverUrl = AppSession.serverInfo.baseUri
        val isSsl = AppSession.serverInfo.isSecure()
        // Builds a diagnostic toast from fixed build values plus the current server URL and SSL
        // flag.
        val info = "App version: 3.100.4 \n\nVersion build: 3549 \n\nDate of build: ${formatDate(Date(1640000053455L), DateFormatType.SHORT)} \n\nServerURL: $serverUrl \n\nServer is SSL: $isSsl"
        Toast.makeText(context, info, Toast.LENGTH_LONG).show()
    }

    fun showBiometricAuth() {

        val savedLogin = AppSession.savedLogin
        val password = AppSession.savedPassword

        // The prompt needs biometrics explicitly enabled for the saved login and a non-empty saved
        // password to log in with afterwards.
        if (AppSession.isBiometricEnabled(savedLogin) == true && password.isNotEmpty())
            view?.showBiometricPrompt()
    }
}
