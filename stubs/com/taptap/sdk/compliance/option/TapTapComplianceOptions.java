// Stand-in for the TapTap SDK's compliance options; nothing reads them here.
package com.taptap.sdk.compliance.option;

public class TapTapComplianceOptions {
    public TapTapComplianceOptions(boolean showSwitchAccount, boolean useAgeRange) {
    }
}
