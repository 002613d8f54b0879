// Stand-in for the channel SDK: the pay listener.
package com.mchsdk.open;

public interface PayCallback {
    void callback(String msg);
}
