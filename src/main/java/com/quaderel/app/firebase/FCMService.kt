package com.quaderel.app.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.push.PushNotificationHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaderel.app.App
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.instytutwolnosci.R
import dagger.android.AndroidInjection
import notification.parsePushNotification
import notifications.SendFCMRegistrationTokenUseCase
import notificationusecases.UpdateNotificationsUseCase

/**
 * The push service. A new registration token goes to the backend while a user is signed in (at
 * sign-in and at start the view models send the current one). A message carries its notification
 * as JSON under "notification" (notification id, deep link, title, message): it is shown, tapping
 * it opens the main screen with that JSON as its "notification" extra (the same extra the system
 * tray gives when the app is in the background), and the stored notifications are refreshed from
 * the server, which updates the notifications tab's unread badge.
 */
class FCMService : FirebaseMessagingService() {

    lateinit var tokenRepository: PushNotificationHandler

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        if (tokenRepository.storageRepository.currentUserId == null) return
        val useCase = (application as App).appComponent.bralaVoFactory22.get() as SendFCMRegistrationTokenUseCase
        useCase.prepare(useCase.repository.postRegistrationToken(token)).subscribe({ }, { })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val json = message.data[EXTRA_NOTIFICATION] ?: return
        val notification = parsePushNotification(json)
        showNotification(
            json,
            notification.title.ifEmpty { message.notification?.title.orEmpty() },
            notification.message.ifEmpty { message.notification?.body.orEmpty() },
            notification.notificationId ?: json.hashCode(),
        )
        if (tokenRepository.storageRepository.currentUserId != null) {
            val update = (application as App).appComponent.contentFactory0.get() as UpdateNotificationsUseCase
            update.execute().subscribe({ }, { })
        }
    }

    private fun showNotification(json: String, title: String, text: String, id: Int) {
        val intent = Intent(this, MainActivity::class.java)
            .putExtra(EXTRA_NOTIFICATION, json)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        showNotification(this, id, title, text, pendingIntent)
    }

    companion object {
        const val EXTRA_NOTIFICATION = "notification"
        private const val CHANNEL_ID = "notifications"

        /** Shows the notification on the push channel (made first where the system has channels); a tap opens [contentIntent]. */
        fun showNotification(context: Context, id: Int, title: String?, text: String, contentIntent: PendingIntent? = null) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT),
                )
            }
            val built = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build()
            manager.notify(id, built)
        }
    }
}
