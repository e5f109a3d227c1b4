/*
 * Runs a foreground service that shows a low-importance notification while a lesson is recorded.
 * Each start creates the notification channel where the platform needs one, builds the
 * notification and calls startForeground. Destroying the service removes the notification.
 */
package com.obviro.teacher.home.cloudtr

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.obviro.teacher.R

/**
 * Keeps the app in the foreground while RtasrActivity records a lesson, so recording goes on with
 * the screen off; the recording itself runs in the activity.
 */
class RecordingService : Service() {

    /**
     * Clients only start and stop the service; binding is refused.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Creating an existing channel again is a no-op, so
        // this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.rtasr_recording), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.rtasr_recording))
            .setWhen(System.currentTimeMillis())
            .build()
        // Must run soon after the service is started as a foreground service, or the system stops
        // the app.
        startForeground(NOTIFICATION_ID, notification)
        // If the system kills the service, it is not recreated; a new start is needed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // true also removes the notification.
        stopForeground(true)
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "rtasr_recording"
        private const val NOTIFICATION_ID = 3001
    }
}
