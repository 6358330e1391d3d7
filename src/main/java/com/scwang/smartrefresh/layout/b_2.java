/*
 * Constant holder with no instances: int arrays of attribute ids and int indices into them. The
 * indices come in runs: b–d, f–h and U–V each count up from 0, and l–z (0 to 14) continue through
 * A–S (15 to 33). The l–S run has 34 values, the same as the length of k, and a and e each have
 * three entries like b–d and f–h. Every array lists its ids in ascending order.
 */
package com.scwang.smartrefresh.layout;

// Attribute id arrays and the indices into them
public final class b_2 {
    /**
     * A through S carry on from z's 14, so l to S together cover positions 0 to 33.
     */
    public static final int A = 15;
    public static final int B = 16;
    public static final int C = 17;
    public static final int D = 18;
    public static final int E = 19;
    public static final int F = 20;
    public static final int G = 21;
    public static final int H = 22;
    public static final int I = 23;
    public static final int J = 24;
    public static final int K = 25;
    public static final int L = 26;
    public static final int M = 27;
    public static final int N = 28;
    public static final int O = 29;
    public static final int P = 30;
    public static final int Q = 31;
    public static final int R = 32;
    public static final int S = 33;
    /**
     * U and V are 0 and 1, matching the length of the two-element T array.
     */
    public static final int U = 0;
    public static final int V = 1;
    public static final int b = 0;
    public static final int c = 1;
    public static final int d = 2;
    public static final int f = 0;
    public static final int g = 1;
    public static final int h = 2;
    public static final int l = 0;
    public static final int m = 1;
    public static final int n = 2;
    public static final int o = 3;
    public static final int p = 4;
    public static final int q = 5;
    public static final int r = 6;
    public static final int s = 7;
    public static final int t = 8;
    public static final int u = 9;
    public static final int v = 10;
    public static final int w = 11;
    public static final int x = 12;
    public static final int y = 13;
    public static final int z = 14;
    public static final int[] a = {2130969561, 2130969562, 2130969608};
    public static final int[] e = {2130969560, 2130969578, 2130969609};
    public static final int[] i = {2130969560, 2130969562, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
            2130969592, 2130969609, 2130969613};
    public static final int[] j = {2130969560, 2130969562, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
            2130969579, 2130969592, 2130969609, 2130969612, 2130969613, 2130969614};
    /**
     * 34 entries, one for each index from l (0) to S (33).
     */
    public static final int[] k = {2130969560, 2130969563, 2130969564, 2130969565, 2130969572, 2130969573, 2130969574, 2130969575,
            2130969576, 2130969577, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585,
            2130969587, 2130969588, 2130969589, 2130969590, 2130969593, 2130969594, 2130969597, 2130969598,
            2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606,
            2130969609, 2130969610};
    public static final int[] T = {2130969239, 2130969240};
    public static final int[] W = {2130969586, 2130969591, 2130969595, 2130969596, 2130969607, 2130969611};

    private b_2() {
    }

}
