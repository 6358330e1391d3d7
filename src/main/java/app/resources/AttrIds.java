/*
 * Holds fixed integer data in one class that is never instantiated: 408 int constants written as
 * eight-digit hexadecimal literals, followed by int arrays written as decimal literals. The int
 * constants are compile-time constants, so the compiler copies each value into any class that
 * reads it, and a value edited here reaches those readers only after they are recompiled. The
 * arrays are not compile-time constants; each is created once when the class is initialised and is
 * read through its field at run time. No method computes anything, so correctness rests entirely
 * on the literal values and their order.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed, and since every member is static, each is read as
 * AttrIds.NAME without an instance.
 */
public final class AttrIds {

    /**
     * Private, so no code outside the class can construct an instance; with no instance members an
     * instance would hold nothing anyway.
     */
    private AttrIds() {
        // Private constructor
    }

    /**
     * A0 is 3, A1 and A4 are 0, A2 is 1, A3 and A6 are 2, A7 is 0x14 = 20 and A8 is 0x1D = 29.
     * Values are not unique across names, so mapping a value back to a name is ambiguous; 0 alone
     * belongs to A1, A4 and many later names.
     */
    public static final int ATTR_A0 = 0x00000003;

    public static final int ATTR_A1 = 0x00000000;

    public static final int ATTR_A2 = 0x00000001;

    public static final int ATTR_A3 = 0x00000002;

    public static final int ATTR_A4 = 0x00000000;

    public static final int ATTR_A6 = 0x00000002;

    public static final int ATTR_A7 = 0x00000014;

    public static final int ATTR_A8 = 0x0000001D;

    /**
     * B7 is 0x15 = 21 and B8 is 0x1E = 30, one above A7 and A8; B1 and B4 share 1, and B3 and B6
     * share 3.
     */
    public static final int ATTR_B1 = 0x00000001;

    public static final int ATTR_B3 = 0x00000003;

    public static final int ATTR_B4 = 0x00000001;

    public static final int ATTR_B6 = 0x00000003;

    public static final int ATTR_B7 = 0x00000015;

    public static final int ATTR_B8 = 0x0000001E;

    /**
     * C0, C2 and C5 all hold 0, and C3 and C6 both hold 4; C7 is 0x16 = 22 and C8 is 0x1F = 31,
     * again one above the B values.
     */
    public static final int ATTR_C0 = 0x00000000;

    public static final int ATTR_C2 = 0x00000000;

    public static final int ATTR_C3 = 0x00000004;

    public static final int ATTR_C5 = 0x00000000;

    public static final int ATTR_C6 = 0x00000004;

    public static final int ATTR_C7 = 0x00000016;

    public static final int ATTR_C8 = 0x0000001F;

    /**
     * D8 is 0x20 = 32: the hex digits carry over here, so reading 0x20 as twenty would be off by
     * twelve. D3 and D6 share 5, D0, D2 and D5 share 1, and D7 is 0x17 = 23.
     */
    public static final int ATTR_D0 = 0x00000001;

    public static final int ATTR_D1 = 0x00000000;

    public static final int ATTR_D2 = 0x00000001;

    public static final int ATTR_D3 = 0x00000005;

    public static final int ATTR_D5 = 0x00000001;

    public static final int ATTR_D6 = 0x00000005;

    public static final int ATTR_D7 = 0x00000017;

    public static final int ATTR_D8 = 0x00000020;

    /**
     * ATTR_E, with no digit, is 0, and the bare-letter names then climb by one per letter: F is 1,
     * G is 2, and so on up to P at 0x0B = 11. E3 and E6 share 6, E2 and E5 share 2, E7 is 0x18 =
     * 24 and E8 is 0x21 = 33.
     */
    public static final int ATTR_E = 0x00000000;

    /**
     * E0 at 3 opens a run of X0 names that rises by one per letter through Z0 at 0x18 = 24; for
     * example M0, eight letters after E0, is 3 + 8 = 11 (0x0B).
     */
    public static final int ATTR_E0 = 0x00000003;

    public static final int ATTR_E1 = 0x00000001;

    public static final int ATTR_E2 = 0x00000002;

    public static final int ATTR_E3 = 0x00000006;

    public static final int ATTR_E4 = 0x00000000;

    public static final int ATTR_E5 = 0x00000002;

    public static final int ATTR_E6 = 0x00000006;

    public static final int ATTR_E7 = 0x00000018;

    public static final int ATTR_E8 = 0x00000021;

    /**
     * F3 and F6 share 7 and F2 and F5 share 3; F7 at 0x19 = 25 is the last X7 value in the
     * twenties, since the next X7 name, H7, is 0.
     */
    public static final int ATTR_F = 0x00000001;

    public static final int ATTR_F0 = 0x00000004;

    public static final int ATTR_F1 = 0x00000002;

    public static final int ATTR_F2 = 0x00000003;

    public static final int ATTR_F3 = 0x00000007;

    public static final int ATTR_F4 = 0x00000001;

    public static final int ATTR_F5 = 0x00000003;

    public static final int ATTR_F6 = 0x00000007;

    public static final int ATTR_F7 = 0x00000019;

    /**
     * F8 is 0x22 = 34. From A8 at 29 the X8 values rise by one per letter to Z8 at 0x36 = 54, so
     * each X8 is 29 plus the letter's distance from A; for F that is 29 + 5 = 34.
     */
    public static final int ATTR_F8 = 0x00000022;

    /**
     * G has no G1, G4 or G7; its pairs still match, with G2 and G5 at 4 and G3 and G6 at 8.
     */
    public static final int ATTR_G = 0x00000002;

    public static final int ATTR_G0 = 0x00000005;

    public static final int ATTR_G2 = 0x00000004;

    public static final int ATTR_G3 = 0x00000008;

    public static final int ATTR_G5 = 0x00000004;

    public static final int ATTR_G6 = 0x00000008;

    public static final int ATTR_G8 = 0x00000023;

    /**
     * H1 and H7 are both 0 and each starts a run that climbs by one per letter: X1 reaches Z1 at
     * 0x12 = 18, and X7 reaches R7 at 0x0A = 10.
     */
    public static final int ATTR_H = 0x00000003;

    public static final int ATTR_H0 = 0x00000006;

    public static final int ATTR_H1 = 0x00000000;

    public static final int ATTR_H2 = 0x00000005;

    public static final int ATTR_H3 = 0x00000009;

    public static final int ATTR_H4 = 0x00000000;

    public static final int ATTR_H5 = 0x00000005;

    public static final int ATTR_H6 = 0x00000009;

    public static final int ATTR_H7 = 0x00000000;

    public static final int ATTR_H8 = 0x00000024;

    /**
     * I3 is 0x0A = 10; the X3 names from B3 at 3 up to O3 at 0x10 = 16 rise by one per letter, so
     * I3 = 3 + 7 = 10.
     */
    public static final int ATTR_I = 0x00000004;

    public static final int ATTR_I0 = 0x00000007;

    public static final int ATTR_I1 = 0x00000001;

    public static final int ATTR_I2 = 0x00000006;

    public static final int ATTR_I3 = 0x0000000A;

    public static final int ATTR_I4 = 0x00000001;

    /**
     * The X5 names from C5 at 0 rise by one per letter to Z5 at 0x17 = 23, and through O5 each X5
     * equals its X2; here I2 and I5 both hold 6.
     */
    public static final int ATTR_I5 = 0x00000006;

    public static final int ATTR_I7 = 0x00000001;

    public static final int ATTR_I8 = 0x00000025;

    public static final int ATTR_J = 0x00000005;

    public static final int ATTR_J0 = 0x00000008;

    public static final int ATTR_J1 = 0x00000002;

    public static final int ATTR_J2 = 0x00000007;

    public static final int ATTR_J3 = 0x0000000B;

    public static final int ATTR_J5 = 0x00000007;

    public static final int ATTR_J7 = 0x00000002;

    public static final int ATTR_J8 = 0x00000026;

    /**
     * K4 is 0 while I4 and L4 are 1, so the X4 values do not follow a single run; K3 is 0x0C = 12.
     */
    public static final int ATTR_K = 0x00000006;

    public static final int ATTR_K0 = 0x00000009;

    public static final int ATTR_K1 = 0x00000003;

    public static final int ATTR_K2 = 0x00000008;

    public static final int ATTR_K3 = 0x0000000C;

    public static final int ATTR_K4 = 0x00000000;

    public static final int ATTR_K5 = 0x00000008;

    public static final int ATTR_K7 = 0x00000003;

