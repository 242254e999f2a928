/*
 * Inflates the verify screen and, once the view exists, has the presenter set the toolbar and the
 * button text. Button presses and back presses go to the presenter, which reports back through
 * setVerifyButtonText.
 */
package com.lorrerel.view.login.iCapLoginVerify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import org.koin.androidx.scope.currentScope

/** Shows the login the server knows; verifying it leads on to the password keyboard. */
class ICapLoginVerifyFragment : BaseMvpFragment<ICapLoginVerifyView, ICapLoginVerifyPresenter>(), ICapLoginVerifyView {

    /**
     * Resolved lazily, at its first use in onViewCreated, from the host activity's scope. The cast
     * needs the host to be a LifecycleOwner.
     */
    override val presenter: ICapLoginVerifyPresenter by lazy { (getCurrentActivity() as LifecycleOwner).currentScope.get<ICapLoginVerifyPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_icap_login_verify, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setupToolbar()
        presenter.setLoginToButton()
        view.findViewById<View>(R.id.icapVerifyButton)!!.setOnClickListener { presenter.pressVerify() }
    }

    override fun backPress() {
        presenter.backPress()
    }

    override fun setVerifyButtonText(verifyButtonText: String) {
        // requireView throws if this is called before the view exists or after it is destroyed.
        requireView().findViewById<Button>(R.id.icapVerifyButton)!!.text = verifyButtonText
    }

    companion object {
        fun newInstance() = ICapLoginVerifyFragment()
    }
}
