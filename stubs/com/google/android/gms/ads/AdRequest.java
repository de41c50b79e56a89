// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): an ad
// request. Ads are not rebuilt; a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
