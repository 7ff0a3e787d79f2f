package app.core;

// SKELETON: to be written (issue 6)
public class Shapes {
    public static final int[] ICONS = new int[0];
}
