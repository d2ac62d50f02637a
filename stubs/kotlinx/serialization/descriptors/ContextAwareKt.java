// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.descriptors;

import kotlinx.serialization.PolymorphicSerializer;

public class ContextAwareKt {
    public static Object b(SerialDescriptor descriptor, PolymorphicSerializer.BaseClass context) {
        return null;
    }
}
