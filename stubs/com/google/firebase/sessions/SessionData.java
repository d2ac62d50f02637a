// Stand-in for a Firebase internal class; only the members this app's dispatchers use.
package com.google.firebase.sessions;

public class SessionData {
    public SessionData(Object details, Object first, Object second) {}
}
