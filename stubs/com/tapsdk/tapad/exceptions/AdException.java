// Stand-in for the TapAd SDK's error.
package com.tapsdk.tapad.exceptions;

public class AdException extends Exception {
}
