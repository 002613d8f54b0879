// Stand-in for the channel SDK: the login result.
package com.mchsdk.open;

public class GPUserResult {
    private final int errCode;
    private final String accountNo;
    private final String token;
    private final String extraParam;
    private final int ageStatus;
    private final String birthday;

    /**
     * Only this package's login builds these, and fields never change after construction.
     */
    GPUserResult(int errCode, String accountNo, String token, String extraParam, int ageStatus, String birthday) {
        this.errCode = errCode;
        this.accountNo = accountNo;
        this.token = token;
        this.extraParam = extraParam;
        this.ageStatus = ageStatus;
        this.birthday = birthday;
    }

    public int getmErrCode() {
        return errCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getToken() {
        return token;
    }

    public String getExtra_param() {
        return extraParam;
    }

    public int getAgeStatus() {
        return ageStatus;
    }

    public String getBirthday() {
        return birthday;
    }
}
