// Stand-in for the TapAd SDK's controller, through which the game says what device data ads may use.
package com.tapsdk.tapad;

public interface TapAdCustomController {
    boolean isCanUseWifiState();

    boolean isCanUsePhoneState();

    boolean alist();

    boolean isCanUseWriteExternal();

    boolean isCanUseAndroidId();

    boolean isCanUseLocation();

    CustomUser provideCustomUser();
}
