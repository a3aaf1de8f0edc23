/*
 * Marks a plan as DIRECT or TRIAL; the constants carry no data.
 */
package com.lanbenix.billing.model;

public enum PlanKind {
    DIRECT,
    TRIAL
}
