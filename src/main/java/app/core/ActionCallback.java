/*
 * Adapts a TaskRunner to a FinishCallback, so finishing runs the runner's execute method.
 */
package app.core;

public final class ActionCallback extends FinishCallback {
    public final TaskRunner callback;

    public ActionCallback(TaskRunner callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinished() {
        this.callback.execute();
    }
}
