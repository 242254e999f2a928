/*
 * Receives Firebase Cloud Messaging data messages, shows each one that carries a title or message
 * as a system notification, and passes refreshed push tokens to AppSession. onMessageReceived
 * reads the two data keys and calls sendNotification. sendNotification builds the notification,
 * makes sure the channel exists and posts it, with a PendingIntent from createIntent that
 * broadcasts to NotificationReceiver when the notification is tapped.
 */
package com.lorrerel.core.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.logging.ErrorLogger
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.profinanceapi.utils.SequenceCounter
import com.lorrerel.utils.extensions.ThemeUtils
import com.lorrerel.view.NotificationReceiver

class FirebaseService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    private fun sendNotification(title: String, message: String) {

        val intent = createIntent()

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The "default" channel id must match the channel created below, because on Android O and
        // later a notification posted to a missing channel is not shown.
        var notificationBuilder = NotificationCompat.Builder(this, "default")
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_status_bar)
                .setColor(ThemeUtils.resolveColor(this, R.attr.color_primary))
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification_info))
                .setSound(defaultSoundUri)
                .setContentIntent(intent)

        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating the channel again on each call does not reset the user's settings for an
        // existing channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    "default",
                    getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationManager.createNotificationChannel(channel)
        }

        val notification = notificationBuilder.build()

        // Because the id is fixed at 0, each new push replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notification)
    }

    private fun createIntent(): PendingIntent {

        val intent = Intent(applicationContext, NotificationReceiver::class.java)
        intent.action = "com.lorrerel.receiver.ACTION_NOTIFICATION"

        return PendingIntent
                .getBroadcast(
                        this,
                        SequenceCounter.nextValue(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        ErrorLogger.debug(TAG, "From: " + remoteMessage.from)

        // Only the data payload is read, and a missing key becomes an empty string. A push with
        // only "message" set is still shown with an empty title, while one with neither key is
        // dropped.
        val notificationTitle = remoteMessage.data["title"].orEmpty()
        val notificationMessage = remoteMessage.data["message"].orEmpty()

        if (notificationTitle.isNotEmpty() || notificationMessage.isNotEmpty()) {
            sendNotification(notificationTitle, notificationMessage)
        }
    }

    override fun onNewToken(token: String) {
        ErrorLogger.debug(TAG, "Refreshed token: " + token)
        AppSession.setPushToken(token)
    }
}
