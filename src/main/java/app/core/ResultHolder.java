package app.core;

/**
 * Has no body of its own; all behavior comes from the interface.
 */
public final class ResultHolder implements MembersInjector2<AdsConfig.Components.InjectTarget> {
}
