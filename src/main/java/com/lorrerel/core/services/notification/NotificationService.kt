/*
 * Runs a service that turns XMLReportEvent items from the EventBus into system notifications.
 * onCreate sets up the silent "default" channel and, on Android O and later, puts the service in
 * the foreground. It then subscribes to the bus on the main thread. Each event goes through
 * showEventNotification, which picks the title and text, and then through showNotification, which
 * posts the notification under the event's id. compositeDisposable holds that subscription and is
 * disposed when the service is destroyed or its task is removed.
 */
package com.lorrerel.core.services.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.core.models.data.EventItem
import com.lorrerel.core.models.data.XMLReportEvent
import com.lorrerel.profinanceapi.utils.SequenceCounter
import com.lorrerel.utils.enums.NotificationDestination
import com.lorrerel.utils.enums.NotificationExtra
import com.lorrerel.utils.extensions.ThemeUtils
import com.lorrerel.view.NotificationReceiver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList

class NotificationService : Service() {

    private val nm by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * onCreate replaces this with a fresh instance, since a CompositeDisposable that has been
     * disposed immediately disposes anything added to it later.
     */
    private var compositeDisposable = CompositeDisposable()
    private val ids = LinkedList<Int>()

    private fun createIntent(id: Int, notificationDestination: NotificationDestination): PendingIntent {
        val intent = Intent(applicationContext, NotificationReceiver::class.java)
        intent.action = "com.lorrerel.receiver.ACTION_NOTIFICATION"

        // The destination and notification id travel to NotificationReceiver as extras. Each
        // PendingIntent takes its own request code from SequenceCounter, so while the codes
        // differ, FLAG_UPDATE_CURRENT does not overwrite these extras with a later notification's.
        intent.putExtra(NotificationExtra.NOTIFICATION_DESTINATION.key, notificationDestination)
        intent.putExtra(NotificationExtra.NOTIFICATION_ID.key, id)
        return PendingIntent
            .getBroadcast(
                this,
                SequenceCounter.nextValue(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
    }

    private fun initChannels(context: Context) {
        // Below Android O there are no channels, and the service is never put in the foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val channel = NotificationChannel(
            "default",
            context.getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = context.getString(R.string.notification_channel_description)
        // With no sound on the channel, notifications posted to it are silent on Android O and
        // later, whatever the builder sets.
        channel.setSound(null, null)
        nm.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(this, "default")
            .setSound(null)
            .setVibrate(longArrayOf(0))
        notification.setChannelId("default")
        notification.setSmallIcon(R.mipmap.ic_status_bar)
        startForeground(1, notification.build())
    }

    private fun setEnableVibrateForNotification(notification: NotificationCompat.Builder) {
        notification.setVibrate(longArrayOf(1000))
    }

    private fun showEventNotification(eventItem: EventItem) {
        val intent = createIntent(eventItem.id, NotificationDestination.DEAL_TICKET_OPEN)

        var title = ""
        var message = ""

        when {
            // The cases are checked in order. With title "A", subject "B" and an empty message,
            // the result is "A" with text "B". When subject equals title with an empty message, or
            // the message equals the subject, only the subject "B" is shown as the title.
            // Otherwise the subject is the title and the message is the text.
            eventItem.message.isEmpty() && eventItem.subject != eventItem.title -> {
                title = eventItem.title
                message = eventItem.subject
            }
            eventItem.message.isEmpty() || eventItem.message == eventItem.subject -> {
                title = eventItem.subject
            }
            else -> {
                title = eventItem.subject
                message = eventItem.message
            }
        }

        // The event id is both the notification id and the id sent to NotificationReceiver, so a
        // later event with the same id replaces the earlier notification.
        showNotification(title, message, eventItem.id, intent)
    }

    private fun showNotification(title: String, text: String, id: Int, intent: PendingIntent) {
        val notification = NotificationCompat.Builder(this, "default")
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(intent)
            .setSmallIcon(R.mipmap.ic_status_bar)
            .setColor(ThemeUtils.resolveColor(this, R.attr.color_primary))
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification_info))
            .setWhen(System.currentTimeMillis())
            .setGroup("default")
            .setShowWhen(false)

        setEnableVibrateForNotification(notification)

        nm.notify(id, notification.build())

        ids.add(id)
    }

    private fun removeNotificationsAndStopService() {
        // Disposing again is harmless, which matters because both onDestroy and onTaskRemoved call
        // this method.
        compositeDisposable.dispose()

        stopSelf()
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        initChannels(this)

        compositeDisposable = CompositeDisposable()

        compositeDisposable.add(
            EventBus.observe(XMLReportEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showEventNotification(it.eventItem)
                }
        )
    }

    override fun onDestroy() {
        removeNotificationsAndStopService()
        super.onDestroy()

    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        removeNotificationsAndStopService()
    }

}
