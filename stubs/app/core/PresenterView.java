// Stand-in for an ad SDK type that is not served: the target PresenterInjector injects.
package app.core;

public interface PresenterView {
    void injectPresenter(Presenter presenter, Object state);
}
