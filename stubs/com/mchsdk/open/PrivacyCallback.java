// Stand-in for the channel SDK: the privacy consent listener.
package com.mchsdk.open;

public interface PrivacyCallback {
    void userPrivacy(int result);
}
