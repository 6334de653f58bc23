/*
 * Bridges Firebase Cloud Messaging callbacks to a managed .NET peer object through the
 * mono.android runtime. The static block registers this class and its native method table with the
 * runtime, and the constructor activates the matching managed type. Each callback then passes its
 * argument straight to a native method. refList keeps references the runtime adds, so they stay
 * reachable from this Java object until the runtime clears them.
 */
package brabetra.brabetra;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class FirebaseCloudMessagingService extends FirebaseMessagingService implements IGCUserPeer {
    /**
     * Each newline-terminated entry pairs a native method name and its JNI signature with a
     * handler name. Runtime.register receives this table, so the entries must match the native
     * declarations at the end of the class.
     */
    public static final String __md_methods = "n_onNewToken:(Ljava/lang/String;)V:GetOnNewToken_Ljava_lang_String_Handler\nn_onMessageReceived:(Lcom/google/firebase/messaging/RemoteMessage;)V:GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("BrabeTra.Services.FirebaseCloudMessagingService, Kista.Droid",
                FirebaseCloudMessagingService.class, __md_methods);
    }

    public FirebaseCloudMessagingService() {
        // The exact-class check limits activation to direct instances; an instance of a subclass
        // skips this activation call.
        if (getClass() == FirebaseCloudMessagingService.class) {
            TypeManager.Activate("BrabeTra.Services.FirebaseCloudMessagingService, Kista.Droid", "", this,
                    new Object[0]);
        }
    }

    /**
     * Called when a new registration token is issued; handled by the managed peer.
     *
     * @param token Registration token
     */
    @Override
    public void onNewToken(String token) {
        n_onNewToken(token);
    }

    /**
     * Called when message is received; handled by the managed peer.
     *
     * @param message Message data
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        n_onMessageReceived(message);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        // The list is created only when the first reference arrives, which is why
        // monodroidClearReferences has to allow it to still be null.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onMessageReceived(RemoteMessage message);

    private native void n_onNewToken(String token);
}
