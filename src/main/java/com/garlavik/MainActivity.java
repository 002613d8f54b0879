/*
 * Hosts an Egret native player as the game screen and connects it to the mchsdk channel SDK for
 * privacy consent, login, payment, role reporting, logout and exit. onCreate initializes the SDK
 * first. startApp then builds and configures the player, registers the JavaScript-callable
 * interfaces and covers the view with a loading image. From there the page's JavaScript drives the
 * flow: initializationSDK answers through onInitializeComplete, onClickLogin leads to onUserInfo,
 * and onClickPay and reportInfo turn JSON strings into SDK order and role objects. The extra_param
 * captured at login is the one piece of state carried into later payment orders, and Android
 * lifecycle events are forwarded to both the player and the SDK.
 */
package com.garlavik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.mchsdk.open.AuthenticationResult;
import com.mchsdk.open.GPExitResult;
import com.mchsdk.open.GPUserResult;
import com.mchsdk.open.IGPExitObsv;
import com.mchsdk.open.IGPUserObsv;
import com.mchsdk.open.LogoutCallback;
import com.mchsdk.open.MCApiFactory;
import com.mchsdk.open.OrderInfo;
import com.mchsdk.open.PayCallback;
import com.mchsdk.open.PrivacyCallback;
import com.mchsdk.open.RealNameAuthenticationCallback;
import com.mchsdk.open.RoleInfo;
import com.mchsdk.open.UploadRoleCallBack;
import com.mchsdk.paysdk.utils.ScreenshotUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * Written by loginCallback on each successful login and read by onClickPay, so an order placed
     * before any login succeeds carries a null extra parameter.
     */
    private String extra_param;

    /**
     * auto update and preload component
     */
    private GameUpdateComponent guc;
    /**
     * Assigned near the start of startApp, before the OpenGL and initialize checks, so it is
     * non-null after startApp even when the game view was never set up. The login, logout and exit
     * callbacks check it for null before using it.
     */
    private EgretNativeAndroid nativeAndroid;
    /**
     * Set only after setContentView succeeds in startApp; showLoadingView and hideLoadingView add
     * and remove the overlay on it, so they depend on startApp having reached that point.
     */
    private FrameLayout rootLayout = null;
    /**
     * Non-null only while the overlay is attached, which makes hideLoadingView do nothing when
     * called again from either the hideLoadingView interface or onClickLogin.
     */
    private ImageView imageView = null;
    // 游戏是否、初始化SDK成功(默认成功)
    private int SDKIsInit = 1;
