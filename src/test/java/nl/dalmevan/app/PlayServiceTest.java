/*
 * Drives PlayService directly under Robolectric: create() runs once per test, start() calls
 * onStartCommand and returns the notification the shadow recorded as foreground, and the tests
 * inspect that notification, its tap intent, binding and teardown.
 */
package nl.dalmevan.app;

import static android.app.Notification.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PlayServiceTest {

    ServiceController<PlayService> dienst = Robolectric.buildService(PlayService.class).create();
    PlayService service = dienst.get();
    NotificationManager nm = service.getSystemService(NotificationManager.class);

    Notification start() {
        // A null intent is what the system passes when it restarts a sticky service, so the
        // service must still answer START_STICKY here.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        return shadowOf(service).getLastForegroundNotification();
    }

    @Test
    public void startCommandZetMeldingInDeVoorgrond() {
        Notification melding = start();
        // Index 0 only works while the foreground notification, with id 1001, is the single active
        // one.
        assertEquals(1001, nm.getActiveNotifications()[0].getId());
        assertEquals(FLAG_ONGOING_EVENT, melding.flags & FLAG_ONGOING_EVENT);
        assertEquals("Dalmevan", melding.extras.get(EXTRA_TITLE));
        assertEquals("Je luistert live", melding.extras.get(EXTRA_TEXT));
        assertEquals("radio", melding.getChannelId());
    }

    @Test
    public void tikOpentMainActivity() {
        Intent open = shadowOf(start().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag on the intent fails this test.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, open.getFlags());
    }

    @Test
    public void bindenGeeftNull() {
        assertNull(service.onBind(null));
    }

    @Test
    public void stoppenHaaltMeldingWeg() {
        start();
        // Losgekoppeld ruimt alleen onDestroy de melding op
        service.stopForeground(Service.STOP_FOREGROUND_DETACH);
        dienst.destroy();
        assertEquals(0, nm.getActiveNotifications().length);
    }
}
