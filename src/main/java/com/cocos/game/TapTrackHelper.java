/*
 * Thin wrappers over TapTap event tracking that set or clear the user id, or log an event with one
 * integer property parsed from a string.
 */
package com.cocos.game;

import com.taptap.sdk.core.TapTapEvent;

import org.json.JSONObject;

public class TapTrackHelper {
    public static void logUserId(String uid) {
        TapTapEvent.setUserId(uid, new JSONObject());
    }

    public static void clearUser(){
        TapTapEvent.clearUser();
    }

    public static void logEvent(String name,String propName,String propValue){
        JSONObject object = new JSONObject();
        try {
            // A value that is not an integer, such as "abc", throws here. The stack trace is
            // printed and the event is still logged, with an empty property object.
            object.put(propName, Integer.parseInt(propValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TapTapEvent.logEvent(name,object);
    }
}
