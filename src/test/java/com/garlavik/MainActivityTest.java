/*
 * Runs MainActivity under Robolectric against the stub runtime and SDK, acting as the game would.
 * Each test launches the activity with a chosen OpenGL ES version and registers game-side
 * callbacks that record, in toGame, everything the activity sends back. It then calls native
 * interfaces by name through runtime.call and checks views, toasts, dialogs, the clipboard and the
 * log. MCApiFactory hands out one static MCApi, so signOut resets its login and paid state after
 * each test to keep one test from leaking into the next.
 */
package com.garlavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mchsdk.open.MCApi;
import com.mchsdk.open.MCApiFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** What the shell does, run through MainActivity as Android starts it, the game played through the runtime. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The payment test expects each key to land in a differently named OrderInfo field, for
     * example money 6 becomes amount=6, serverID becomes gameServerId and extension becomes
     * extendInfo.
     */
    private static final String PAY = "{\"productName\":\"Gems\",\"productDescription\":\"60 gems\",\"money\":6,"
            + "\"serverName\":\"S1\",\"serverID\":\"1\",\"roleName\":\"Ann\",\"roleId\":\"42\",\"roleLevel\":\"7\","
            + "\"extension\":\"x\"}";
    /**
     * With dataType "3" the role is uploaded; the role test swaps "3" for "2" to build a report
     * that must not reach the SDK. serverOriginaId 9 is expected to show up as serverId=9.
     */
    private static final String ROLE = "{\"dataType\":\"3\",\"serverOriginaId\":\"9\",\"serverName\":\"S9\","
            + "\"roleName\":\"Ann\",\"roleID\":\"42\",\"roleLevel\":\"7\"}";
    /**
     * This is the same object the activity gets from the factory, so tests can drive logout,
     * real-name results and the paid answer directly.
     */
    private final MCApi sdk = MCApiFactory.getMCApi();
    /**
     * Each entry is the callback name, a space, then the data, in arrival order.
     */
    private final List<String> toGame = new ArrayList<>();
    private MainActivity activity;
    private EgretNativeAndroid runtime;

    /**
     * The GL version has to be set before buildActivity, because the stub's checkGlEsVersion reads
     * it from ActivityManager: 0x20000 passes and 0 fails. Callbacks are registered only after
     * setup, so anything the activity sends during launch is not recorded.
     */
    private ActivityController<MainActivity> launch(int glEsVersion) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = glEsVersion;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Reads the activity's private runtime by reflection, so a renamed field breaks every test
        // here.
        runtime = ReflectionHelpers.getField(activity, "nativeAndroid");
        // These four names are the ones the tests expect the activity to send to the game. The
        // stub drops any other name without calling anything.
        for (String name : new String[] {"onInitializeComplete", "onUserInfo", "onLogout", "sendToJS"}) {
            runtime.addCallback(name, data -> toGame.add(name + " " + data));
        }
        return controller;
    }

    /**
     * Idles the main looper so that work the activity posts to the main thread has run before the
     * test checks it.
     */
    private void game(String name, String data) {
        runtime.call(name, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after the click so that the dialog listener's result has reached toGame or the log
     * before the test checks.
     */
    private void answerDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins every log entry recorded so far in this test as "tag: msg" lines, so checks can match
     * on substrings.
     */
    private String log() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            text.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * With the stub SDK, every login makes a new random guest account, so two returned lines
     * differ.
     */
    private String login() {
        game("onClickLogin", "");
        return toGame.get(toGame.size() - 1);
    }

    /**
     * Without this, a test that leaves the shared SDK logged in or paid would change what
     * uploadRole and pay answer in the next test.
     */
    @After
    public void signOut() {
        if (sdk.isLogin()) {
            sdk.logout();
        }
        sdk.setPaid(false);
    }

    @Test
    public void launchShowsRuntimeUnderLoadingImage() {
        launch(0x20000);
        FrameLayout root = runtime.getRootFrameLayout();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(root, content.getChildAt(0));
        assertEquals(1, root.getChildCount());
        ImageView loading = (ImageView) root.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, loading.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, loading.getLayoutParams().height);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // This is the form GameUpdateComponent builds: the absolute path of files/preload with "/"
        // appended, created as a directory.
        assertTrue(runtime.config.preloadPath.endsWith("/"));
        assertTrue(new File(runtime.config.preloadPath).isDirectory());
    }

    @Test
    public void secondStartFinishesTheFirstActivity() {
        launch(0x20000);
        MainActivity first = activity;
        // The test expects the older activity to be finished, as MyAppalication.removeActivity
        // does to every kept activity but the newest.
        launch(0x20000);
        assertTrue(first.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutOpenGlEs2OnlyAToastShows() {
        // A version of 0 is below 0x20000, so the check fails. The root stays null because only
        // the runtime's initialize creates it, so initialize must not run.
        launch(0);
        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertNull(runtime.getRootFrameLayout());
    }

    @Test
    public void hideLoadingViewRemovesTheImageOnce() {
        launch(0x20000);
        game("hideLoadingView", "");
        // The second call finds no image left and must not fail.
        game("hideLoadingView", "");
        assertEquals(0, runtime.getRootFrameLayout().getChildCount());
    }

    @Test
    public void sendToNativeEchoesToTheGame() {
        launch(0x20000);
        game("sendToNative", "hello");
        // The test compares the whole list, so the echo must be the only thing sent.
        assertEquals(List.of("sendToJS Get message: hello"), toGame);
    }

    @Test
    public void copyPutsTextOnTheClipboard() {
        launch(0x20000);
        game("@onCopy", "ABC-123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stateAndErrorReportsAreLogged() {
        launch(0x20000);
        game("@onState", "running");
        game("@onError", "e1");
        game("@onJSError", "e2");
        assertTrue(log().contains("Get @onState: running"));
        assertTrue(log().contains("Get @onError: e1"));
        assertTrue(log().contains("Get @onJSError: e2"));
    }

    @Test
    public void lifecycleReachesRuntimeAndSdk() {
        ActivityController<MainActivity> controller = launch(0x20000);
        // Traced through the runtime's log: setup logs initialize and then resume, this line logs
        // pause and resume, and the later pause logs pause. That gives the four entries after the
        // first.
        controller.pause().resume();
        Intent pick = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(pick, 1);
        // Delivers onActivityResult. The stub ScreenshotUtils does nothing with it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        List<String> runtimeCalls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EgretNativeAndroid")) {
            runtimeCalls.add(item.msg);
        }
        // The list starts at 1 to skip the initialize entry.
        assertEquals(List.of("resume", "pause", "resume", "pause"), runtimeCalls.subList(1, 5));
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void initializationCompletesOnlyWhenPrivacyIsAgreed() throws Exception {
        launch(0x20000);
        game("initializationSDK", "");
        // The stub answers 0 for refusal and 1 for consent. After a refusal nothing may reach the
        // game, so the first entry has to come from the second, agreed attempt.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(toGame.isEmpty());
        game("initializationSDK", "");
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        // The "name " prefix is stripped so the rest parses as JSON.
        JSONObject answer = new JSONObject(toGame.get(0).substring("onInitializeComplete ".length()));
        assertEquals(0, answer.getInt("code"));
        assertEquals("huoyan", answer.getString("channelID"));
        assertEquals("800.1", answer.getString("gameVersion"));
    }

    @Test
    public void loginSendsUserInfoOnceAndHidesLoading() throws Exception {
        launch(0x20000);
        JSONObject user = new JSONObject(login().substring("onUserInfo ".length()));
        assertFalse(user.getString("uid").isEmpty());
        assertFalse(user.getString("token").isEmpty());
        assertEquals(1, user.getInt("type"));
        // Login is expected to remove the loading image as well.
        assertEquals(0, runtime.getRootFrameLayout().getChildCount());
        game("onClickLogin", "");
        // The stub would sign in a new guest on a second click, so staying at one entry means the
        // activity sends nothing for a repeat login.
        assertEquals(1, toGame.size());
    }

    @Test
    public void payOrderReachesSdkAndItsAnswerIsLogged() {
        launch(0x20000);
        login();
        game("onClickPay", PAY);
        // After login the stub gives "extra-" plus the account, and the order must carry that
        // value.
        String extra = ReflectionHelpers.getField(activity, "extra_param");
        // OrderInfo prints in the order its setters ran, so this text also fixes the order of
        // those calls. goodsReserve is a fixed value that does not come from PAY.
        assertTrue(log().contains("pay {productName=Gems, productDesc=60 gems, amount=6, serverName=S1, "
                + "gameServerId=1, roleName=Ann, roleId=42, roleLevel=7, goodsReserve=其它信息, extra_param="
                + extra + ", extendInfo=x}"));
        // The stub answers "unpaid…" until setPaid(true), after which it answers "0".
        assertTrue(log().contains("sdk支付回调：支付失败"));
        sdk.setPaid(true);
        game("onClickPay", PAY);
        assertTrue(log().contains("sdk支付回调：支付成功"));
    }

    @Test
    public void roleReportReachesSdkUnlessDataTypeIsTwo() {
        launch(0x20000);
        game("reportInfo", ROLE);
        // Before login the stub's uploadRole answers "0", which must be logged as a failure.
        assertTrue(log().contains("上传角色失败"));
        login();
        game("reportInfo", ROLE.replace("\"3\"", "\"2\""));
        // A dataType of "2" must not upload, so no success may be logged yet.
        assertFalse(log().contains("上传角色成功"));
        game("reportInfo", ROLE);
        // roleCombat and playerReserve are not in ROLE; the activity is expected to set both to 0.
        assertTrue(log().contains("uploadRole {serverId=9, serverName=S9, roleName=Ann, roleId=42, roleLevel=7, "
                + "roleCombat=0, playerReserve=0}"));
        assertTrue(log().contains("上传角色成功"));
    }

    @Test
    public void backKeyAsksAndCancelKeepsPlaying() {
        launch(0x20000);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The stub's exit dialog answers 1 on cancel, and the activity must keep running.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logoutTellsTheGameAndAllowsANewLogin() {
        launch(0x20000);
        String first = login();
        sdk.logout();
        // Entry 0 is onUserInfo, so the logout notice is entry 1.
        assertEquals("onLogout 注销账号", toGame.get(1));
        // With nobody logged in, the stub passes a message other than "1", and the activity must
        // log that as a failed logout.
        sdk.logout();
        assertTrue(log().contains("sdk注销回调：注销失败"));
        assertFalse(first.equals(login()));
    }

    @Test
    public void adultRealNameResultIsLoggedWithBirthday() {
        launch(0x20000);
        sdk.realNameAuthentication(1, "2015-01-01");
        // ageStatus 1 must not log the birthday; ageStatus 2 must log it.
        assertFalse(log().contains("2015-01-01"));
        sdk.realNameAuthentication(2, "1990-05-06");
        assertTrue(log().contains("该玩家生日为：1990-05-06"));
    }
}
