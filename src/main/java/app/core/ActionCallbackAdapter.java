/*
 * Bridges ActionListener events to a LoadCallback: a load is reported as a null result, and
 * dismissal does nothing.
 */
package app.core;

public final class ActionCallbackAdapter implements ActionListener {
    public final LoadCallback callback;
    public ActionCallbackAdapter(LoadCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void onLoaded() {
        callback.onResult(null);
    }
    @Override
    public final void onDismissed() {

    }
}
