/*
 * IntFunction that returns a new String array sized by the argument passed to apply. For example,
 * apply(3) returns a String[3] of nulls whatever length holds.
 */
package com.dradeza.musicplayer.ui.bang;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    /**
     * This value only picks a switch branch and never sizes the array.
     */
    public final int length;

    public StringArrayFactory(int i) {
        this.length = i;
    }

    // Every selector value yields a String array of the requested size.
    @Override
    public final Object apply(int i) {
        switch (this.length) {
            case 0:
                return new String[i];
            case 1:
                return new String[i];
            case 2:
                return new String[i];
            case 3:
                return new String[i];
            case 4:
                return new String[i];
            default:
                return new String[i];
        }
    }
}
