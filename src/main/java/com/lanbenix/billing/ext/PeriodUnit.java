/*
 * Lists the calendar units a billing period can be measured in.
 */
package com.lanbenix.billing.ext;

public enum PeriodUnit { DAY, WEEK, MONTH, YEAR }
