package com.garlavik;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the game's activities so that a new start and the exit can finish them.
 */
public class MyAppalication extends Application {
    private static MyAppalication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static MyAppalication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes and drops every kept activity but the newest one.
     */
    public void removeActivity() {
        while (activities.size() > 1) {
            activities.remove(0).finish();
        }
    }

    /**
     * Finishes and drops every kept activity.
     */
    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
