/*
 * Finds navigation state for the fragment_container host. The activity lookup requires that view,
 * through a5.h_2.r from API 28 and findViewById below it, then hands it to the view search. That
 * search lazily maps a generated sequence of views through a transform, filters the results, and
 * takes the first match. Separately, the graph helper follows a sequence from a graph's start node
 * and returns its final element.
 */
package androidx.navigation;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.o0_2;

import com.elrelin.calculator.lock.R;

import dk.i;
import dk.j_2;
import dk.k;

import q3.p_2;
import vj.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class g_2 {
    public static final NavController a(FragmentActivity fragmentActivity) {
        View requireViewById;
        // Below API 28, a missing view throws IllegalArgumentException here.
        if (Build.VERSION.SDK_INT >= 28) {
            requireViewById = a5.h_2.r(fragmentActivity);
        } else {
            requireViewById = fragmentActivity.findViewById(R.id.fragment_container);
            if (requireViewById == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.d(requireViewById, "requireViewById<View>(activity, viewId)");
        NavController findViewNavController = c(requireViewById);
        if (findViewNavController != null) {
            return findViewNavController;
        }
        throw new IllegalStateException("Activity " + fragmentActivity + " does not have a NavController set on 2131362276");
    }

    public static NavDestination b(p_2 graph) {
        Intrinsics.e(graph, "<this>");
        NavDestination navDestination = graph.l(graph.l, true);
        Iterator iterator = k.A(NavGraph$Companion$findStartDestination$1.INSTANCE, navDestination).iterator();
        // An empty sequence throws. Otherwise the loop keeps overwriting last, so a chain A, B, C
        // returns C.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        // the last element of the sequence is the start destination
        Object last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return (NavDestination) last;
    }

    public static NavController c(View view) {
        j_2 sequence = k.A(Navigation$findViewNavController$1.INSTANCE, view);
        Navigation$findViewNavController$2 transform = Navigation$findViewNavController$2.INSTANCE;
        Intrinsics.e(transform, "transform");
        i mapped = new i(sequence, transform, 2);
        o0_2 predicate = new o0_2(3);
        dk.g_2 filtered = new dk.g_2(mapped, false, predicate);
        dk.f_2 iterator = new dk.f_2(filtered);
        // Only the first element that passes the filter is pulled, so later views are never
        // mapped. No match gives null, which a turns into an exception.
        return (NavController) (!iterator.hasNext() ? null : iterator.next());
    }
}
