// Stand-in for an okhttp internal class; only the members this app's dispatchers use.
package okhttp3.internal.cache;

public class DiskLruCache {
    public boolean k;
    public class Editor {
        public void c() {}
    }
}
