package com.elrelin.caculator.lock.service;

import android.content.Context;

import app.platform.ApiLevelUtils;

/** Whether the lock can see which app is in front (usage access), which locking needs. */
public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean hasPermission() {
        return ApiLevelUtils.hasUsageAccess(context);
    }
}