private final String TAG="游戏主界面";
    // 是否初始化成功
    public int getSDKIsInit() {
        return SDKIsInit;
    }

    public void setSDKIsInit(int newState) {
        SDKIsInit = newState;
    }

    /**
     * 游戏启动界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized and its logout and real-name callbacks are registered before
        // startApp loads the game page, so none of them is missing when the page first calls into
        // Java.
        sdkInit();
        startApp();

        MyAppalication.getInstance().removeActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the SDK screenshot helper after the default handling, with
        // no filtering by request code here.
        ScreenshotUtils.getInstance().ActivityResult(requestCode, resultCode, data);
    }
    /**
     * 初始化SDK
     */
    private void sdkInit(){
        // 初始化SDK
        MCApiFactory.getMCApi().init(this,true);
        // 设置注销回调监听
        MCApiFactory.getMCApi().initLogoutCallback(logoutCallback);
        //设置实名认证回调监听
        MCApiFactory.getMCApi().initRealNameAuthenticationCallback(authenticationCallback);
    }
    /**
     * 游戏启动方法，创建并配置nativeAndroid后加载游戏主页
     */
    public void startApp() {
        // On a repeat call the existing player is exited before a new update component and player
        // replace it.
        if (null != nativeAndroid) {
            nativeAndroid.exitGame();
        }
        // The update component has to exist before the config block, because its preloadPath is
        // copied into the player config below.
        guc = new GameUpdateComponent(getApplicationContext(), this);
        nativeAndroid = new EgretNativeAndroid(this);
        // Without OpenGL ES 2.0 support the method returns after a toast, so no content view is
        // set, no interfaces are registered and the activity is never added to the application's
        // list.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }
        /**
         * 配置nativeAndroid。
         **/
        nativeAndroid.config.showFPS = false;//是否显示帧率Debug信息
        nativeAndroid.config.fpsLogTime = 30;//帧率信息汇报间隔秒数
        nativeAndroid.config.disableNativeRender = false;//是否关闭Native渲染功能
        nativeAndroid.config.clearCache = false;//是否清除缓存

        nativeAndroid.config.loadingTimeout = 0;
        nativeAndroid.config.immersiveMode = true;
        nativeAndroid.config.useCutout = true;
        nativeAndroid.config.preloadPath= guc.preloadPath; //预加载的路径，由预加载组件提供

        //设置java接口回调。
        setExternalInterfaces();

        // 游戏主页链接
        if (!nativeAndroid.initialize("https://resources.example/game/GameAndroid/index.html")) {
            // The same early return applies when initialize fails: the page interfaces were
            // already registered, but the layout, loading overlay and addActivity are skipped.
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(nativeAndroid.getRootFrameLayout());
        // rootLayout has to be assigned before showLoadingView, which adds the overlay to it.
        rootLayout = nativeAndroid.getRootFrameLayout();
        showLoadingView();
        // 保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MyAppalication.getInstance().addActivity(this);
    }

    /**
     * 隐藏加载图，未登录时调起sdk登录
     */
    private void onClickLogin(String data) {
        // The overlay is hidden on every login request, but login only starts when the SDK reports
        // no current login, so a repeated request while logged in sends no new onUserInfo to the
        // page.
        hideLoadingView();
        if (!MCApiFactory.getMCApi().isLogin()) {
            MCApiFactory.getMCApi().startlogin(this, loginCallback);
        }
    }

    /**
     * sdk登录回调，登录成功后把uid、token、type传给前端
     */
    private IGPUserObsv loginCallback = new IGPUserObsv() {
        /**
         * 游戏sdk登录回调
         * @param result 登录结果
         */
        @Override
        public void onFinish(final GPUserResult result) {
            // Only codes -1 and 1 are handled, and any other code is ignored without a log.
            int resultCode = result.getmErrCode();
            switch (resultCode) {
                case -1:
                    Log.e(TAG, "sdk登录回调：登录失败");
                    break;
                case 1:
                    String AccountNo = result.getAccountNo();
                    String token = result.getToken();
                    int ageStatus = result.getAgeStatus();
                    String birthday = result.getBirthday();
                    // Overwritten on each successful login, so later orders use the most recent
                    // value.
                    extra_param = result.getExtra_param();//支付时使用
                    Log.w(TAG, "sdk登录成功,userid = " + AccountNo + "，ageStatus = "+ageStatus+"， birthday = "+birthday);

                    // The page receives, for example, account "u100" and token "t1" as
                    // {"uid":"u100","token":"t1","type":1}, and the key order may vary because the
                    // map is a HashMap.
                    Map channelInfoData = new HashMap();
                    channelInfoData.put("uid", AccountNo);
                    channelInfoData.put("token", token);
                    channelInfoData.put("type",1);
                    JSONObject channelInfoResult = new JSONObject(channelInfoData);
                    System.out.println("我进入游戏了........."+AccountNo);
                    if (null != nativeAndroid) {
                        // 返回用户信息、SDK的token等信息
                        nativeAndroid.callExternalInterface("onUserInfo",channelInfoResult.toString());
                    }

                    break;
            }
        }
    };
    /**
     * 实名认证回调，返回玩家的年龄状态和生日
     */
    private RealNameAuthenticationCallback authenticationCallback = new RealNameAuthenticationCallback() {

        @Override
        public void authenticationResult(AuthenticationResult authenticationResult) {
            //注意：sdk实名认证成功后的回调
            int AgeStatus = authenticationResult.AgeStatus;
            String UserBirthday = authenticationResult.UserBirthday;

            // Only AgeStatus 2 is acted on, and only by logging; nothing is sent to the page for
            // any status.
            if (AgeStatus == 2) {

                Log.i(TAG, "sdk实名认证回调：成功在sdk内进行了实名认证，且已满18周岁，现在游戏可以对该玩家解除相关防沉迷限制," +
                        "该玩家生日为：" +UserBirthday);

            }

        }
    };

    /**
     * 根据前端传来的订单JSON调用sdk支付接口，结果在payCallback中返回
     * @param data 字段为 productName，productDescription，money，serverName，serverID，roleName，roleId，roleLevel，extension
     *
     * @throws JSONException
     */

    private void onClickPay(String data) throws JSONException {
        // All nine keys are read with get(...).toString(), so the JSON must contain each of them.
        // Because stringChangeMap turns every value into text, money may arrive as 100 or "100";
        // both become "100" and parse to 100. A value like 6.5 becomes "6.5", and parseInt then
        // throws NumberFormatException rather than JSONException.
        Map orderInfo=stringChangeMap(data);
        String productName = orderInfo.get("productName").toString();//商品名称
        String productDescription= orderInfo.get("productDescription").toString();//商品描述
        int money = Integer.parseInt(orderInfo.get("money").toString());//价格
        String serverName = orderInfo.get("serverName").toString();//服名
        String serverID = orderInfo.get("serverID").toString();//服id
        String roleName = orderInfo.get("roleName").toString();//角色名
        String roleId = orderInfo.get("roleId").toString();//角色id
        String roleLevel = orderInfo.get("roleLevel").toString();//角色等级
        String extension=orderInfo.get("extension").toString();//自定义扩展

        OrderInfo info = new OrderInfo();
        info.setProductName(productName);
        info.setProductDesc(productDescription);
        info.setAmount(money);
        info.setServerName(serverName);
        info.setGameServerId(serverID);
        info.setRoleName(roleName);
        info.setRoleId(roleId);
        info.setRoleLevel(roleLevel);
        // The goods-reserve field is the same fixed text for every order, whatever the page sends.
        info.setGoodsReserve("其它信息");//游戏自定义参数
        info.setExtra_param(extra_param);//登录时获取的extra_param
        info.setExtendInfo(extension);//自定义扩展字段

        // The outcome arrives later in payCallback, which only logs it; the page gets no payment
        // result from this class.
        MCApiFactory.getMCApi().pay(MainActivity.this, info, payCallback);
    }

    /**
     * sdk支付结果回调
     */
    private PayCallback payCallback = new PayCallback() {

        @Override
        public void callback(final String msg) {
            // A null or empty message is dropped. "0" counts as success, and any other non-empty
            // text is logged as a failure.
            if (TextUtils.isEmpty(msg))
                return;
            Log.w(TAG, msg);
            if ("0".equals(msg)) {
                Log.i(TAG, "sdk支付回调：支付成功");
            } else {
                Log.e(TAG, "sdk支付回调：支付失败");
            }

        }

    };
    /**
     * The key names here differ from onClickPay's: the server ID comes from serverOriginaId and
     * the role ID from roleID. A dataType of 2 returns before any other key is read, so such a
     * message only needs dataType; for example, "1" uploads the role and "2" uploads nothing.
     */
    private void reportPlayerData(String msg) throws JSONException {
        Map dataInfo=stringChangeMap(msg);
        // This JSON copy is built only for the console print below.
        JSONObject channelInfoResult = new JSONObject(dataInfo);
        int dataType = Integer.parseInt(dataInfo.get("dataType").toString());//为2时不上报
        if (dataType==2) return ;
        System.out.println("火炎上报了........."+channelInfoResult.toString());
        String serverID = dataInfo.get("serverOriginaId").toString();//服id
        String serverName = dataInfo.get("serverName").toString();//服名
        String roleName = dataInfo.get("roleName").toString();//角色名
        String playerID = dataInfo.get("roleID").toString();//角色id
        String playerLevel = dataInfo.get("roleLevel").toString();//角色等级

        RoleInfo info = new RoleInfo();
        info.setServerId(serverID);
        info.setServerName(serverName);
        info.setRoleName(roleName);
        info.setRoleId(playerID);
        info.setRoleLevel(playerLevel);
        // Combat power and the reserve field are always sent as "0", regardless of the page data.
        info.setRoleCombat("0");//动态战力
        info.setPlayerReserve("0");//自定义扩展字段
        MCApiFactory.getMCApi().uploadRole(info, uploadRoleCallBack);

    }
    private UploadRoleCallBack uploadRoleCallBack = new UploadRoleCallBack() {

        @Override
        public void onUploadComplete(String result) {
            // 返回码1为成功

            if ("1".equals(result)) {
                Log.i(TAG, "sdk上传角色回调：上传角色成功");
            } else {
                // Any result other than "1", null included, ends up here, because the comparison
                // is called on the literal.
                Log.e(TAG, "sdk上传角色回调：上传角色失败");
            }


        }
    };

    /**
     * 在游戏界面上盖一层全屏加载图
     */
    private void showLoadingView() {
        // Each call creates a new overlay and overwrites imageView, so calls must alternate with
        // hideLoadingView. A second call in a row would leave the first image attached with no
        // reference to remove it.
        imageView = new ImageView(MainActivity.this);
        Drawable resource = getResources().getDrawable(R.drawable.bg1);
        imageView.setImageDrawable(resource);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image covers the whole game view until hideLoadingView.
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // It is added as the last child, so it is drawn above the player's own views.
        rootLayout.addView(imageView, fl);
    }

    /**
     * 隐藏全屏加载图，显示游戏界面
     */
    private void hideLoadingView() {
        if (null != imageView) {
            rootLayout.removeView(imageView);
            // The drawable is unhooked from the view and both references are cleared, so the
            // removed image no longer holds the view or the activity through its callback.
            Drawable dr = imageView.getDrawable();
            imageView.setImageDrawable(null);
            dr.setCallback(null);
            imageView = null;
        }
    }

    /**
     * 退出确认框
     */
    private void exitAlert() {
        // Confirming runs the same shutdown as the SDK exit path, without stopping the floating
        // view or calling finish, and then ends the process. Cancelling only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("确定退出游戏吗？");
        builder.setPositiveButton("确 认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                MyAppalication.getInstance().exit();
                if (null != nativeAndroid) {
                    nativeAndroid.exitGame();
                }
                //结束Egret内部线程，停止游戏运行
                System.exit(0);
            }
        });
        builder.setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        updateAlertDialog(builder);
    }

    /**
     * Width is set after show() to half the screen width, truncated, and the dialog is centered;
     * for example, 1080 px gives 540 and 1081 px also gives 540.
     */
    private void updateAlertDialog(final AlertDialog.Builder builder) {
        AlertDialog alert = builder.create();
        alert.show();
        Window dialogWindow = alert.getWindow();
        DisplayMetrics d = getResources().getDisplayMetrics();
        int widthdis = d.widthPixels;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (widthdis * 0.5);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused and resumed with the activity, and the SDK is notified on every
        // pause, resume and stop as well.
        if (nativeAndroid != null) {
            nativeAndroid.pause();
        }
        MCApiFactory.getMCApi().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nativeAndroid != null) {
            nativeAndroid.resume();
        }
        MCApiFactory.getMCApi().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MCApiFactory.getMCApi().onStop(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back presses are handled by the SDK exit dialog instead of the default back behaviour;
        // the method returns false without calling super, and the outcome arrives in mExitObsv.
        // All other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            MCApiFactory.getMCApi().exitDialog(MainActivity.this, mExitObsv);
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 退出监听
     */
    private IGPExitObsv mExitObsv = new IGPExitObsv() {

        @Override
        public void onExitFinish(GPExitResult result) {
            // Only -1 and -2 are handled, and any other code leaves the game running. A -2 code
            // tears down in order: SDK floating view, application activity list, player, this
            // activity, then the process.
            int exitResultCode = result.mResultCode;
            switch (exitResultCode) {
                case -1:
                    Log.e(TAG, "退出回调:调用退出弹窗失败");
                    break;

                case -2:
                    Log.i(TAG, "退出回调:点击了退出程序确认弹窗中确定按钮");
                    MCApiFactory.getMCApi().stopFloating(MainActivity.this);
                    MyAppalication.getInstance().exit();
                    if (null != nativeAndroid) {
                        nativeAndroid.exitGame();
                    }
                    finish();
                    //结束Egret内部线程，停止游戏运行
                    System.exit(0);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * logout注销事件的监听
     */
    private LogoutCallback logoutCallback = new LogoutCallback() {
        @Override
        public void logoutResult(String msg) {
            // A null or empty message is dropped, and only "1" counts as a successful logout.
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            if ("1".equals(msg)) {
                Log.i(TAG, "sdk注销回调：注销成功");
                // After a successful logout the floating view is stopped and the page is told
                // through onLogout with a fixed text.
                MCApiFactory.getMCApi().stopFloating(MainActivity.this);
                //注意：sdk注销成功后的回调


                if (null != nativeAndroid) {
                    nativeAndroid.callExternalInterface("onLogout", "注销账号");
                }
            } else {
                //注意：sdk注销失败的回调
                Log.e(TAG, "sdk注销回调：注销失败");
            }

        }

    };

    /**
     * Flattens only the top level of a JSON object into a map of strings by concatenating each
     * value with an empty string. For example, {"money":6,"tag":null} becomes money "6" and tag
     * "null", and nested objects or arrays become their JSON text. Malformed input throws
     * JSONException to the caller, which the interface callbacks catch and print.
     */
    private Map stringChangeMap(String data) throws JSONException {
        JSONObject dataInfo = new JSONObject(data);
        Map dataMap = new HashMap();
        Iterator<String> it = dataInfo.keys();
        while (it.hasNext()) {
            String key = it.next();
            String value = "" + dataInfo.get(key);
            dataMap.put(key, value);
        }
        return dataMap;
    }

    private void setExternalInterfaces() {
        // Called from startApp before initialize, so every name below is registered before the
        // page loads. The page reaches each handler by its exact registered name.
        nativeAndroid.setExternalInterface("hideLoadingView", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String data) {
                Log.d(TAG, "hideLoadingView: "+data);
                hideLoadingView();
            }
        });

        // 初始化sdk，在登录之前调用
        nativeAndroid.setExternalInterface("initializationSDK", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String data) {
                Log.d(TAG, "initializationSDK: "+data);
                // onInitializeComplete is sent only when the consent result is 1; any other value
                // sends nothing back to the page. The payload carries code 0, the channel ID and
                // the game version.
                PrivacyCallback privacyCallback=new PrivacyCallback() {
                    @Override
                    public void userPrivacy(int i) {
                        if (i==1){
                            // 返回SDK的常量 渠道编号
                            Map sdkConstant=new HashMap();
                            sdkConstant.put("code",0);
                            sdkConstant.put("channelID","huoyan");
                            sdkConstant.put("gameVersion","800.1");
                            JSONObject constantResult = new JSONObject(sdkConstant);
                            System.out.println("SDK初始化完成了"+constantResult.toString());
                            nativeAndroid.callExternalInterface("onInitializeComplete",constantResult.toString());
                        }
                    }
                };
                // Each call from the page asks for consent again with a new callback.
                MCApiFactory.getMCApi().allowPrivacy(MainActivity.this,privacyCallback);
            }
        });

        // 登录的函数
        nativeAndroid.setExternalInterface("onClickLogin", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String data) {
                Log.d(TAG, "onClickLogin: "+data);
                onClickLogin(data);
            }
        });

        //支付
        nativeAndroid.setExternalInterface("onClickPay", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String data) {
                Log.d(TAG, "onClickPay: "+data);
                // A JSON parse error is only printed, and the page receives no reply.
                try {
                    onClickPay(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //上报角色信息
        nativeAndroid.setExternalInterface("reportInfo", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String data) {
                Log.d(TAG, "reportInfo: "+data);
                try {
                    reportPlayerData(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        //测试用：把收到的消息回传给JS
        nativeAndroid.setExternalInterface("sendToNative",
                new INativePlayer.INativeInterface() {

                    @Override
                    public void callback(String message) {
                        Log.d(TAG, "Get message: " + message);
                        // Echoes the message back on sendToJS; for example, "hi" returns as "Get
                        // message: hi".
                        nativeAndroid.callExternalInterface("sendToJS", "Get message: " + message);
                    }

                });

        //生命周期
        nativeAndroid.setExternalInterface("@onState",
                new INativePlayer.INativeInterface() {

                    @Override
                    public void callback(String message) {
                        // The three @-prefixed status handlers only log what they receive and send
                        // nothing back.
                        Log.e(TAG, "Get @onState: " + message);
                    }

                });

        //错误上报
        nativeAndroid.setExternalInterface("@onError",
                new INativePlayer.INativeInterface() {

                    @Override
                    public void callback(String message) {
                        Log.e(TAG, "Get @onError: " + message);
                    }

                });

        //异常上报
        nativeAndroid.setExternalInterface("@onJSError",
                new INativePlayer.INativeInterface() {

                    @Override
                    public void callback(String message) {
                        Log.e(TAG, "Get @onJSError: " + message);
                    }

                });


        // 复制文本到剪切板
        nativeAndroid.setExternalInterface("@onCopy",
                new INativePlayer.INativeInterface() {

                    @Override
                    public void callback(String message) {
                        Log.e(TAG, "Get @onCopy: " + message);

                        // The received text becomes the system clipboard's primary clip as plain
                        // text labelled "Label", replacing whatever was there, and a short toast
                        // confirms it.
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里
                        cm.setPrimaryClip(ClipData.newPlainText("Label", message));

                        // 弹个气泡提示
                        Toast.makeText(MainActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                    }

                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the SDK is notified here; the player is exited only by the exit paths.
        MCApiFactory.getMCApi().onDestroy();
    }
}
