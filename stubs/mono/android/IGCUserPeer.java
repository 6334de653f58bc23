// Stand-in for the Xamarin.Android runtime's IGCUserPeer: references kept for its garbage collector bridge.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object reference);

    void monodroidClearReferences();
}
