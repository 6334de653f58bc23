// Stand-in for the Xamarin.Android runtime: binds the n_ methods (monodroid.c) and plays the managed peer, logging each call.
package mono.android;

import android.util.Log;

public class Runtime {
    static {
        System.loadLibrary("monodroid");
    }

    /**
     * Ignores managedType, unlike Xamarin.Android, which uses it to find the managed methods to
     * register.
     */
    public static void register(String managedType, Class<?> javaClass, String methods) {
        for (String method : methods.split("\n")) {
            String[] parts = method.split(":");
            bind(javaClass, parts[0], parts[1]);
        }
    }

    private static native void bind(Class<?> javaClass, String name, String signature);

    static boolean invoke(Object peer, Object argument) {
        String method = StackWalker.getInstance().walk(frames -> frames.skip(1).findFirst()).get().getMethodName();
        Log.i("monodroid", TypeManager.types.get(peer) + " " + method + " " + argument);
        return false;
    }
}
