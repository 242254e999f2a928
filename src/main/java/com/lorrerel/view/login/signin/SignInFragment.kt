/*
 * Sign-in form whose fields, visibility and state the presenter sets through SignInView; the
 * fragment only reads the fields and forwards clicks. onViewCreated asks the presenter to fill the
 * screen, onResume starts its listening and may offer the biometric prompt, and onPause ends the
 * listening. Pressing sign in saves the login and account, saves the password only when the box is
 * checked, then hands all three to the presenter. Biometric success and the add-biometric dialog
 * call back into it.
 */
package com.lorrerel.view.login.signin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import org.koin.androidx.scope.currentScope

/** Sign in: login, password (and customer number), saved credentials, biometric login, explore mode. */
class SignInFragment : BaseMvpFragment<SignInView, SignInPresenter>(), SignInView {

    /**
     * Resolved lazily from the host activity's scope at its first use in onViewCreated.
     */
    override val presenter: SignInPresenter by lazy { (getCurrentActivity() as LifecycleOwner).currentScope.get<SignInPresenter>() }

    /**
     * These getters look the view up on every access through requireView, so they throw when no
     * view exists. Methods that may run without a view use view? instead.
     */
    private val root get() = requireView()
    private val edLogin get() = root.findViewById<EditText>(R.id.signInLogin)!!
    private val edPassword get() = root.findViewById<EditText>(R.id.signInPassword)!!
    private val edExternalAccount get() = root.findViewById<EditText>(R.id.signInExternalAccount)!!
    private val cbSavePassword get() = root.findViewById<CheckBox>(R.id.signInSavePassword)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_in, container, false)

    /**
     * Text that these calls set synchronously lands before the login watcher below is added, so it
     * does not trigger listenConnection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setupToolbar()
        presenter.initConnections()
        presenter.initBrandingSetting()
        presenter.checkFieldsVisible()
        presenter.setupSavedLoginPassword()
        presenter.setupExploreNowVisibility()
        presenter.setupBiometricBoxVisibility()
        presenter.retrievePushNotificationToken()
        presenter.showAnimation()
        view.findViewById<View>(R.id.signInButton)!!.setOnClickListener { pressLogIn() }
        view.findViewById<View>(R.id.signInForgot)!!.setOnClickListener { presenter.pressForgot() }
        view.findViewById<View>(R.id.signInExploreNow)!!.setOnClickListener { presenter.pressExplore() }
        view.findViewById<View>(R.id.signInRegistration)!!.setOnClickListener { presenter.pressRegistration() }
        view.findViewById<View>(R.id.signInConnections)!!.setOnClickListener { presenter.pressConnections() }
        view.findViewById<View>(R.id.signInBiometric)!!.setOnClickListener { presenter.showBiometricAuth() }
        view.findViewById<View>(R.id.signInLogo)!!.setOnLongClickListener { presenter.showServerInfo(); true }
        // Only unchecking acts at once, by clearing the stored password. Checking saves nothing
        // until sign in is pressed.
        cbSavePassword.setOnCheckedChangeListener { _, checked -> if (!checked) presenter.unSavePassword() }
        edLogin.addTextChangedListener(object : TextWatcher {
            // Every edit, including text set later by setLogin, passes the whole login to the
            // presenter.
            override fun afterTextChanged(s: Editable) = presenter.listenConnection(s.toString())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Runs on every resume, so returning to this screen can offer the biometric prompt again.
        presenter.showBiometricOnLogin()
    }

    // onResume listens again when the screen comes back (from a provider's password screen above it): the listening ends here, so a screen under another handles no sign-in
    override fun onPause() {
        presenter.onDestroy()
        super.onPause()
    }

    override fun backPress() {
        presenter.backPress()
    }

    private fun pressLogIn() {
        // Login and customer number are trimmed, while the password is taken exactly as typed.
        val login = edLogin.text.toString().trim()
        val password = edPassword.text.toString()
        val externalAccount = edExternalAccount.text.toString().trim()
        presenter.setSaveLogin(login)
        presenter.setSaveExternalAccount(externalAccount)
        // Nothing is saved while the box is unchecked; clearing an earlier saved password is left
        // to the checkbox listener.
        if (cbSavePassword.isChecked) presenter.setSavePassword(password)
        presenter.pressLogIn(login, password, externalAccount)
    }

    override fun showProgress() {
        root.findViewById<View>(R.id.signInProgress)!!.visibility = View.VISIBLE
        // The button stays disabled until hideProgress, so repeated presses cannot start more
        // sign-ins meanwhile.
        root.findViewById<View>(R.id.signInButton)!!.isEnabled = false
    }

    override fun hideProgress() {
        // Uses view? rather than root, so a call with no view does nothing instead of throwing.
        view?.findViewById<View>(R.id.signInProgress)?.visibility = View.GONE
        view?.findViewById<View>(R.id.signInButton)?.isEnabled = true
    }

    override fun refreshTexts() {
        edLogin.hint = getString(R.string.signin_login)
        edPassword.hint = getString(R.string.signin_password)
        edExternalAccount.hint = getString(R.string.signin_customer_no)
        cbSavePassword.text = getString(R.string.signin_save_password)
        root.findViewById<TextView>(R.id.signInButton)!!.text = getString(R.string.signin_button)
        root.findViewById<TextView>(R.id.signInForgot)!!.text = getString(R.string.signin_forgot)
    }

    override fun setToolbarTitle(title: String) = setTitle(title)

    override fun setLogin(login: String) = edLogin.setText(login)

    override fun setExternalAccount(externalAccount: String) = edExternalAccount.setText(externalAccount)

    override fun setExternalAccountVisible(visible: Boolean) = show(edExternalAccount, visible)

    override fun setSavedPassword(password: String, isSaved: Boolean) {
        edPassword.setText(password)
        cbSavePassword.isChecked = isSaved
    }

    override fun clearSavedPassword() {
        edPassword.setText("")
        cbSavePassword.isChecked = false
    }

    /**
     * The save checkbox is hidden along with the field, since there is then no password to save.
     */
    override fun hidePasswordField() {
        show(edPassword, false)
        show(cbSavePassword, false)
    }

    override fun setConnectionsVisible(visible: Boolean) = show(root.findViewById<View>(R.id.signInConnections), visible)

    override fun setConnectionName(name: String) {
        root.findViewById<TextView>(R.id.signInConnections)!!.text = name
    }

    override fun setRegistrationVisible(visible: Boolean) {
        view?.let { show(it.findViewById<View>(R.id.signInRegistration), visible) }
    }

    override fun setForgotPasswordVisible(visible: Boolean) = show(root.findViewById<View>(R.id.signInForgot), visible)

    override fun setExploreNowVisible(visible: Boolean) {
        view?.let { show(it.findViewById<View>(R.id.signInExploreNow), visible) }
    }

    override fun setBiometricButtonVisible(visible: Boolean) = show(root.findViewById<View>(R.id.signInBiometric), visible)

    override fun setBiometricBoxVisible(visible: Boolean) = show(root.findViewById<View>(R.id.signInBiometricBox), visible)

    /**
     * When animating, the logo fades from transparent to opaque over 600 ms. With false the logo
     * is left as it is.
     */
    override fun playLoginAnimation(animate: Boolean) {
        if (!animate) return
        root.findViewById<View>(R.id.signInLogo)!!.apply { alpha = 0f; animate().alpha(1f).setDuration(600).start() }
    }

    override fun showBiometricPrompt() {
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = presenter.logInWithBiometric()

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Only missing hardware or no enrolled biometrics reach the presenter.
                // Cancellation and other errors are ignored and the form stays usable.
                if (errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT || errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) presenter.biometricSecurityChange()
            }
        })
        // BiometricPrompt needs a negative button text when device credentials are not allowed. A
        // press on that button arrives as an error and is ignored above.
        prompt.authenticate(BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.settings_label_biometric_auth))
            .setNegativeButtonText(getString(R.string.biometric_cancel))
            .build())
    }

    override fun showBiometricAddDialog() {
        // The password is read when the dialog opens, so later edits do not reach onBiometricAdd.
        // The dialog cannot be dismissed without choosing OK or Cancel.
        val password = edPassword.text.toString()
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.signin_biometric_add)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.onBiometricAdd(password) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> presenter.onBiometricAddCancel() }
            .show()
    }

    /**
     * Hidden views use GONE so they take no space, and a null view is skipped.
     */
    private fun show(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance() = SignInFragment()
    }
}
