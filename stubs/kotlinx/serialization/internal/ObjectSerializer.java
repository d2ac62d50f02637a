// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.internal;

public class ObjectSerializer<T> {
}
