// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.descriptors;

import java.lang.annotation.Annotation;
import java.util.List;

public class ClassSerialDescriptorBuilder {
    public List<Annotation> b;
    public static void a(ClassSerialDescriptorBuilder builder, String name, SerialDescriptor descriptor) {}
}
