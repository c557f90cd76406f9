// Stand-in for the code protector's loader (np.dcc.protect). In the shipped app, stub(n) links the
// native bodies of the n-th protected class from the protector's native library. That library is
// not in this tree and nothing replaces it: stub links nothing, so every protected method
// (SubscriptionRepository's, SealedObjectSerializer's) stays unlinked and throws
// UnsatisfiedLinkError when called.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int classIndex) {
    }
}
