/*
 * Builds process descriptions for the running app. getAppProcesses asks the activity manager for
 * running processes, keeps those with the app's uid, and marks as default the one named like the
 * application's process. getCurrentProcess picks the entry whose pid is this process's pid. If no
 * entry has that pid, it takes a name from the platform APIs and calls buildProcessInfo, which
 * gives a non-default record. Both paths fill a builder and flag pid, importance and
 * defaultProcess in its setBits byte before calling build.
 */
package crashreport;

import app.media.util.ProcessInfo;
import app.media.util.ProcessInfoBuilder;
import app.media.util.ImmutableProcessInfo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import collect.ListUtils;
import collect.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import lang.Intrinsics;

public final class ProcessDetector {
  public static final ProcessDetector INSTANCE = new ProcessDetector();

  /**
   * Bit 4 of i3 discards the i2 passed in and uses importance 0, and other bits of i3 are ignored.
   * For example, getCurrentProcess passes 12; since 12 & 4 = 4, importance becomes 0, while a mask
   * of 8 would keep i2.
   */
  public static ImmutableProcessInfo buildProcessInfo(ProcessDetector processDetector, String str, int i, int i2, int i3) {
      if ((i3 & 4) != 0) {
          i2 = 0;
      }
      // Acts only as a null check on the receiver, which is otherwise unused.
      processDetector.getClass();
      Intrinsics.checkNotNullParameter(str, "processName");
      ProcessInfoBuilder processInfoImplBuilder = new ProcessInfoBuilder();
      processInfoImplBuilder.processName = str;
      processInfoImplBuilder.pid = i;
      // Bits 1, 2 and 4 mark pid, importance and defaultProcess as set.
      byte setBits = (byte) (processInfoImplBuilder.setBits | 1);
      processInfoImplBuilder.importance = i2;
      // Records built here are never marked as the default process, unlike those from
      // getAppProcesses.
      processInfoImplBuilder.defaultProcess = false;
      processInfoImplBuilder.setBits = (byte) ((byte) (setBits | 2) | 4);
      return processInfoImplBuilder.build();
  }

  public static ArrayList getAppProcesses(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The uid filters the running list below, and the declared process name decides which entry is
    // marked default.
    int i = context.getApplicationInfo().uid;
    String str = context.getApplicationInfo().processName;
    Object systemService = context.getSystemService("activity");
    Iterable iterable = null;
    // getSystemService may return null or another type, and both count as having no manager.
    ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
    if (activityManager != null) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            iterable = runningAppProcesses;
        }
    }
    // With no manager or a null list, an empty list is used, so the method returns an empty
    // ArrayList instead of failing.
    if (iterable == null) {
        iterable = EmptyList.INSTANCE;
    }
    List processes = ListUtils.toMutableList(iterable);
    ArrayList arrayList = new ArrayList();
    Iterator it = processes.iterator();
    while (it.hasNext()) {
        Object next = it.next();
        // Only processes with the same uid as this app are kept.
        if (((ActivityManager.RunningAppProcessInfo) next).uid == i) {
            arrayList.add(next);
        }
    }
    ArrayList appProcesses2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
    Iterator it2 = arrayList.iterator();
    while (it2.hasNext()) {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it2.next();
        String str2 = runningAppProcessInfo.processName;
        int i2 = runningAppProcessInfo.pid;
        int i3 = runningAppProcessInfo.importance;
        ProcessInfoBuilder processInfoImplBuilder = new ProcessInfoBuilder();
        // One running entry without a name aborts the whole listing with a NullPointerException;
        // it is not skipped.
        if (str2 == null) {
            throw new NullPointerException("Null processName");
        }
        processInfoImplBuilder.processName = str2;
        processInfoImplBuilder.pid = i2;
        byte setBits = (byte) (processInfoImplBuilder.setBits | 1);
        processInfoImplBuilder.importance = i3;
        processInfoImplBuilder.setBits = (byte) (setBits | 2);
        // Only an entry whose name equals the application's processName is default. If that name
        // is null nothing matches, because str2 is non-null here.
        processInfoImplBuilder.defaultProcess = Intrinsics.areEqual(str2, str);
        processInfoImplBuilder.setBits |= 4;
        appProcesses2.add(processInfoImplBuilder.build());
    }
    return appProcesses2;
    }

  public ProcessInfo getCurrentProcess(Context context) {
    ProcessInfo processInfo;
    Intrinsics.checkNotNullParameter(context, "context");
    int iMyPid = android.os.Process.myPid();
    Iterator it = getAppProcesses(context).iterator();
    while (true) {
        if (!it.hasNext()) {
            processInfo = null;
            break;
        }
        Object next = it.next();
        // The first entry whose pid equals this process's pid wins; entries come from build(),
        // whose result buildProcessInfo returns as ImmutableProcessInfo.
        if (((ImmutableProcessInfo) (ProcessInfo) next).pid == iMyPid) {
            processInfo = (ProcessInfo) next;
            break;
        }
      }

      if (processInfo != null) {
        return processInfo;
    }
    // Name fallback order: API 33 and up use Process.myProcessName, API 28 to 32 use
    // Application.getProcessName when it is non-null, and anything older keeps the empty string.
    String string = "";
    if (Build.VERSION.SDK_INT >= 33) {
        string = android.os.Process.myProcessName();
        Intrinsics.checkNotNullExpressionValue(string, "{\n      Process.myProcessName()\n    }");
    } else if (Build.VERSION.SDK_INT >= 28) {
        String processName = Application.getProcessName();
        if (processName != null) {
            string = processName;
        }
    }
    // Mask 12 contains bit 4, so importance is forced to 0, whatever value is passed.
    return buildProcessInfo(this, string, iMyPid, 0, 12);
    }

  }