    public static final int ATTR_K8 = 0x00000027;

    /**
     * L0 is 0x0A = 10 and L3 is 0x0D = 13; the bare name L at 7 continues the bare-letter count
     * that began with E at 0.
     */
    public static final int ATTR_L = 0x00000007;

    public static final int ATTR_L0 = 0x0000000A;

    public static final int ATTR_L1 = 0x00000004;

    public static final int ATTR_L2 = 0x00000009;

    public static final int ATTR_L3 = 0x0000000D;

    public static final int ATTR_L4 = 0x00000001;

    public static final int ATTR_L5 = 0x00000009;

    public static final int ATTR_L7 = 0x00000004;

    public static final int ATTR_L8 = 0x00000028;

    /**
     * M3 is 0x0E = 14 but M6 is 0, so X3 and X6 no longer match here; the X6 values then rise N6
     * 1, O6 2, P6 3 and on to T6 at 7.
     */
    public static final int ATTR_M = 0x00000008;

    public static final int ATTR_M0 = 0x0000000B;

    public static final int ATTR_M1 = 0x00000005;

    public static final int ATTR_M2 = 0x0000000A;

    public static final int ATTR_M3 = 0x0000000E;

    public static final int ATTR_M4 = 0x00000002;

    public static final int ATTR_M5 = 0x0000000A;

    public static final int ATTR_M6 = 0x00000000;

    public static final int ATTR_M7 = 0x00000005;

    public static final int ATTR_M8 = 0x00000029;

    /**
     * N has no N4; N3 is 0x0F = 15, the largest single-hex-digit value, and N8 at 0x2A = 42
     * follows the X8 rule, 29 + 13.
     */
    public static final int ATTR_N = 0x00000009;

    public static final int ATTR_N0 = 0x0000000C;

    public static final int ATTR_N1 = 0x00000006;

    public static final int ATTR_N2 = 0x0000000B;

    public static final int ATTR_N3 = 0x0000000F;

    public static final int ATTR_N5 = 0x0000000B;

    public static final int ATTR_N6 = 0x00000001;

    public static final int ATTR_N7 = 0x00000006;

    public static final int ATTR_N8 = 0x0000002A;

    /**
     * O3 is 0x10 = 16, O4 returns to 0 and O6 is 2. O2 and O5 both hold 0x0C = 12, the last letter
     * where X2 and X5 match.
     */
    public static final int ATTR_O = 0x0000000A;

    public static final int ATTR_O0 = 0x0000000D;

    public static final int ATTR_O1 = 0x00000007;

    public static final int ATTR_O2 = 0x0000000C;

    public static final int ATTR_O3 = 0x00000010;

    public static final int ATTR_O4 = 0x00000000;

    public static final int ATTR_O5 = 0x0000000C;

    public static final int ATTR_O6 = 0x00000002;

    public static final int ATTR_O7 = 0x00000007;

    public static final int ATTR_O8 = 0x0000002B;

    /**
     * P2 is 0x0F = 15 but P5 is 0x0D = 13, so from P on the X2 and X5 values differ; P3 is 0x13 =
     * 19 and P8 is 0x2C = 44.
     */
    public static final int ATTR_P = 0x0000000B;

    public static final int ATTR_P0 = 0x0000000E;

    public static final int ATTR_P1 = 0x00000008;

    public static final int ATTR_P2 = 0x0000000F;

    public static final int ATTR_P3 = 0x00000013;

    public static final int ATTR_P4 = 0x00000001;

    public static final int ATTR_P5 = 0x0000000D;

    public static final int ATTR_P6 = 0x00000003;

    public static final int ATTR_P7 = 0x00000008;

    public static final int ATTR_P8 = 0x0000002C;

    /**
     * No bare ATTR_Q exists; the bare-letter count stops at P = 11 and resumes at S = 0. Q3 is
     * 0x14 = 20, the same int as ATTR_A7, so equal values also occur across letter groups.
     */
    public static final int ATTR_Q0 = 0x0000000F;

    public static final int ATTR_Q1 = 0x00000009;

    public static final int ATTR_Q2 = 0x00000010;

    public static final int ATTR_Q3 = 0x00000014;

    public static final int ATTR_Q4 = 0x00000002;

    public static final int ATTR_Q5 = 0x0000000E;

    public static final int ATTR_Q6 = 0x00000004;

    public static final int ATTR_Q7 = 0x00000009;

    public static final int ATTR_Q8 = 0x0000002D;

    /**
     * R has only R0, R1, R5, R6, R7 and R8; R1 and R7 share 0x0A = 10, and R0 at 0x10 = 16 follows
     * the X0 run, 3 + 13 from E.
     */
    public static final int ATTR_R0 = 0x00000010;

    public static final int ATTR_R1 = 0x0000000A;

    public static final int ATTR_R5 = 0x0000000F;

    public static final int ATTR_R6 = 0x00000005;

    public static final int ATTR_R7 = 0x0000000A;

    public static final int ATTR_R8 = 0x0000002E;

    /**
     * ATTR_S restarts the bare-letter count at 0, and T through Z then take 1 to 7. S2 and S3 are
     * 0, S0 is 0x11 = 17 and S8 is 0x2F = 47.
     */
    public static final int ATTR_S = 0x00000000;

    public static final int ATTR_S0 = 0x00000011;

    public static final int ATTR_S1 = 0x0000000B;

    public static final int ATTR_S2 = 0x00000000;

    public static final int ATTR_S3 = 0x00000000;

    public static final int ATTR_S5 = 0x00000010;

    public static final int ATTR_S6 = 0x00000006;

    public static final int ATTR_S7 = 0x0000000C;

    public static final int ATTR_S8 = 0x0000002F;

    /**
     * T3 is 1 and T4 is 0; T7 is 0x0E = 14, two above S7 at 12, and T5 at 0x11 = 17 sits on the X5
     * run.
     */
    public static final int ATTR_T = 0x00000001;

    public static final int ATTR_T0 = 0x00000012;

    public static final int ATTR_T1 = 0x0000000C;

    public static final int ATTR_T3 = 0x00000001;

    public static final int ATTR_T4 = 0x00000000;

    public static final int ATTR_T5 = 0x00000011;

    public static final int ATTR_T6 = 0x00000007;

    public static final int ATTR_T7 = 0x0000000E;

    public static final int ATTR_T8 = 0x00000030;

    /**
     * U has no U6 or U7; U2 is 0 and U3 is 2, U0 is 0x13 = 19 and U8 is 0x31 = 49.
     */
    public static final int ATTR_U = 0x00000002;

    public static final int ATTR_U0 = 0x00000013;

    public static final int ATTR_U1 = 0x0000000D;

    public static final int ATTR_U2 = 0x00000000;

    public static final int ATTR_U3 = 0x00000002;

    public static final int ATTR_U4 = 0x00000001;

    public static final int ATTR_U5 = 0x00000012;

    public static final int ATTR_U8 = 0x00000031;

    /**
     * V7 and X7 are both 0, then Y7 is 1 and Z7 is 2; V8 is 0x32 = 50 and V5 is 0x13 = 19.
     */
    public static final int ATTR_V = 0x00000003;

    public static final int ATTR_V0 = 0x00000014;

    public static final int ATTR_V1 = 0x0000000E;

    public static final int ATTR_V2 = 0x00000001;

    public static final int ATTR_V4 = 0x00000002;

    public static final int ATTR_V5 = 0x00000013;

    public static final int ATTR_V7 = 0x00000000;

    public static final int ATTR_V8 = 0x00000032;

    /**
     * W has six names: W, W0, W1, W3, W5 and W8; W0 is 0x15 = 21 and W8 is 0x33 = 51.
     */
    public static final int ATTR_W = 0x00000004;

    public static final int ATTR_W0 = 0x00000015;

    public static final int ATTR_W1 = 0x0000000F;

    public static final int ATTR_W3 = 0x00000001;

    public static final int ATTR_W5 = 0x00000014;

    public static final int ATTR_W8 = 0x00000033;

    /**
     * X1 is 0x10 = 16, X3 is 2 and X7 is 0; X8 at 0x34 = 52 is 29 + 23.
     */
    public static final int ATTR_X = 0x00000005;

    public static final int ATTR_X0 = 0x00000016;

    public static final int ATTR_X1 = 0x00000010;

    public static final int ATTR_X3 = 0x00000002;

    public static final int ATTR_X5 = 0x00000015;

    public static final int ATTR_X7 = 0x00000000;

    public static final int ATTR_X8 = 0x00000034;

