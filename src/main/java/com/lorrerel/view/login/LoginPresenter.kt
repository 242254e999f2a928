/*
 * Binds the login activity to the router and the dialog manager on attach, and while attached
 * turns session events into alert dialogs. attachView subscribes to SessionEvent on the main
 * thread and detachView disposes that subscription. showStartScreen and onBackPress pass straight
 * to the router.
 */
package com.lorrerel.view.login

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.mvp.BaseMvpView
import com.lorrerel.profinanceapi.events2.ConnectionState
import com.lorrerel.profinanceapi.events2.SessionEvent
import com.lorrerel.profinanceapi.models.enums.EConnectionsError
import com.lorrerel.utils.toLocalizedError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * The login activity's presenter: hands the activity to the router and the dialogs, forwards back
 * presses and shows why a sign-in failed (ConnectionErrorSwitchMap's states).
 */
class LoginPresenter(private val context: Context, private val router: LoginRouter) : BaseMvpPresenterImpl<BaseMvpView>() {
    /**
     * Held so that detachView can end the subscription started in attachView.
     */
    private var sessionEvents: Disposable? = null

    override fun attachView(view: BaseMvpView) {
        super.attachView(view)
        val activity = view.getCurrentActivity()
        // Both receive weak references, so holding them does not keep the activity alive.
        router.init(WeakReference(activity), WeakReference(activity.supportFragmentManager))
        DialogManager.init(WeakReference(activity))
        sessionEvents = EventBus.listen(SessionEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { showConnectionError(it) }
    }

    override fun detachView() {
        sessionEvents?.dispose()
        super.detachView()
    }

    private fun showConnectionError(event: SessionEvent) {
        // a finishing sign-in (the main screen took over) shows nothing
        if (view?.getCurrentActivity()?.isFinishing != false) return
        val text = when (event.type) {
            ConnectionState.INCORRECT_SERVER_VERSION -> context.getString(R.string.UnsupportedServerVersion)
            ConnectionState.CONNECT_ERROR, ConnectionState.CONNECTION_LOST ->
                (event.obj as? EConnectionsError)?.toLocalizedError(context) ?: event.obj as? String ?: context.getString(R.string.ConnectionLost)
            else -> return
        }
        DialogManager.createAlert { setMessage { text } }
    }

    fun showStartScreen() {
        router.showStartScreen()
    }

    fun onBackPress() {
        router.onBackPress()
    }
}
