// Stand-in for an okhttp internal class; only the members this app's dispatchers use.
package okhttp3.internal.http2;

public enum ErrorCode {
    /**
     * Only PROTOCOL_ERROR exists here, unlike okhttp, which defines every HTTP/2 error code.
     */
    PROTOCOL_ERROR
}
