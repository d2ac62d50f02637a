// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.descriptors;

public abstract class PolymorphicKind extends SerialKind {
    /**
     * The library also has a SEALED kind; this stub has only OPEN.
     */
    public static final class OPEN extends PolymorphicKind {
        public static final OPEN INSTANCE = new OPEN();
    }
}