    /**
     * Y0 is 0x17 = 23, Y1 is 0x11 = 17 and Y5 is 0x16 = 22, each one above the matching X value.
     */
    public static final int ATTR_Y = 0x00000006;

    public static final int ATTR_Y0 = 0x00000017;

    public static final int ATTR_Y1 = 0x00000011;

    public static final int ATTR_Y3 = 0x00000003;

    public static final int ATTR_Y5 = 0x00000016;

    public static final int ATTR_Y7 = 0x00000001;

    public static final int ATTR_Y8 = 0x00000035;

    /**
     * Z closes the upper-case names: Z0 is 0x18 = 24, Z1 is 0x12 = 18, Z5 is 0x17 = 23 and Z8 is
     * 0x36 = 54, the ends of the X0, X1, X5 and X8 runs.
     */
    public static final int ATTR_Z = 0x00000007;

    public static final int ATTR_Z0 = 0x00000018;

    public static final int ATTR_Z1 = 0x00000012;

    public static final int ATTR_Z2 = 0x00000000;

    public static final int ATTR_Z3 = 0x00000004;

    public static final int ATTR_Z5 = 0x00000017;

    public static final int ATTR_Z7 = 0x00000002;

    public static final int ATTR_Z8 = 0x00000036;

    /**
     * The LC_ names form a second set with runs of their own: LC_A0 is 8, LC_A1 is 0x19 = 25,
     * LC_A2 is 0x13 = 19 and LC_A6 is 0x18 = 24.
     */
    public static final int ATTR_LC_A0 = 0x00000008;

    public static final int ATTR_LC_A1 = 0x00000019;

    public static final int ATTR_LC_A2 = 0x00000013;

    public static final int ATTR_LC_A3 = 0x00000001;

    public static final int ATTR_LC_A4 = 0x00000006;

    public static final int ATTR_LC_A6 = 0x00000018;

    /**
     * LC_A8 at 3 starts an LC_ X8 run that climbs by one per letter to LC_Z8 at 0x1C = 28, so
     * LC_M8 is 3 + 12 = 15 (0x0F).
     */
    public static final int ATTR_LC_A8 = 0x00000003;

    /**
     * LC_A9 at 0x39 = 57 starts an X9 run up to LC_H9 at 0x40 = 64; the run then resets, with
     * LC_J9 at 0, LC_K9 at 1 and LC_L9 at 2.
     */
    public static final int ATTR_LC_A9 = 0x00000039;

    /**
     * Each LC_B value is one above the LC_A value with the same digit: B0 is 9, B1 is 0x1A = 26,
     * B2 is 0x14 = 20, B3 is 2, B4 is 7, B6 is 0x19 = 25, B8 is 4 and B9 is 0x3A = 58.
     */
    public static final int ATTR_LC_B0 = 0x00000009;

    public static final int ATTR_LC_B1 = 0x0000001A;

    public static final int ATTR_LC_B2 = 0x00000014;

    public static final int ATTR_LC_B3 = 0x00000002;

    public static final int ATTR_LC_B4 = 0x00000007;

    public static final int ATTR_LC_B6 = 0x00000019;

    public static final int ATTR_LC_B8 = 0x00000004;

    public static final int ATTR_LC_B9 = 0x0000003A;

    /**
     * LC_C has no C3 and adds C7; C1 is 0x1B = 27, C2 is 0x15 = 21, C4 is 8, C6 is 0x1A = 26 and
     * C9 is 0x3B = 59.
     */
    public static final int ATTR_LC_C0 = 0x0000000A;

    public static final int ATTR_LC_C1 = 0x0000001B;

    public static final int ATTR_LC_C2 = 0x00000015;

    public static final int ATTR_LC_C4 = 0x00000008;

    public static final int ATTR_LC_C6 = 0x0000001A;

    /**
     * LC_C7 0, D7 1 and E7 2 form a short run; a second run starts at LC_G7 0 and climbs to LC_Z7
     * at 0x13 = 19, with each X7 from G to X equal to its X0, so LC_K0 and LC_K7 are both 4.
     */
    public static final int ATTR_LC_C7 = 0x00000000;

    public static final int ATTR_LC_C8 = 0x00000005;

    public static final int ATTR_LC_C9 = 0x0000003B;

    /**
     * LC_D6 is 0x1D = 29, three above LC_C6 at 26, while D1 at 0x1C = 28, D2 at 0x16 = 22 and D4
     * at 9 are each one above the LC_C value.
     */
    public static final int ATTR_LC_D0 = 0x0000000B;

    public static final int ATTR_LC_D1 = 0x0000001C;

    public static final int ATTR_LC_D2 = 0x00000016;

    public static final int ATTR_LC_D4 = 0x00000009;

    public static final int ATTR_LC_D6 = 0x0000001D;

    public static final int ATTR_LC_D7 = 0x00000001;

    public static final int ATTR_LC_D8 = 0x00000006;

    public static final int ATTR_LC_D9 = 0x0000003C;

    /**
     * Only five LC_E names exist; E1 at 0x1D = 29 holds the same int as LC_D6, so LC_ values also
     * repeat across letters.
     */
    public static final int ATTR_LC_E1 = 0x0000001D;

    public static final int ATTR_LC_E6 = 0x0000001E;

    public static final int ATTR_LC_E7 = 0x00000002;

    public static final int ATTR_LC_E8 = 0x00000007;

    public static final int ATTR_LC_E9 = 0x0000003D;

    /**
     * LC_F2 and LC_F4 are both 0; F1 is 0x1E = 30, F6 is 0x1F = 31, F8 is 8 and F9 is 0x3E = 62.
     */
    public static final int ATTR_LC_F1 = 0x0000001E;

    public static final int ATTR_LC_F2 = 0x00000000;

    /**
     * LC_F4 at 0 starts an X4 run that rises by one per letter to LC_O4 at 9; LC_Q4 restarts at 0
     * and the run reaches LC_W4 at 6.
     */
    public static final int ATTR_LC_F4 = 0x00000000;

    public static final int ATTR_LC_F6 = 0x0000001F;

    public static final int ATTR_LC_F8 = 0x00000008;

    public static final int ATTR_LC_F9 = 0x0000003E;

    /**
     * Four LC_G names hold 0 (G0, G3, G5, G7) and two hold 1 (G2, G4); G1 is 0x1F = 31, G6 is 0x20
     * = 32, G8 is 9 and G9 is 0x3F = 63.
     */
    public static final int ATTR_LC_G0 = 0x00000000;

    public static final int ATTR_LC_G1 = 0x0000001F;

    public static final int ATTR_LC_G2 = 0x00000001;

    public static final int ATTR_LC_G3 = 0x00000000;

    public static final int ATTR_LC_G4 = 0x00000001;

    public static final int ATTR_LC_G5 = 0x00000000;

    public static final int ATTR_LC_G6 = 0x00000020;

    public static final int ATTR_LC_G7 = 0x00000000;

    public static final int ATTR_LC_G8 = 0x00000009;

    public static final int ATTR_LC_G9 = 0x0000003F;

    /**
     * LC_H0, H3, H5 and H7 all hold 1; H1 is 0x20 = 32, H6 is 0x21 = 33, H8 is 0x0A = 10, and H9
     * at 0x40 = 64 is the largest of the 408 constants.
     */
    public static final int ATTR_LC_H0 = 0x00000001;

    public static final int ATTR_LC_H1 = 0x00000020;

    public static final int ATTR_LC_H3 = 0x00000001;

    public static final int ATTR_LC_H4 = 0x00000002;

    public static final int ATTR_LC_H5 = 0x00000001;

    public static final int ATTR_LC_H6 = 0x00000021;

    public static final int ATTR_LC_H7 = 0x00000001;

    public static final int ATTR_LC_H8 = 0x0000000A;

    public static final int ATTR_LC_H9 = 0x00000040;

    /**
     * LC_I0, I3, I5 and I7 all hold 2 and I4 holds 3; I1 is 0x21 = 33 and I8 is 0x0B = 11.
     */
    public static final int ATTR_LC_I0 = 0x00000002;

    public static final int ATTR_LC_I1 = 0x00000021;

    public static final int ATTR_LC_I3 = 0x00000002;

    public static final int ATTR_LC_I4 = 0x00000003;

    public static final int ATTR_LC_I5 = 0x00000002;

    public static final int ATTR_LC_I7 = 0x00000002;

    public static final int ATTR_LC_I8 = 0x0000000B;

