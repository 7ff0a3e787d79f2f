// Stand-in for an ad SDK type that is not served: the source PresenterInjector reads.
package app.core;

public interface PresenterProvider {
    Object getPresenter();
    Object getState();
}
