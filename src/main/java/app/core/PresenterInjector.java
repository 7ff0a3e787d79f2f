/*
 * Member injector that casts the target to PresenterView and hands it the presenter and state from
 * the PresenterProvider; a target of any other type throws ClassCastException.
 */
package app.core;

import dagger.MembersInjector;

public final class PresenterInjector implements MembersInjector {

    public final PresenterProvider presenterProvider;

    public PresenterInjector(PresenterProvider presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final void injectMembers(Object instance) {
        PresenterView presenterView = (PresenterView) instance;
        presenterView.injectPresenter((Presenter) presenterProvider.getPresenter(), presenterProvider.getState());
    }
}
