/*
 * Passcode mode constants 1 and 2, and an array of both in that order.
 */
package app.core;

public final class PasscodeModes {
    public static final int MODE_OLD = 1;
    public static final int MODE_NEW;

    public static final int[] MODES;

    static {
        MODE_NEW = 2;
        MODES = new int[]{MODE_OLD, MODE_NEW};
    }
}
