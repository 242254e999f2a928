package com.lorrerel.view.login.icappassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.profinanceapi.ServerApi
import org.koin.androidx.scope.currentScope

/** iCap password entry: ten keys whose digits the server assigns per position (each shows its digit), then access. */
class ICapPasswordFragment : BaseMvpFragment<ICapPasswordView, ICapPasswordPresenter>(), ICapPasswordView {

    override val presenter: ICapPasswordPresenter by lazy { (getCurrentActivity() as LifecycleOwner).currentScope.get<ICapPasswordPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_icap_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setupToolbar()
        presenter.setLoginToButton()
        presenter.initKeyboardPassword()
        val keyboard = view.findViewById<GridLayout>(R.id.icapKeyboard)!!
        // each key shows the digit it types: the server's digit for its position
        val digits = ServerApi.repositoryManager.userSettingsRepository.userSettings?.keyboardDigits ?: ""
        for (position in 0 until KEY_COUNT) {
            keyboard.addView(Button(requireContext()).apply {
                text = digits.getOrNull(position)?.toString() ?: ""
                setOnClickListener { presenter.addNumber(position) }
            })
        }
        view.findViewById<View>(R.id.icapRemoveChar)!!.setOnClickListener { presenter.pressRemoveChar() }
        view.findViewById<View>(R.id.icapAccess)!!.setOnClickListener { presenter.pressAccess() }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    // onResume listens again when the screen comes back from the login check above it: the listening ends here, so one sign-in starts the main screen once
    override fun onPause() {
        presenter.onDestroy()
        super.onPause()
    }

    override fun backPress() {
        presenter.backPress()
    }

    override fun showProgress() {
        view?.findViewById<View>(R.id.icapProgress)!!?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        view?.findViewById<View>(R.id.icapProgress)?.visibility = View.GONE
    }

    override fun setUserName(userName: String) {
        requireView().findViewById<TextView>(R.id.icapUserName)!!.text = userName
    }

    // Each typed character shows as one dot
    override fun setPassword(password: String) {
        requireView().findViewById<TextView>(R.id.icapPassword)!!.text = "\u2022".repeat(password.length)
    }

    override fun clearPassword() = setPassword("")

    override fun setPasswordHint(hint: String) {
        requireView().findViewById<TextView>(R.id.icapPasswordHint)!!.text = hint
    }

    companion object {
        private const val KEY_COUNT = 10

        fun newInstance() = ICapPasswordFragment()
    }
}
