// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK), which cannot be had here.
package com.google.android.gms.ads;

/** An ad request; it carries no targeting. */
public final class AdRequest {
    private AdRequest() {
    }

    /**
     * No setters here, unlike the SDK's AdRequest.Builder, which takes keywords, a content URL and
     * extras.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
