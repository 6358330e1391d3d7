/*
 * Holds a single int resource id constant; the class cannot be instantiated.
 */
package com.scwang.smartrefresh.layout;

public final class a_2 {

    private a_2(){}

    // Resource id
    public static final int a = 2131887961;



}
