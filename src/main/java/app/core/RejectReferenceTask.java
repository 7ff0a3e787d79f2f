/*
 * Task that, when run, logs a message and then rejects the held JS engine reference.
 */
package app.core;

public final class RejectReferenceTask implements Task {

    public final JsEngineReference task;

    public RejectReferenceTask(JsEngineOwner owner, JsEngineReference task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ErrorLoggerLogger.log("Rejecting reference for JS Engine.");
        this.task.reject();
    }
}
