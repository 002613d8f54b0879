// Stand-in for the channel SDK: the exit dialog's listener.
package com.mchsdk.open;

public interface IGPExitObsv {
    void onExitFinish(GPExitResult result);
}
