// Stand-in for an okhttp internal class; only the members this app's dispatchers use.
package okhttp3.internal.http2;

import java.io.IOException;

public class Http2Writer {
    public void g(int payload1, int payload2, boolean ack) throws IOException {}
}
