package com.lorrerel.view.login

import android.content.Context
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.mvp.BaseMvpView
import java.lang.ref.WeakReference

/** The login activity's presenter: hands the activity to the router and forwards back presses. */
class LoginPresenter(private val context: Context, private val router: LoginRouter) : BaseMvpPresenterImpl<BaseMvpView>() {

    override fun attachView(view: BaseMvpView) {
        super.attachView(view)
        val activity = view.getCurrentActivity()
        router.init(WeakReference(activity), WeakReference(activity.supportFragmentManager))
    }

    fun showStartScreen() {
        router.showStartScreen()
    }

    fun onBackPress() {
        router.onBackPress()
    }
}
