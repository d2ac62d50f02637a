// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.descriptors;

public abstract class StructureKind extends SerialKind {
    /**
     * The library also has CLASS, LIST and MAP; this stub has only OBJECT.
     */
    public static final class OBJECT extends StructureKind {
        public static final OBJECT INSTANCE = new OBJECT();
    }
}
