// Stand-in for the TapAd SDK's user description; nothing reads it here.
package com.tapsdk.tapad;

public class CustomUser {
    public static class Builder {
        public Builder withRealAge(int age) {
            return this;
        }

        public CustomUser build() {
            return new CustomUser();
        }
    }
}
