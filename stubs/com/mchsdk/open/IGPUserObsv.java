// Stand-in for the channel SDK: the login listener.
package com.mchsdk.open;

public interface IGPUserObsv {
    void onFinish(GPUserResult result);
}
