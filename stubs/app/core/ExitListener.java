// Stand-in for the ads SDK's exit-dialog listener: called when the user leaves through the exit dialog.
package app.core;

public interface ExitListener {
    void onExit();
}
