// Stand-in for the Xamarin.Android runtime's TypeManager: remembers the managed type each instance activated.
package mono.android;

import java.util.Map;
import java.util.WeakHashMap;

public class TypeManager {
    static final Map<Object, String> types = new WeakHashMap<>();

    public static void Activate(String typeName, String signature, Object instance, Object[] parameters) {
        // Only records the name, while Xamarin.Android constructs the managed peer here.
        types.put(instance, typeName);
    }
}
