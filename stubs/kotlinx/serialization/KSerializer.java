// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Unlike the library's KSerializer, this stub declares no serialize or deserialize.
 */
public interface KSerializer<T> {
    SerialDescriptor getDescriptor();
}