    /**
     * J0, J5 and J7 share 3; the X5 values run LC_G5 0, H5 1, I5 2, J5 3 and K5 4 before LC_M5
     * restarts at 0.
     */
    public static final int ATTR_LC_J0 = 0x00000003;

    public static final int ATTR_LC_J1 = 0x00000022;

    public static final int ATTR_LC_J4 = 0x00000004;

    public static final int ATTR_LC_J5 = 0x00000003;

    public static final int ATTR_LC_J7 = 0x00000003;

    public static final int ATTR_LC_J8 = 0x0000000C;

    public static final int ATTR_LC_J9 = 0x00000000;

    /**
     * K0, K5 and K7 share 4 and K4 is 5; K1 is 0x23 = 35 and K8 is 0x0D = 13.
     */
    public static final int ATTR_LC_K0 = 0x00000004;

    public static final int ATTR_LC_K1 = 0x00000023;

    public static final int ATTR_LC_K4 = 0x00000005;

    public static final int ATTR_LC_K5 = 0x00000004;

    public static final int ATTR_LC_K7 = 0x00000004;

    public static final int ATTR_LC_K8 = 0x0000000D;

    public static final int ATTR_LC_K9 = 0x00000001;

    /**
     * ATTR_LC_L starts a bare-letter LC_ count at 0 that runs to LC_S at 7; LC_V restarts it at 0
     * and it runs to LC_X at 2.
     */
    public static final int ATTR_LC_L = 0x00000000;

    public static final int ATTR_LC_L0 = 0x00000005;

    public static final int ATTR_LC_L1 = 0x00000024;

    public static final int ATTR_LC_L4 = 0x00000006;

    public static final int ATTR_LC_L7 = 0x00000005;

    public static final int ATTR_LC_L8 = 0x0000000E;

    public static final int ATTR_LC_L9 = 0x00000002;

    /**
     * LC_M5 at 0 restarts the LC_ X5 values, which then climb by one per letter to LC_Z5 at 0x0D =
     * 13; LC_M1 is 0x25 = 37.
     */
    public static final int ATTR_LC_M = 0x00000001;

    public static final int ATTR_LC_M0 = 0x00000006;

    public static final int ATTR_LC_M1 = 0x00000025;

    public static final int ATTR_LC_M4 = 0x00000007;

    public static final int ATTR_LC_M5 = 0x00000000;

    public static final int ATTR_LC_M7 = 0x00000006;

    public static final int ATTR_LC_M8 = 0x0000000F;

    public static final int ATTR_LC_N = 0x00000002;

    public static final int ATTR_LC_N0 = 0x00000007;

    /**
     * LC_N1 is 0x27 = 39, two above LC_M1 at 37, whereas LC_O1 at 0x28 = 40 and LC_P1 at 0x29 = 41
     * step by one.
     */
    public static final int ATTR_LC_N1 = 0x00000027;

    public static final int ATTR_LC_N4 = 0x00000008;

    public static final int ATTR_LC_N5 = 0x00000001;

    public static final int ATTR_LC_N7 = 0x00000007;

    public static final int ATTR_LC_N8 = 0x00000010;

    /**
     * LC_O6 is 0 and LC_O5 is 2; O0 and O7 share 8, and O8 is 0x11 = 17.
     */
    public static final int ATTR_LC_O = 0x00000003;

    public static final int ATTR_LC_O0 = 0x00000008;

    public static final int ATTR_LC_O1 = 0x00000028;

    public static final int ATTR_LC_O4 = 0x00000009;

    public static final int ATTR_LC_O5 = 0x00000002;

    public static final int ATTR_LC_O6 = 0x00000000;

    public static final int ATTR_LC_O7 = 0x00000008;

    public static final int ATTR_LC_O8 = 0x00000011;

    /**
     * LC_P has no P4 or P6; P0 and P7 share 9, P5 is 3 and P8 is 0x12 = 18.
     */
    public static final int ATTR_LC_P = 0x00000004;

    public static final int ATTR_LC_P0 = 0x00000009;

    public static final int ATTR_LC_P1 = 0x00000029;

    public static final int ATTR_LC_P5 = 0x00000003;

    public static final int ATTR_LC_P7 = 0x00000009;

    public static final int ATTR_LC_P8 = 0x00000012;

    /**
     * LC_Q4 at 0 restarts the X4 values after LC_O4 at 9; Q0 and Q7 share 0x0A = 10.
     */
    public static final int ATTR_LC_Q = 0x00000005;

    public static final int ATTR_LC_Q0 = 0x0000000A;

    public static final int ATTR_LC_Q4 = 0x00000000;

    public static final int ATTR_LC_Q5 = 0x00000004;

    public static final int ATTR_LC_Q7 = 0x0000000A;

    public static final int ATTR_LC_Q8 = 0x00000013;

    /**
     * LC_R1 at 0 restarts the LC_ X1 values, which then rise by one per letter to LC_X1 at 6; R0
     * and R7 share 0x0B = 11.
     */
    public static final int ATTR_LC_R = 0x00000006;

    public static final int ATTR_LC_R0 = 0x0000000B;

    public static final int ATTR_LC_R1 = 0x00000000;

    public static final int ATTR_LC_R4 = 0x00000001;

    public static final int ATTR_LC_R5 = 0x00000005;

    public static final int ATTR_LC_R7 = 0x0000000B;

    public static final int ATTR_LC_R8 = 0x00000014;

    /**
     * ATTR_LC_S at 7 ends the first bare-letter LC_ count; S0 and S7 share 0x0C = 12, and S8 is
     * 0x15 = 21.
     */
    public static final int ATTR_LC_S = 0x00000007;

    public static final int ATTR_LC_S0 = 0x0000000C;

    public static final int ATTR_LC_S1 = 0x00000001;

    public static final int ATTR_LC_S4 = 0x00000002;

    public static final int ATTR_LC_S5 = 0x00000006;

    public static final int ATTR_LC_S7 = 0x0000000C;

    public static final int ATTR_LC_S8 = 0x00000015;

    /**
     * LC_T has no bare name; T2 and T6 are 0, T4 is 3 and T5 is 7, and T0 and T7 share 0x0D = 13.
     */
    public static final int ATTR_LC_T0 = 0x0000000D;

    public static final int ATTR_LC_T1 = 0x00000002;

    /**
     * LC_T2 is 0 and LC_U2 is 2; V2, W2 and X2 then add one each, up to 5, and LC_Z2 is 0 again.
     */
    public static final int ATTR_LC_T2 = 0x00000000;

    public static final int ATTR_LC_T4 = 0x00000003;

    public static final int ATTR_LC_T5 = 0x00000007;

    public static final int ATTR_LC_T6 = 0x00000000;

    public static final int ATTR_LC_T7 = 0x0000000D;

    public static final int ATTR_LC_T8 = 0x00000016;

    /**
     * U0 and U7 share 0x0E = 14, U1 is 3 and U5 is 8; U8 is 0x17 = 23.
     */
    public static final int ATTR_LC_U0 = 0x0000000E;

    public static final int ATTR_LC_U1 = 0x00000003;

    public static final int ATTR_LC_U2 = 0x00000002;

    public static final int ATTR_LC_U4 = 0x00000004;

    public static final int ATTR_LC_U5 = 0x00000008;

    public static final int ATTR_LC_U7 = 0x0000000E;

    public static final int ATTR_LC_U8 = 0x00000017;

    /**
     * ATTR_LC_V and LC_V6 are both 0; V0 and V7 share 0x0F = 15, and V8 is 0x18 = 24.
     */
    public static final int ATTR_LC_V = 0x00000000;

    public static final int ATTR_LC_V0 = 0x0000000F;

    public static final int ATTR_LC_V1 = 0x00000004;

    public static final int ATTR_LC_V2 = 0x00000003;

    public static final int ATTR_LC_V4 = 0x00000005;

    public static final int ATTR_LC_V5 = 0x00000009;

    public static final int ATTR_LC_V6 = 0x00000000;

    public static final int ATTR_LC_V7 = 0x0000000F;

    public static final int ATTR_LC_V8 = 0x00000018;

    /**
     * LC_W3 is 0 and LC_W4 is 6; W0 and W7 share 0x10 = 16, one below LC_X0 and LC_X7 at 0x11 =
     * 17.
     */
    public static final int ATTR_LC_W = 0x00000001;

    public static final int ATTR_LC_W0 = 0x00000010;

    public static final int ATTR_LC_W1 = 0x00000005;

    public static final int ATTR_LC_W2 = 0x00000004;

    public static final int ATTR_LC_W3 = 0x00000000;

