/*
 * Keeps one process-wide list of activities, reached through a single eagerly created instance,
 * that callers register with addActivity and drop with removeActivity.
 */
package com.zalnevo.hexiao.global.common;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用中打开的Activity列表
 */
public class AtyContainer {
    private static final AtyContainer instance = new AtyContainer();

    private final List<Activity> activityStack = new LinkedList<>();

    private AtyContainer() {
    }

    public static AtyContainer getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first equal entry, so an activity added twice stays listed once.
        activityStack.remove(activity);
    }
}
