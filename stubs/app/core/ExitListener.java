package app.core;

// SKELETON stand-in (issue 3)
public interface ExitListener {
    void onExit();
}
