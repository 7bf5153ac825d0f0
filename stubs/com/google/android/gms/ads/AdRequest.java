/*
 * Stand-in for the ad network's banner request. Ads are a service that is not rebuilt here: a
 * request carries nothing and loads at once.
 */
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    /**
     * Only build(); the library's builder has options.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
