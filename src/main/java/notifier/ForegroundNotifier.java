/*
 * Puts a service into the foreground with a low-importance ongoing notification, and takes it out
 * again. startForeground registers the notification channel on API 26 and up, builds the
 * notification on that channel, and passes it with the media-playback service type on API 29 and
 * up; stopForeground undoes this. The wrapped service is the only state, so both calls act on the
 * same service.
 */
package notifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.gardetor.voice.R;

/**
 * Keeps a playback service in the foreground with an ongoing notification.
 */
public class ForegroundNotifier {
    /**
     * The channel registration and the notification builder both use this id, so the two must stay
     * identical.
     */
    private static final String CHANNEL_ID = "media_playback";
    /**
     * A fixed id means a second startForeground replaces the same notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 1001;

    private final Service service;

    public ForegroundNotifier(Service service) {
        this.service = service;
    }

    public void startForeground() {
        // The channel is needed from Android O on; creating it again is a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(service.getString(R.string.app_name))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        // Foreground service types only exist from API 29, so older versions get 0.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0;
        ServiceCompat.startForeground(service, NOTIFICATION_ID, notification, type);
    }

    public void stopForeground() {
        // STOP_FOREGROUND_REMOVE also removes the notification posted under NOTIFICATION_ID.
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
    }
}
