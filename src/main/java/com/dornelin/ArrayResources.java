/*
 * Holds the unit list's array resource id, used to fill MainActivity's spinner.
 */
package com.dornelin;

public abstract class ArrayResources {
    public static int unitsArray = R.array.units_array;
}
