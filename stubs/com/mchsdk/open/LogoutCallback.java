// Stand-in for the channel SDK: the logout listener.
package com.mchsdk.open;

public interface LogoutCallback {
    void logoutResult(String msg);
}
