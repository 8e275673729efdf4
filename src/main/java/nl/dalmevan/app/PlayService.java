/*
 * Runs as a started foreground service whose only job is to keep the process alive during
 * background playback. Each start command builds an ongoing notification that reopens MainActivity
 * when tapped, and promotes the service to the foreground with it. onDestroy removes that
 * notification again. It plays nothing itself and cannot be bound.
 */
package nl.dalmevan.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/** Houdt het app-proces levend tijdens achtergrond-afspelen (Foreground Service). */
public class PlayService extends Service {

    /**
     * startForeground and cancel share this id, so both address the same notification;
     * startForeground needs a non-zero id.
     */
    private static final int MELDING_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Tikken op de melding opent de app weer
        Intent open = new Intent(this, MainActivity.class);
        // Reuses a MainActivity already on top of the stack instead of opening a new copy on every
        // tap.
        open.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required on Android 12 and later; UPDATE_CURRENT keeps request code 0
        // pointing at the latest intent.
        int veilig = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent tap = PendingIntent.getActivity(this, 0, open, veilig);

        Notification melding;
        // From API 26 a notification needs a channel id, so older versions use the builder without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            melding = new Notification.Builder(this, "radio")
                    .setContentTitle("Dalmevan")
                    .setContentText("Je luistert live")
                    .setSmallIcon(android.R.drawable.ic_media_play)
                    .setContentIntent(tap)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_LOW)
                    .build();
        } else {
            melding = new Notification.Builder(this)
                    .setContentTitle("Dalmevan")
                    .setContentText("Je luistert live")
                    .setSmallIcon(android.R.drawable.ic_media_play)
                    .setContentIntent(tap)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_LOW)
                    .build();
        }

        startForeground(MELDING_ID, melding);
        // The system recreates the service after killing it and passes a null intent, which this
        // method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Melding weghalen bij stoppen
        try {
            // Any failure here is swallowed so that super.onDestroy still runs.
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) nm.cancel(MELDING_ID);
        } catch (Exception ignored) {}
        super.onDestroy();
    }
}
