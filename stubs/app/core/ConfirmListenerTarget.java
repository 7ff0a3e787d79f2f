// Stand-in for a type of the bundled rate-dialog helper that is not in the files: the target RateOkClickListener confirms.
package app.core;

public interface ConfirmListenerTarget {
    void onConfirm(boolean confirmed);
}
