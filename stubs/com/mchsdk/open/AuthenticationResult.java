// Stand-in for the channel SDK: the real-name result.
package com.mchsdk.open;

public class AuthenticationResult {
    public int AgeStatus;
    public String UserBirthday;
}
