/*
 * The launcher screen: opening it creates channel "radio" and starts PlayService; closing stops it.
 */
package nl.dalmevan.app;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/** Startscherm: zet PlayService aan bij openen en uit bij sluiten. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent dienst = new Intent(this, PlayService.class);
        // Vanaf API 26 eerst het kanaal, dan als voorgronddienst starten
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("radio", "Radio", NotificationManager.IMPORTANCE_LOW));
            startForegroundService(dienst);
        } else {
            startService(dienst);
        }
    }

    @Override
    protected void onDestroy() {
        // Stoppen haalt de melding weg
        stopService(new Intent(this, PlayService.class));
        super.onDestroy();
    }
}
