// Stand-in for the channel SDK's sign-in, billing and role service: it signs in guests, answers
// every payment unpaid unless a test's own call sets it paid, and asks privacy and exit in
// AlertDialogs. logout and realNameAuthentication stand in for the SDK's own menu and form.
package com.mchsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.UUID;
import java.util.function.IntConsumer;

public class MCApi {
    private static final String TAG = "MCApi";
    private Context context;
    private LogoutCallback logoutCallback;
    private RealNameAuthenticationCallback realNameCallback;
    private String accountNo;
    private int ageStatus;
    private String birthday = "";
    private boolean paid;

    public void init(Context context, boolean debug) {
        this.context = context;
    }

    public void initLogoutCallback(LogoutCallback callback) {
        logoutCallback = callback;
    }

    public void initRealNameAuthenticationCallback(RealNameAuthenticationCallback callback) {
        realNameCallback = callback;
    }

    public void allowPrivacy(Activity activity, PrivacyCallback callback) {
        ask(activity, "同意隐私协议？", "同意", "拒绝", 1, 0, callback::userPrivacy);
    }

    public void exitDialog(Activity activity, IGPExitObsv obsv) {
        ask(activity, "确定退出游戏吗？", "确定", "取消", -2, 1, code -> {
            GPExitResult result = new GPExitResult();
            result.mResultCode = code;
            obsv.onExitFinish(result);
        });
    }

    private void ask(Activity activity, String message, String yes, String no, int yesCode, int noCode,
            IntConsumer answer) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(yes, (dialog, which) -> answer.accept(yesCode))
                .setNegativeButton(no, (dialog, which) -> answer.accept(noCode))
                .show();
    }

    public boolean isLogin() {
        return accountNo != null;
    }

    /**
     * In this stub login succeeds at once with errCode 1 and a fresh random guest account and
     * token, showing no screen, and the callback runs before startlogin returns.
     */
    public void startlogin(Activity activity, IGPUserObsv obsv) {
        accountNo = "guest-" + UUID.randomUUID().toString().substring(0, 8);
        String token = UUID.randomUUID().toString();
        obsv.onFinish(new GPUserResult(1, accountNo, token, "extra-" + accountNo, ageStatus, birthday));
    }

    public void logout() {
        String wasLoggedIn = accountNo;
        accountNo = null;
        if (logoutCallback != null) {
            logoutCallback.logoutResult(wasLoggedIn != null ? "1" : "nobody is logged in");
        }
    }

    public void realNameAuthentication(int ageStatus, String birthday) {
        this.ageStatus = ageStatus;
        this.birthday = birthday;
        AuthenticationResult result = new AuthenticationResult();
        result.AgeStatus = ageStatus;
        result.UserBirthday = birthday;
        if (realNameCallback != null) {
            realNameCallback.authenticationResult(result);
        }
    }

    /** For a test's own call only: whether pay answers paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo order, PayCallback callback) {
        Log.i(TAG, "pay " + order);
        // Replies at once, with "0" only after setPaid(true), and no order is ever charged.
        callback.callback(paid ? "0" : "unpaid: no billing service here");
    }

    public void uploadRole(RoleInfo role, UploadRoleCallBack callback) {
        Log.i(TAG, "uploadRole " + role);
        callback.onUploadComplete(isLogin() ? "1" : "0");
    }

    /**
     * Floating-window and lifecycle calls do nothing in this stub.
     */
    public void stopFloating(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy() {
    }
}
