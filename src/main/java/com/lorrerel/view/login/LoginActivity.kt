package com.lorrerel.view.login

import android.os.Bundle
import android.widget.TextView
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpActivity
import com.lorrerel.mvp.BaseMvpView
import org.koin.androidx.scope.currentScope

/** The launcher: hosts the sign-in screens (sign in, forgot, recover, iCap) in login_container. */
class LoginActivity : BaseMvpActivity<BaseMvpView, LoginPresenter>() {

    override val presenter: LoginPresenter by lazy { currentScope.get<LoginPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        supportActionBar?.hide()
        findViewById<android.view.View>(R.id.btnBack)!!.setOnClickListener { onBackPressed() }
        presenter.attachView(this)
        // A recreated activity gets its fragments back from the fragment manager
        if (savedInstanceState == null) presenter.showStartScreen()
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.loginToolbarTitle)!!.text = title
        super.setTitle(title)
    }

    override fun onBackPressed() {
        presenter.onBackPress()
    }
}
