/*
 * Declares whether a work spec has, or is held back by, a constraint, and how Constraints are
 * tracked.
 */
package app.work.constraints;

import kotlinx.coroutines.flow.b_2;

import model.WorkSpec;

import work.Constraints;

public interface ConstraintTracker {
    boolean hasConstraint(WorkSpec workSpec);

    boolean isConstrained(WorkSpec workSpec);

    b_2 track(Constraints constraints);
}