    public static final int ATTR_LC_W4 = 0x00000006;

    public static final int ATTR_LC_W5 = 0x0000000A;

    public static final int ATTR_LC_W7 = 0x00000010;

    public static final int ATTR_LC_W8 = 0x00000019;

    /**
     * LC_X4 is 0x0A = 10, four above LC_W4 at 6, while X5 at 0x0B = 11 stays one above W5; X0 and
     * X7 share 0x11 = 17.
     */
    public static final int ATTR_LC_X = 0x00000002;

    public static final int ATTR_LC_X0 = 0x00000011;

    public static final int ATTR_LC_X1 = 0x00000006;

    public static final int ATTR_LC_X2 = 0x00000005;

    public static final int ATTR_LC_X4 = 0x0000000A;

    public static final int ATTR_LC_X5 = 0x0000000B;

    public static final int ATTR_LC_X7 = 0x00000011;

    public static final int ATTR_LC_X8 = 0x0000001A;

    /**
     * LC_Y3 and LC_Y6 are both 0; Y4 is 0x0B = 11, Y5 is 0x0C = 12 and Y7 is 0x12 = 18.
     */
    public static final int ATTR_LC_Y3 = 0x00000000;

    public static final int ATTR_LC_Y4 = 0x0000000B;

    public static final int ATTR_LC_Y5 = 0x0000000C;

    public static final int ATTR_LC_Y6 = 0x00000000;

    public static final int ATTR_LC_Y7 = 0x00000012;

    public static final int ATTR_LC_Y8 = 0x0000001B;

    /**
     * Last constants: LC_Z2 is 0, Z3 and Z6 are 1, Z5 is 0x0D = 13, Z7 is 0x13 = 19 and Z8 is 0x1C
     * = 28, the ends of the LC_ X5, X7 and X8 runs.
     */
    public static final int ATTR_LC_Z2 = 0x00000000;

    public static final int ATTR_LC_Z3 = 0x00000001;

    public static final int ATTR_LC_Z5 = 0x0000000D;

    public static final int ATTR_LC_Z6 = 0x00000001;

    public static final int ATTR_LC_Z7 = 0x00000013;

    public static final int ATTR_LC_Z8 = 0x0000001C;

    /**
     * First of the int arrays, written in decimal. It has 29 entries, so valid indexes run from 0
     * to 28, climbing from 2130968646 to 2130969785. Being a static field with an initializer, it
     * is filled during class initialisation rather than copied into readers like the int
     * constants.
     */
    public static final int[] STYLEABLE_LC_A = {
            2130968646, 2130968653, 2130968654, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856,
            2130968857, 2130968895, 2130968919, 2130968920, 2130968954, 2130969077, 2130969084, 2130969090,
            2130969091, 2130969095, 2130969112, 2130969138, 2130969271, 2130969395, 2130969454, 2130969466,
            2130969467, 2130969640, 2130969644, 2130969772, 2130969785
    };

    /**
     * One entry, 16842931, held at index 0; the same int opens STYLEABLE_LC_O2, STYLEABLE_LC_Q3
     * and STYLEABLE_B5.
     */
    public static final int[] STYLEABLE_LC_B = {
            16842931
    };

    /**
     * Single entry 16843071, which also appears in STYLEABLE_LC_Z0 and in the longer
     * STYLEABLE_LC_J2 and STYLEABLE_LC_K2 lists.
     */
    public static final int[] STYLEABLE_LC_C = {
            16843071
    };

    /**
     * Empty: its length is 0, so a loop over it runs zero times, and reading index 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_LC_D = { };

    /**
     * Six entries; every one except 2130968791 also occurs in STYLEABLE_LC_A.
     */
    public static final int[] STYLEABLE_LC_E = {
            2130968646, 2130968653, 2130968791, 2130969077, 2130969644, 2130969785
    };

    public static final int[] STYLEABLE_LC_F = {
            2130968977, 2130969118
    };

    /**
     * Array values fall in two bands, about 16.8 million and about 2.13 billion. This one has a
     * single value from the first band, 16842994, ahead of seven from the second, keeping
     * ascending order.
     */
    public static final int[] STYLEABLE_LC_G = {
            16842994, 2130968712, 2130968713, 2130969255, 2130969256, 2130969390, 2130969534, 2130969536
    };

    /**
     * Holds the same six ints, in the same order, as STYLEABLE_W6, yet the two are separate
     * objects: == between them is false, while java.util.Arrays.equals returns true.
     */
    public static final int[] STYLEABLE_LC_H = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two entries; 16843161 is also the first entry of STYLEABLE_LC_J and the only entry of
     * STYLEABLE_X6.
     */
    public static final int[] STYLEABLE_LC_I = {
            16842960, 16843161
    };

    public static final int[] STYLEABLE_LC_J = {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight entries: three near 16.8 million, then five near 2.13 billion; 2130968954 here also
     * occurs in STYLEABLE_LC_A, STYLEABLE_R and STYLEABLE_B2.
     */
    public static final int[] STYLEABLE_LC_K = {
            16842964, 16843919, 16844096, 2130968954, 2130968978, 2130969245, 2130969246, 2130969630
    };

    /**
     * Four entries: 2130969624, 2130969625, 2130969627 and 2130969628. The int between them,
     * 2130969626, appears instead in STYLEABLE_LC_P4.
     */
    public static final int[] STYLEABLE_LC_T = {
            2130969624, 2130969625, 2130969627, 2130969628
    };

    /**
     * Three consecutive ints, 2130969236 to 2130969238, at indexes 0 to 2.
     */
    public static final int[] STYLEABLE_LC_U = {
            2130969236, 2130969237, 2130969238
    };

    /**
     * Four entries, one small and three large; 2130969770 and 2130969771 are adjacent values.
     */
    public static final int[] STYLEABLE_LC_Y = {
            16843033, 2130969559, 2130969770, 2130969771
    };

    /**
     * Four entries whose large values 2130969766 to 2130969768 are consecutive; 16843074 also
     * appears in STYLEABLE_Z6.
     */
    public static final int[] STYLEABLE_LC_Z = {
            16843074, 2130969766, 2130969767, 2130969768
    };

    /**
     * Seven entries, all in the small band: 16842804, then the run 16843117 to 16843120, then
     * 16843666 and 16843667.
     */
    public static final int[] STYLEABLE_A = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * 21 entries; its first value, 16842804, is also the first value of STYLEABLE_A, STYLEABLE_B0,
     * STYLEABLE_N4, STYLEABLE_LC_I9 and STYLEABLE_LC_N9.
     */
    public static final int[] STYLEABLE_B = {
            16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968933, 2130968934,
            2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130968941, 2130969025, 2130969056,
            2130969065, 2130969164, 2130969248, 2130969686, 2130969741
    };

    /**
     * 127 entries, so indexes run from 0 to 126. Two small values, 16842839 and 16842926, come
     * before the large ones, and the list closes with the consecutive run 2130969844 to
     * 2130969853.
     */
    public static final int[] STYLEABLE_C = {
            16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
            2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
            2130968611, 2130968612, 2130968617, 2130968619, 2130968620, 2130968621, 2130968622, 2130968639,
            2130968684, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968714, 2130968715,
            2130968737, 2130968748, 2130968804, 2130968805, 2130968806, 2130968808, 2130968809, 2130968810,
            2130968811, 2130968828, 2130968830, 2130968840, 2130968867, 2130968916, 2130968917, 2130968918,
            2130968922, 2130968927, 2130968945, 2130968946, 2130968951, 2130968952, 2130968953, 2130969090,
            2130969106, 2130969251, 2130969252, 2130969253, 2130969254, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969421, 2130969422,
            2130969423, 2130969453, 2130969455, 2130969476, 2130969479, 2130969480, 2130969481, 2130969508,
            2130969511, 2130969512, 2130969513, 2130969546, 2130969547, 2130969651, 2130969709, 2130969711,
            2130969712, 2130969713, 2130969715, 2130969716, 2130969717, 2130969718, 2130969729, 2130969730,
            2130969787, 2130969788, 2130969790, 2130969791, 2130969830, 2130969844, 2130969845, 2130969846,
            2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853
    };

    /**
     * Twelve entries; 2130969092 with 2130969093 and 2130969828 with 2130969829 are adjacent
     * pairs.
     */
    public static final int[] STYLEABLE_D = {
            2130968647, 2130968657, 2130968658, 2130968660, 2130968661, 2130968662, 2130969092, 2130969093,
            2130969333, 2130969402, 2130969828, 2130969829
    };

    /**
     * Nine entries: 16843065, then eight large values ending at 2130969807.
     */
    public static final int[] STYLEABLE_Q = {
            16843065, 2130969082, 2130969113, 2130969349, 2130969527, 2130969529, 2130969802, 2130969805,
            2130969807
    };

    /**
     * Twelve entries whose last three, 2130969414, 2130969416 and 2130969417, also appear in
     * STYLEABLE_LC_F0 and STYLEABLE_LC_F3.
     */
    public static final int[] STYLEABLE_R = {
            2130968655, 2130968954, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969085,
            2130969394, 2130969414, 2130969416, 2130969417
    };

    /**
     * Two entries; 16843072 also appears in STYLEABLE_LC_Z0 and STYLEABLE_LC_M9.
     */
    public static final int[] STYLEABLE_LC_E0 = {
            16843072, 2130969132
    };

    /**
     * 19 entries; the three small values 16843039, 16843040 and 16843840 come first, and all four
     * entries of STYLEABLE_LC_F3 appear inside it.
     */
    public static final int[] STYLEABLE_LC_F0 = {
            16843039, 16843040, 16843840, 2130968655, 2130968669, 2130968670, 2130968671, 2130968672,
            2130968673, 2130968675, 2130968676, 2130968677, 2130969071, 2130969414, 2130969416, 2130969417,
            2130969420, 2130969517, 2130969520
    };

    /**
     * Single entry 2130968623, so its only valid index is 0.
     */
    public static final int[] STYLEABLE_LC_Y0 = {
            2130968623
    };

    /**
     * 13 entries: 16843071 and 16843072, then eleven large values in two clusters, six between
     * 2130968718 and 2130968724 and five between 2130968858 and 2130968864.
     */
    public static final int[] STYLEABLE_LC_Z0 = {
            16843071, 16843072, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724,
            2130968858, 2130968859, 2130968861, 2130968862, 2130968864
    };

    /**
     * 42 entries, indexes 0 to 41, with seven small values ahead of 35 large ones.
     */
    public static final int[] STYLEABLE_B0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968742, 2130968743,
            2130968746, 2130968747, 2130968749, 2130968750, 2130968751, 2130968753, 2130968754, 2130968755,
            2130968756, 2130968757, 2130968758, 2130968759, 2130968764, 2130968765, 2130968766, 2130968768,
            2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968967,
            2130969083, 2130969096, 2130969100, 2130969496, 2130969517, 2130969520, 2130969531, 2130969731,
            2130969746
    };

