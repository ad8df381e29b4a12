// Stand-in for the TapAd SDK's ad request; nothing reads it here.
package com.tapsdk.tapad;

public class AdRequest {
    public static class Builder {
        public Builder withSpaceId(long spaceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
