// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.descriptors;

public class SerialDescriptorsKt {
    public static SerialDescriptor d(String name, SerialKind kind, SerialDescriptor[] typeParameters, Object builder) {
        return null;
    }
    public static SerialDescriptor e(String name, SerialKind kind) {
        return null;
    }
}
