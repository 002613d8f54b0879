// Stand-in for the channel SDK: the role upload listener.
package com.mchsdk.open;

public interface UploadRoleCallBack {
    void onUploadComplete(String result);
}
