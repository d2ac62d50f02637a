/*
 * Receives a Google Play services connection failure and passes the ConnectionResult unchanged to
 * y6.a, keeping no state of its own.
 */
package app.tasks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.y6;

public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public void onConnectionFailed(ConnectionResult connectionResult) {
        y6.a(connectionResult);
    }
}
