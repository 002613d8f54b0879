// Stand-in for the game runtime: it renders and loads nothing. It keeps the bridge between the
// native side (setExternalInterface, callExternalInterface) and the game's side (call, addCallback).
package org.egret.egretnativeandroid;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer.INativeInterface;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {
    private static final String TAG = "EgretNativeAndroid";

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean immersiveMode;
        public boolean useCutout;
        public String preloadPath;
    }

    public final Config config = new Config();
    private final Context context;
    private final Map<String, INativeInterface> nativeInterfaces = new HashMap<>();
    private final Map<String, INativeInterface> gameCallbacks = new HashMap<>();
    private FrameLayout rootLayout;

    public EgretNativeAndroid(Context context) {
        this.context = context;
    }

    public boolean checkGlEsVersion() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public boolean initialize(String url) {
        Log.i(TAG, "initialize " + url + ", preload path " + config.preloadPath);
        rootLayout = new FrameLayout(context);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootLayout;
    }

    public void setExternalInterface(String name, INativeInterface nativeInterface) {
        nativeInterfaces.put(name, nativeInterface);
    }

    /**
     * Here a message goes to a Java callback registered through addCallback, and a name with no
     * callback is only logged. In the real runtime, callExternalInterface delivers the message to
     * the game's JavaScript.
     */
    public void callExternalInterface(String name, String data) {
        Log.i(TAG, "to the game: " + name + " " + data);
        INativeInterface callback = gameCallbacks.get(name);
        if (callback != null) {
            callback.callback(data);
        }
    }

    /** The game's side: runs the native interface registered under the name. */
    public void call(String name, String data) {
        INativeInterface nativeInterface = nativeInterfaces.get(name);
        if (nativeInterface == null) {
            Log.w(TAG, "no native interface " + name);
        } else {
            nativeInterface.callback(data);
        }
    }

    /** The game's side: receives what callExternalInterface sends under the name. */
    public void addCallback(String name, INativeInterface callback) {
        gameCallbacks.put(name, callback);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void exitGame() {
        Log.i(TAG, "exitGame");
    }
}
