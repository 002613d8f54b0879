// Stand-in for the channel SDK's screenshot helper: an activity result has nothing to do here.
package com.mchsdk.paysdk.utils;

import android.content.Intent;

public class ScreenshotUtils {
    private static final ScreenshotUtils INSTANCE = new ScreenshotUtils();

    public static ScreenshotUtils getInstance() {
        return INSTANCE;
    }

    public void ActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
