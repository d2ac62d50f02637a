// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.descriptors;

public abstract class SerialDescriptorImpl implements SerialDescriptor {
    public String[] f;
    public SerialDescriptor[] g;
    public SerialDescriptor[] k;
}