    /**
     * Seven entries; 2130969514 and 2130969538 are also two of the three entries of STYLEABLE_R3.
     */
    public static final int[] STYLEABLE_LC_Q1 = {
            2130968740, 2130968760, 2130968761, 2130968762, 2130969514, 2130969537, 2130969538
    };

    public static final int[] STYLEABLE_LC_Y1 = {
            2130969114, 2130969116, 2130969117
    };

    public static final int[] STYLEABLE_LC_Z1 = {
            2130968780, 2130968783
    };

    /**
     * Three entries; 2130969321 is also the only entry of STYLEABLE_LC_N6.
     */
    public static final int[] STYLEABLE_C1 = {
            2130968781, 2130969321, 2130969515
    };

    /**
     * 23 entries, indexes 0 to 22; 2130968980 to 2130968987 form a run of eight consecutive ints.
     */
    public static final int[] STYLEABLE_G1 = {
            2130968795, 2130968796, 2130968797, 2130968865, 2130968980, 2130968981, 2130968982, 2130968983,
            2130968984, 2130968985, 2130968986, 2130968987, 2130968994, 2130969067, 2130969336, 2130969503,
            2130969505, 2130969631, 2130969772, 2130969774, 2130969775, 2130969782, 2130969786
    };

    public static final int[] STYLEABLE_LC_E2 = {
            2130969173, 2130969174
    };

    /**
     * Five entries: three small, then 2130968624, directly after 2130968623, the only entry of
     * STYLEABLE_LC_Y0, and 2130969160.
     */
    public static final int[] STYLEABLE_LC_H2 = {
            16843173, 16843551, 16844359, 2130968624, 2130969160
    };

    /**
     * Four entries; 2130968716 is also the first entry of STYLEABLE_LC_Z4 and STYLEABLE_D4.
     */
    public static final int[] STYLEABLE_LC_I2 = {
            16843015, 2130968710, 2130968716, 2130968717
    };

