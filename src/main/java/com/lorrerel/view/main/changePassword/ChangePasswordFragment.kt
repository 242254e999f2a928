/*
 * A dialog with current, new and confirm password fields. The password type is passed as its enum
 * ordinal in the arguments and given to the presenter. OK sends the three texts to the presenter,
 * whose answers either close the dialog or clear the fields. Cancel closes the dialog without
 * involving the presenter.
 */
package com.lorrerel.view.main.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpDialogFragment
import org.koin.androidx.scope.currentScope

/** Dialog that changes the account or the trading password (the type comes in the arguments). */
class ChangePasswordFragment : BaseMvpDialogFragment<ChangePasswordView, ChangePasswordPresenter>(), ChangePasswordView {

    override val presenter: ChangePasswordPresenter by lazy { (requireActivity() as LifecycleOwner).currentScope.get<ChangePasswordPresenter>() }

    /**
     * Throws if the view or the field is missing, so it can only be used while the dialog's view
     * exists.
     */
    private fun field(id: Int) = requireView().findViewById<EditText>(id)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ordinal is an index into values(), so it must come from newInstance with the same
        // enum order; an index out of range throws.
        presenter.init(ChangePasswordType.values()[requireArguments().getInt(ARG_TYPE)])
        view.findViewById<View>(R.id.changePasswordOk)!!.setOnClickListener {
            // The three texts are sent as typed, in the order current, new, confirm.
            presenter.pressOk(field(R.id.changePasswordCurrent).text.toString(), field(R.id.changePasswordNew).text.toString(),
                field(R.id.changePasswordConfirm).text.toString())
        }
        view.findViewById<View>(R.id.changePasswordCancel)!!.setOnClickListener { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    // The dialog shows the title itself rather than the host's toolbar
    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.changePasswordTitle)!!.text = title
    }

    override fun onSuccess() = dismiss()

    override fun onError() {
        // All three fields are emptied, including the current password.
        for (id in intArrayOf(R.id.changePasswordCurrent, R.id.changePasswordNew, R.id.changePasswordConfirm)) field(id).setText("")
    }

    companion object {
        private const val ARG_TYPE = "changePasswordType"

        fun newInstance(type: ChangePasswordType) = ChangePasswordFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TYPE, type.ordinal) }
        }
    }
}
