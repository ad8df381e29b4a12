/*
 * Checks that TapTrackHelper.logEvent sends a value that parses as an integer as a number
 * property, and sends an empty object when the value does not parse, by reading the TapTapEvent
 * log line for each event.
 */
package com.cocos.game;

import static com.cocos.game.TapSDKHelperTest.logged;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapTrackHelperTest {
    @Test
    public void eventCarriesItsValueOnlyWhenItIsAnInteger() {
        TapTrackHelper.logEvent("level_clear", "level", "3");
        TapTrackHelper.logEvent("level_fail", "level", "three");

        assertTrue(logged("TapTapEvent", "logEvent level_clear {\"level\":3}"));
        assertTrue(logged("TapTapEvent", "logEvent level_fail {}"));
    }
}
