// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization;

public class PolymorphicSerializer<T> {
    public BaseClass a;
    public interface BaseClass {
        String g();
    }
}
