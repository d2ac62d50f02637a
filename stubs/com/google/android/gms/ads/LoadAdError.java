// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK), which cannot be had here.
package com.google.android.gms.ads;

/** Why an ad request failed. */
public final class LoadAdError {
    private final String message;

    /**
     * Takes only a message; the SDK's LoadAdError also carries a code, a domain and response info.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
