// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class PluginGeneratedSerialDescriptorKt {
    public static Object a(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return null;
    }
}
