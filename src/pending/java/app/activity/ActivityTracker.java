/*
 * Marks activities as tracked by storing their identity hash codes in a synchronized set.
 */
package app.activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ActivityTracker {
    public static final Set trackedActivities = Collections.synchronizedSet(new HashSet());

    public static void setTracked(AppCompatActivity appCompatActivity, boolean tracked) {
        // Identity hashes ignore any equals override, but two distinct activities can share a
        // code.
        int identityHashCode = System.identityHashCode(appCompatActivity);
        Set set = trackedActivities;
        Integer num = Integer.valueOf(identityHashCode);
        if (tracked) {
            set.add(num);
        } else {
            set.remove(num);
        }
    }
}
