/*
 * Three feedback moods, each holding an int code that travels through fragment arguments and is
 * mapped back by SecondFragment.
 */
package com.selvenor.ratemodule;

public enum Feel {
    BAD(0),
    GOOD(1),
    EXCELLENT(2);

    public static Feel[] all() {
        return new Feel[] {
                BAD,
                GOOD,
                EXCELLENT
        };
    }

    Feel(int code) {
        this.code = code;
    }

    public int code;

    public int getCode() {
        return code;
    }
}
