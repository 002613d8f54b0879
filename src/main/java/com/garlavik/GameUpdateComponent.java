package com.garlavik;

import android.app.Activity;
import android.content.Context;

import java.io.File;

/**
 * Auto update and preload component: supplies the folder the runtime preloads the game into.
 */
public class GameUpdateComponent {
    public final String preloadPath;

    public GameUpdateComponent(Context context, Activity activity) {
        File dir = new File(context.getFilesDir(), "preload");
        dir.mkdirs();
        preloadPath = dir.getAbsolutePath() + "/";
    }
}
