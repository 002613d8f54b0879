// Stand-in for the channel SDK: the real-name listener.
package com.mchsdk.open;

public interface RealNameAuthenticationCallback {
    void authenticationResult(AuthenticationResult result);
}
