// Stand-in for an ad SDK type that is not served: the finish callback ActionCallback extends.
package app.core;

public abstract class FinishCallback {
    public abstract void onFinished();
}
