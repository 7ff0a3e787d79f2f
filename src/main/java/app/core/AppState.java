package app.core;

/** In-memory state shared by the screens of one run. */
public class AppState {
    /** Mirrors the stored sound setting; HomeFragment's sound item writes both. */
    public static boolean soundOn = true;
}
