// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.descriptors;

public abstract class SerialKind {
    public static final class CONTEXTUAL extends SerialKind {
        public static final CONTEXTUAL a = new CONTEXTUAL();
    }
}
