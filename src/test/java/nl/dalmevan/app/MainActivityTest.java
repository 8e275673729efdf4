/*
 * Checks under Robolectric that opening MainActivity registers the "radio" channel and starts
 * PlayService, and that destroying it stops PlayService; both checks compare the recorded service
 * intent by class name.
 */
package nl.dalmevan.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the activity through onCreate to onResume, so each test begins after the
     * channel and the service start have already happened.
     */
    ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
    String dienst = PlayService.class.getName();

    @Test
    public void openenMaaktKanaalEnStartDienst() {
        assertNotNull(app.get().getSystemService(NotificationManager.class).getNotificationChannel("radio"));
        assertEquals(dienst, shadowOf(app.get()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void sluitenStoptDienst() {
        app.destroy();
        assertEquals(dienst, shadowOf(app.get()).getNextStoppedService().getComponent().getClassName());
    }
}
