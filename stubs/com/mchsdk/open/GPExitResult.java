// Stand-in for the channel SDK: the exit dialog's result, -2 confirmed, 1 cancelled.
package com.mchsdk.open;

public class GPExitResult {
    public int mResultCode;
}
