/*
 * Presenter for the login-verification screen. It sets the host activity's toolbar, writes the
 * stored user login onto the verify button, and routes the two exits: back goes to the start
 * screen, and verify pops one screen.
 */
package com.lorrerel.view.login.iCapLoginVerify

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.view.login.LoginActivity
import com.lorrerel.view.login.LoginRouter

class ICapLoginVerifyPresenter(private val router: LoginRouter) :
        BaseMvpPresenterImpl<ICapLoginVerifyView>() {

    fun setupToolbar() {
        view?.setTitle(R.string.verify_login_title)

        // The cast requires the view's current activity to be a LoginActivity, which owns both
        // toolbar buttons.
        val btnLang = (view?.getCurrentActivity() as LoginActivity)
                .findViewById<Button>(com.lorrerel.R.id.btnLang)!!
        btnLang.visibility = View.GONE

        val btnBack = (view?.getCurrentActivity() as LoginActivity)
                .findViewById<ImageButton>(com.lorrerel.R.id.btnBack)!!
        btnBack.visibility = View.VISIBLE
    }

    fun setLoginToButton() {
        val userSettings = ServerApi.repositoryManager.userSettingsRepository.userSettings
        // The button text changes only when both the user settings and their login are non-null;
        // otherwise it keeps its layout default.
        if (userSettings != null) {
            val login = userSettings.login
            if (login != null) {
                view?.setVerifyButtonText(login)
            }
        }
    }

    fun backPress() {
        router.showStartScreen()
    }

    fun pressVerify() {
        router.back(1)
    }
}
