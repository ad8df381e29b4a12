// Stand-in for the TapAd SDK's configuration; nothing reads it here.
package com.tapsdk.tapad;

public class TapAdConfig {
    public static class Builder {
        public Builder withMediaId(long mediaId) {
            return this;
        }

        public Builder withMediaName(String mediaName) {
            return this;
        }

        public Builder withMediaKey(String mediaKey) {
            return this;
        }

        public Builder withMediaVersion(String mediaVersion) {
            return this;
        }

        public Builder withTapClientId(String clientId) {
            return this;
        }

        public Builder enableDebug(boolean debug) {
            return this;
        }

        public Builder withGameChannel(String channel) {
            return this;
        }

        public Builder shakeEnabled(boolean enabled) {
            return this;
        }

        public Builder withCustomController(TapAdCustomController controller) {
            return this;
        }

        /**
         * The config keeps none of the values set above, unlike the TapAd SDK's, which carries
         * them.
         */
        public TapAdConfig build() {
            return new TapAdConfig();
        }
    }
}
