// Stand-in for the TapAd SDK's upload callback.
package com.tapsdk.tapad;

import com.tapsdk.tapad.exceptions.AdException;

public interface Callback {
    void onSuccess();

    void onError(AdException e);
}
