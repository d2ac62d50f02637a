// Stand-in for a kotlinx.serialization internal; only the members this app's dispatchers use.
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;

public class TripleSerializer<A, B, C> {
    public KSerializer<A> a;
    public KSerializer<B> b;
    public KSerializer<C> c;
}
