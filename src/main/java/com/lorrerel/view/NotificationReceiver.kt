package com.lorrerel.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorrerel.view.main.MainActivity

/**
 * A tapped app notification: brings the main screen to the front with the notification's extras, which
 * its presenter reads in onNewIntent (for example to open a deal ticket).
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_NOTIFICATION) return
        val main = Intent(context, MainActivity::class.java)
        intent.extras?.let { main.putExtras(it) }
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(main)
    }

    companion object {
        const val ACTION_NOTIFICATION = "com.lorrerel.receiver.ACTION_NOTIFICATION"
    }
}
