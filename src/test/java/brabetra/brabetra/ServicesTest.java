/*
 * Builds each service with Robolectric and checks that its callbacks and reference methods reach
 * the stubbed Mono runtime. Calls are seen through the "monodroid" log tag, where the stub
 * Runtime.invoke writes the type that TypeManager recorded for the instance, the calling method's
 * name and the argument. The reference test reads the private refList field by reflection.
 */
package brabetra.brabetra;

import static org.junit.Assert.*;

import android.app.job.JobParameters;
import android.os.Bundle;
import brabetra.brabetra.LocationScheduler.BackgroundLocationJobService;
import com.google.firebase.messaging.RemoteMessage;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Keeps only the message text for the tag, in logging order, so a test can compare whole lines
     * against a list.
     */
    private static List<String> logged() {
        return ShadowLog.getLogsForTag("monodroid").stream().map(item -> item.msg).toList();
    }

    @Test
    public void firebaseCallsReachManagedPeer() {
        var service = Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
        var message = new RemoteMessage(new Bundle());
        service.onNewToken("t1");
        service.onMessageReceived(message);
        // For onNewToken("t1"), the logged line is the recorded type, a space, the caller frame's
        // name n_onNewToken, a space and t1. That is why the prefix ends in " n_".
        String type = "BrabeTra.Services.FirebaseCloudMessagingService, Kista.Droid n_";
        assertEquals(List.of(type + "onNewToken t1", type + "onMessageReceived " + message), logged());
    }

    @Test
    public void jobStartAndStopReachManagedPeer() {
        var service = Robolectric.buildService(BackgroundLocationJobService.class).create().get();
        // Only job id 7 is given. invoke just concatenates the object, so the compared text is its
        // toString.
        var params = new JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null);
        // Expected false matches the stub Runtime.invoke, which always returns false.
        assertFalse(service.onStartJob(params));
        assertFalse(service.onStopJob(params));
        String type = "BrabeTra.Droid.Services.BackgroundLocationJobService, Kista.Droid n_";
        assertEquals(List.of(type + "onStartJob " + params, type + "onStopJob " + params), logged());
    }

    @Test
    public void referencesAreKeptAndCleared() throws Exception {
        for (var type : List.of(FirebaseCloudMessagingService.class, BackgroundLocationJobService.class)) {
            var peer = Robolectric.buildService(type).create().get();
            // Clearing first makes the later equality independent of any reference added while the
            // service was created.
            peer.monodroidClearReferences();
            peer.monodroidAddReference("a");
            Field field = type.getDeclaredField("refList");
            field.setAccessible(true);
            List<?> references = (List<?>) field.get(peer);
            assertEquals(List.of("a"), references);
            peer.monodroidClearReferences();
            // The list read before clearing is checked, so clearing must empty that same list in
            // place rather than replace the field.
            assertTrue(references.isEmpty());
        }
    }
}
