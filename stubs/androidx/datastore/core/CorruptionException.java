// Stand-in for a DataStore class; only the members this app's dispatchers use.
package androidx.datastore.core;

import java.io.IOException;

/**
 * Has only the no-argument constructor here, while DataStore's CorruptionException takes a message
 * and an optional cause.
 */
public class CorruptionException extends IOException {
}
