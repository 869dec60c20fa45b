package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request, which is not served here. It carries nothing, since the
 * stand-in AdView sends no request.
 */
public class AdRequest {

    public static class Builder {

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
