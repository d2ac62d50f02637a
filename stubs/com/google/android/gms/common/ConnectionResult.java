// Stand-in for Google Play services' common API; only what this app's dispatchers use.
package com.google.android.gms.common;

public class ConnectionResult {
}
