// Stand-in for an okhttp internal class; only the members this app's dispatchers use.
package okhttp3.internal.http2;

import java.io.IOException;

public class Http2Connection {
    public Http2Writer w;
    public void a(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {}
}
