// Stand-in for an ad SDK type that is not served: the rate dialog target RateOkClickListener confirms.
package app.core;

public interface ConfirmListenerTarget {
    void onConfirm(boolean confirmed);
}