    /**
     * A list of more than a hundred entries. Its large block holds every int from 2130969175 to
     * 2130969230 except 2130969221, which appears instead in STYLEABLE_LC_O2.
     */
    public static final int[] STYLEABLE_LC_J2 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629,
            2130968664, 2130968665, 2130968666, 2130968736, 2130968847, 2130968848, 2130968931, 2130969036,
            2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
            2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053,
            2130969054, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
            2130969234, 2130969241, 2130969382, 2130969383, 2130969430, 2130969440, 2130969446, 2130969470,
            2130969471, 2130969472, 2130969810, 2130969812, 2130969814, 2130969835
    };

    /**
     * Shares much of its large block with STYLEABLE_LC_J2 but adds entries such as 2130968771 to
     * 2130968775 and 2130969235, and its small values include 16844091 and 16844092.
     */
    public static final int[] STYLEABLE_LC_K2 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968664, 2130968665, 2130968666,
            2130968736, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968844, 2130968847,
            2130968848, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051,
            2130969052, 2130969053, 2130969054, 2130969167, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969230, 2130969234, 2130969235, 2130969241
    };

    public static final int[] STYLEABLE_LC_L2 = {
            2130968850, 2130969445
    };

    /**
     * Its large values start at 2130968576, and its block from 2130969175 to 2130969230 leaves out
     * 2130969193, 2130969216 and 2130969221.
     */
    public static final int[] STYLEABLE_LC_M2 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968576, 2130968628, 2130968629, 2130968664, 2130968665, 2130968666, 2130968736, 2130968847,
            2130968848, 2130968911, 2130968931, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
            2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
            2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219,
            2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969229, 2130969230, 2130969234, 2130969241, 2130969382, 2130969383, 2130969430, 2130969440,
            2130969446, 2130969472, 2130969812, 2130969814
    };

    public static final int[] STYLEABLE_LC_N2 = {
            2130969159, 2130969629
    };

    /**
     * Seven entries; 2130969221 here is the int left out of the 2130969175 blocks in
     * STYLEABLE_LC_J2 and STYLEABLE_LC_M2.
     */
    public static final int[] STYLEABLE_LC_O2 = {
            16842931, 2130969170, 2130969171, 2130969172, 2130969221, 2130969232, 2130969233
    };

    /**
     * Eleven entries; nine of them lie between 2130968889 and 2130968898, with only 2130968895
     * left out, and that value sits in STYLEABLE_LC_A.
     */
    public static final int[] STYLEABLE_LC_P2 = {
            2130968637, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968896,
            2130968897, 2130968898, 2130969342
    };

    public static final int[] STYLEABLE_LC_Q2 = {
            2130968635, 2130968636, 2130968663, 2130968803, 2130968937, 2130969070, 2130969545, 2130969754
    };

    /**
     * Single entry 2130968954, a value that also appears in STYLEABLE_LC_K, STYLEABLE_LC_S2 and
     * STYLEABLE_L6.
     */
    public static final int[] STYLEABLE_LC_R2 = {
            2130968954
    };

    public static final int[] STYLEABLE_LC_S2 = {
            2130968794, 2130968954, 2130968988, 2130969083, 2130969531, 2130969535
    };

    public static final int[] STYLEABLE_LC_Y2 = {
            2130968667, 2130968668
    };

    /**
     * 17 entries, with 16842766 the only one in the small band, ending at 2130969825.
     */
    public static final int[] STYLEABLE_B2 = {
            16842766, 2130968655, 2130968656, 2130968683, 2130968954, 2130968967, 2130969000, 2130969001,
            2130969083, 2130969094, 2130969335, 2130969464, 2130969496, 2130969517, 2130969520, 2130969531,
            2130969825
    };

    /**
     * Single entry 2130968667, equal to the first of the two entries of STYLEABLE_LC_Y2.
     */
    public static final int[] STYLEABLE_R2 = {
            2130968667
    };

    public static final int[] STYLEABLE_T2 = {
            2130969149, 2130969249
    };

    /**
     * Seven consecutive ints from 2130969057 to 2130969063, so entry i equals 2130969057 + i;
     * index 6 gives 2130969063.
     */
    public static final int[] STYLEABLE_W2 = {
            2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063
    };

    /**
     * Ten entries: five small values from 16844082 to 16844144, then five large ones.
     */
    public static final int[] STYLEABLE_X2 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969055, 2130969064, 2130969065, 2130969066,
            2130969819
    };

    public static final int[] STYLEABLE_Y2 = {
            16843017, 16843264, 2130969068
    };

    /**
     * Twelve entries, all in the small band; 16844048 to 16844051 close it as four consecutive
     * ints.
     */
    public static final int[] STYLEABLE_LC_C3 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int[] STYLEABLE_LC_D3 = {
            16843173, 16844052
    };

    public static final int[] STYLEABLE_LC_E3 = {
            2130968626, 2130968680, 2130968704, 2130968866, 2130968886, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969412, 2130969498, 2130969499, 2130969501, 2130969837
    };

    /**
     * Four entries, each also present in STYLEABLE_LC_F0; all except 2130969420 are also in
     * STYLEABLE_R.
     */
    public static final int[] STYLEABLE_LC_F3 = {
            2130969414, 2130969416, 2130969417, 2130969420
    };

    /**
     * 19 entries: twelve small values (16843551 to 16843560, 16843770, 16843840), then seven large
     * ones.
     */
    public static final int[] STYLEABLE_LC_J3 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968888, 2130969069, 2130969382, 2130969384, 2130969810, 2130969812,
            2130969814
    };

    /**
     * 21 entries that match STYLEABLE_LC_M3 at indexes 0 to 15. From index 16 on they are shifted
     * by one: here index 16 holds 2130969839, while LC_M3 holds 2130969838 there, and this list
     * ends at 2130969843 instead of 2130969842.
     */
    public static final int[] STYLEABLE_LC_K3 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968888, 2130969069, 2130969382, 2130969384, 2130969812, 2130969814, 2130969839,
            2130969840, 2130969841, 2130969842, 2130969843
    };

    public static final int[] STYLEABLE_LC_L3 = {
            2130968888, 2130968931, 2130969069, 2130969157, 2130969384, 2130969430, 2130969433, 2130969434,
            2130969435, 2130969436, 2130969539, 2130969812
    };

    public static final int[] STYLEABLE_LC_M3 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968888, 2130969069, 2130969382, 2130969384, 2130969812, 2130969814, 2130969838,
            2130969839, 2130969840, 2130969841, 2130969842
    };

    /**
     * 13 entries, all large; 2130969816 to 2130969818 and 2130969832 to 2130969834 are consecutive
     * triples.
     */
    public static final int[] STYLEABLE_LC_N3 = {
            2130969069, 2130969384, 2130969385, 2130969386, 2130969404, 2130969406, 2130969407, 2130969816,
            2130969817, 2130969818, 2130969832, 2130969833, 2130969834
    };

    /**
     * Nine small values come before a long large block. That block leaves out 2130969209 and
     * 2130969221, and the list ends 2130969334, 2130969338, 2130969348, 2130969352.
     */
    public static final int[] STYLEABLE_LC_O3 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968664, 2130968665, 2130968666, 2130968736, 2130968847, 2130968848, 2130969175, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
            2130969218, 2130969219, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969234, 2130969241, 2130969334, 2130969338,
            2130969348, 2130969352
    };

    public static final int[] STYLEABLE_LC_P3 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968920, 2130968925, 2130969339, 2130969530
    };

    public static final int[] STYLEABLE_LC_Q3 = {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] STYLEABLE_LC_R3 = {
            2130969111, 2130969115
    };

    public static final int[] STYLEABLE_LC_S3 = {
            16843436, 16843437
    };

    /**
     * Four consecutive ints, 2130968648 to 2130968651.
     */
    public static final int[] STYLEABLE_LC_T3 = {
            2130968648, 2130968649, 2130968650, 2130968651
    };

    /**
     * Six consecutive ints, 2130969293 to 2130969298, so index i holds 2130969293 + i.
     */
    public static final int[] STYLEABLE_LC_U3 = {
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298
    };

    /**
     * Single entry 16843296, a value that also appears in STYLEABLE_LC_W6.
     */
    public static final int[] STYLEABLE_LC_V3 = {
            16843296
    };

    /**
     * 21 entries; its four consecutive small values 16843191 to 16843194 also open
     * STYLEABLE_LC_E4.
     */
    public static final int[] STYLEABLE_LC_X3 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968874,
            2130968954, 2130969095, 2130969097, 2130969098, 2130969099, 2130969101, 2130969102, 2130969496,
            2130969517, 2130969520, 2130969632, 2130969633
    };

    public static final int[] STYLEABLE_R3 = {
            2130968739, 2130969514, 2130969538
    };

    /**
     * Ten entries ending with 2130969864, which is 16513783 below Integer.MAX_VALUE 2147483647; a
     * decimal int literal above that maximum would not compile.
     */
    public static final int[] STYLEABLE_V3 = {
            16843277, 2130968901, 2130968902, 2130968903, 2130968904, 2130969400, 2130969478, 2130969862,
            2130969863, 2130969864
    };

    public static final int[] STYLEABLE_LC_E4 = {
            16843191, 16843192, 16843193, 16843194, 2130969130, 2130969142, 2130969143, 2130969150,
            2130969151, 2130969155
    };

    public static final int[] STYLEABLE_LC_P4 = {
            16843237, 2130968721, 2130968742, 2130968744, 2130968745, 2130968746, 2130969496, 2130969517,
            2130969520, 2130969626, 2130969632, 2130969633
    };

    /**
     * Holds the same two ints as STYLEABLE_D4 but as a separate array object, so editing one
     * list's literal leaves the other unchanged.
     */
    public static final int[] STYLEABLE_LC_Z4 = {
            2130968716, 2130969826
    };

    public static final int[] STYLEABLE_C4 = {
            2130968921, 2130968923, 2130968924, 2130968926
    };

    public static final int[] STYLEABLE_D4 = {
            2130968716, 2130969826
    };

    /**
     * Two entries, 2130969517 and 2130969520. The same pair also appears side by side in
     * STYLEABLE_B0, B2, B5, I6, W7, LC_F0, LC_X3 and LC_P4.
     */
    public static final int[] STYLEABLE_G4 = {
            2130969517, 2130969520
    };

    /**
     * Three entries whose last two, 16844159 and 2130969248, match the last two of STYLEABLE_N4;
     * the lists differ only in the first entry, 16843958 here against 16842804 there.
     */
    public static final int[] STYLEABLE_J4 = {
            16843958, 16844159, 2130969248
    };

    public static final int[] STYLEABLE_N4 = {
            16842804, 16844159, 2130969248
    };

    public static final int[] STYLEABLE_R4 = {
            2130968782, 2130969158
    };

    public static final int[] STYLEABLE_S4 = {
            2130969394, 2130969641, 2130969773
    };

    public static final int[] STYLEABLE_W4 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * 23 entries, thirteen in the small band followed by ten in the large band.
     */
    public static final int[] STYLEABLE_X4 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968625, 2130968851,
            2130969101, 2130969102, 2130969403, 2130969528, 2130969793
    };

    /**
     * Nine entries; 16843052 to 16843057 form a run of six consecutive ints.
     */
    public static final int[] STYLEABLE_Y4 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969463, 2130969634
    };

    /**
     * Six consecutive ints from 2130969353 to 2130969358.
     */
    public static final int[] STYLEABLE_Z4 = {
            2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358
    };

    public static final int[] STYLEABLE_LC_A5 = {
            2130968628, 2130968629, 2130968931, 2130969381, 2130969383, 2130969430, 2130969470, 2130969471,
            2130969472, 2130969812
    };

    public static final int[] STYLEABLE_LC_B5 = {
            2130969405, 2130969408
    };

    public static final int[] STYLEABLE_LC_C5 = {
            2130968632, 2130968887, 2130969167, 2130969359, 2130969382, 2130969532
    };

    public static final int[] STYLEABLE_LC_D5 = {
            2130968905, 2130969168
    };

    /**
     * Three consecutive ints, 2130969683 to 2130969685.
     */
    public static final int[] STYLEABLE_LC_E5 = {
            2130969683, 2130969684, 2130969685
    };

    public static final int[] STYLEABLE_LC_F5 = {
            16843093, 16843097, 16843173, 2130969292, 2130969517
    };

    public static final int[] STYLEABLE_LC_L5 = {
            2130968655, 2130968954, 2130969128, 2130969129, 2130969134, 2130969135, 2130969139, 2130969140,
            2130969141, 2130969153, 2130969154, 2130969155, 2130969163, 2130969340
    };

    public static final int[] STYLEABLE_A5 = {
            2130969076, 2130969137, 2130969341
    };

    /**
     * 34 entries, indexes 0 to 33: four small values, then 30 large ones, including the run
     * 2130969142 to 2130969148.
     */
    public static final int[] STYLEABLE_B5 = {
            16842931, 16842964, 16842973, 16843039, 2130968686, 2130968923, 2130968924, 2130968943,
            2130968954, 2130969076, 2130969129, 2130969131, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969152,
            2130969155, 2130969156, 2130969340, 2130969517, 2130969520, 2130969635, 2130969636, 2130969637,
            2130969638, 2130969794
    };

    public static final int[] STYLEABLE_LC_I6 = {
            2130968778, 2130969681
    };

    /**
     * 19 entries; 2130969554 to 2130969558 are five consecutive ints.
     */
    public static final int[] STYLEABLE_LC_J6 = {
            2130968638, 2130968928, 2130968929, 2130968930, 2130969247, 2130969330, 2130969337, 2130969387,
            2130969398, 2130969410, 2130969497, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
            2130969798, 2130969799, 2130969800
    };

    public static final int[] STYLEABLE_LC_K6 = {
            16843126, 16843465, 2130969411
    };

    public static final int[] STYLEABLE_LC_L6 = {
            2130969623
    };

    public static final int[] STYLEABLE_LC_M6 = {
            16842972, 16843551, 2130969209, 2130969382, 2130969835
    };

    public static final int[] STYLEABLE_LC_N6 = {
            2130969321
    };

    public static final int[] STYLEABLE_LC_P6 = {
            2130969350, 2130969827
    };

    public static final int[] STYLEABLE_LC_Q6 = {
            2130969413, 2130969419
    };

    /**
     * Twelve entries; 2130969002 to 2130969006 are five consecutive ints.
     */
    public static final int[] STYLEABLE_LC_R6 = {
            16842948, 16842987, 16842993, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006,
            2130969169, 2130969492, 2130969544, 2130969615
    };

    public static final int[] STYLEABLE_LC_S6 = {
            2130969121
    };

    public static final int[] STYLEABLE_LC_U6 = {
            2130968674
    };

    public static final int[] STYLEABLE_LC_W6 = {
            16842970, 16843039, 16843296, 16843364, 2130968784, 2130968843, 2130968907, 2130969072,
            2130969103, 2130969166, 2130969473, 2130969474, 2130969506, 2130969507, 2130969639, 2130969648,
            2130969836
    };

    /**
     * Ten entries between 2130968869 and 2130968879, with 2130968874 left out; that value sits in
     * STYLEABLE_LC_X3.
     */
    public static final int[] STYLEABLE_LC_X6 = {
            2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877,
            2130968878, 2130968879
    };

    /**
     * 11 entries; seven of them cover 2130968858 to 2130968864 with none left out, while
     * STYLEABLE_LC_Z0 holds only five of those seven.
     */
    public static final int[] STYLEABLE_I6 = {
            2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130969517,
            2130969520, 2130969632, 2130969633
    };

    /**
     * 22 entries: five small values, then 17 large ones, among them the run 2130969755 to
     * 2130969759.
     */
    public static final int[] STYLEABLE_J6 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969074, 2130969075, 2130969161, 2130969162,
            2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969763, 2130969764, 2130969765,
            2130969769, 2130969802, 2130969803, 2130969804, 2130969806
    };

    /**
     * Three consecutive ints, 2130969541 to 2130969543.
     */
    public static final int[] STYLEABLE_K6 = {
            2130969541, 2130969542, 2130969543
    };

    public static final int[] STYLEABLE_L6 = {
            16843039, 2130968614, 2130968630, 2130968652, 2130968655, 2130968656, 2130968954, 2130969331
    };

    public static final int[] STYLEABLE_U6 = {
            16842930, 16843126, 16843131, 16843362, 2130969454
    };

    public static final int[] STYLEABLE_V6 = {
            16842960, 2130968849
    };

    /**
     * Identical in content to STYLEABLE_LC_H: six ints from 16843036 to 16843533, in the same
     * order.
     */
    public static final int[] STYLEABLE_W6 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] STYLEABLE_X6 = {
            16843161
    };

    public static final int[] STYLEABLE_Y6 = {
            2130968908
    };

    /**
     * 14 entries: 16843044, 16843045 and 16843074, then eleven large values.
     */
    public static final int[] STYLEABLE_Z6 = {
            16843044, 16843045, 16843074, 2130969533, 2130969553, 2130969649, 2130969650, 2130969652,
            2130969760, 2130969761, 2130969762, 2130969801, 2130969808, 2130969809
    };

    /**
     * Single entry 2130969826, the same int that ends STYLEABLE_LC_Z4 and STYLEABLE_D4.
     */
    public static final int[] STYLEABLE_LC_A7 = {
            2130969826
    };

    public static final int[] STYLEABLE_LC_B7 = {
            16842754, 16842994, 16843087
    };

    /**
     * 26 entries, all large: the full run from 2130969653 to 2130969674, then 2130969676,
     * 2130969678, 2130969679 and 2130969680.
     */
    public static final int[] STYLEABLE_LC_F7 = {
            2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660,
            2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668,
            2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969676, 2130969678,
            2130969679, 2130969680
    };

    /**
     * 16 entries: twelve small, then 2130969056, 2130969065, 2130969686 and 2130969741, all four
     * of which also occur in STYLEABLE_B.
     */
    public static final int[] STYLEABLE_G7 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969056, 2130969065, 2130969686, 2130969741
    };

    public static final int[] STYLEABLE_U7 = {
            2130969736
    };

    /**
     * One of the longest lists: five small values, then a long large block containing runs such as
     * 2130968693 to 2130968703, with every int present.
     */
    public static final int[] STYLEABLE_W7 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 2130968693, 2130968694, 2130968695, 2130968696,
            2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968880,
            2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968959, 2130968960, 2130968961,
            2130968962, 2130968963, 2130968964, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
            2130968974, 2130968975, 2130968979, 2130969078, 2130969079, 2130969080, 2130969081, 2130969086,
            2130969087, 2130969088, 2130969089, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
            2130969442, 2130969443, 2130969444, 2130969457, 2130969458, 2130969459, 2130969517, 2130969520,
            2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969645, 2130969646, 2130969647
    };

    public static final int[] STYLEABLE_LC_I9 = {
            16842804, 2130968965, 2130968966
    };

    /**
     * 30 entries, indexes 0 to 29; 2130968852 to 2130968857 form a run of six here, as they also
     * do in STYLEABLE_LC_A.
     */
    public static final int[] STYLEABLE_LC_M9 = {
            16842927, 16843072, 2130968711, 2130968792, 2130968793, 2130968852, 2130968853, 2130968854,
            2130968855, 2130968856, 2130968857, 2130969271, 2130969272, 2130969332, 2130969340, 2130969392,
            2130969393, 2130969454, 2130969640, 2130969642, 2130969643, 2130969772, 2130969776, 2130969777,
            2130969778, 2130969779, 2130969780, 2130969781, 2130969783, 2130969784
    };

    public static final int[] STYLEABLE_LC_N9 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968655
    };

    /**
     * Twelve entries: 16843552 to 16843560, then 16843770, 16843840 and 2130969810.
     */
    public static final int[] STYLEABLE_LC_O9 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969810
    };

    public static final int[] STYLEABLE_LC_P9 = {
            16842960, 2130968645, 2130968845, 2130968846, 2130968947, 2130969168, 2130969379, 2130969430,
            2130969616, 2130969811, 2130969813
    };

    /**
     * Five entries: 2130968849, which also appears in STYLEABLE_V6, followed by the run 2130969487
     * to 2130969490.
     */
    public static final int[] STYLEABLE_LC_Q9 = {
            2130968849, 2130969487, 2130969488, 2130969489, 2130969490
    };

    public static final int[] STYLEABLE_LC_R9 = {
            16842752, 16842970, 2130969415, 2130969418, 2130969752
    };

    public static final int[] STYLEABLE_LC_S9 = {
            16842964, 2130968655, 2130968656
    };

    public static final int[] STYLEABLE_LC_T9 = {
            16842948
    };

    /**
     * Three small entries; 16842994 and 16842995 are adjacent, and 16842960 also opens
     * STYLEABLE_V6 and STYLEABLE_LC_P9.
     */
    public static final int[] STYLEABLE_LC_U9 = {
            16842960, 16842994, 16842995
    };

}
