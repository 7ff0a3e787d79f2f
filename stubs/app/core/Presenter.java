// Stand-in for an ad SDK type that is not served: the presenter PresenterInjector hands over.
package app.core;

public interface Presenter {
}
