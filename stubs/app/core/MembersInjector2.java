// Stand-in for an ad SDK type that is not served: the injector ResultHolder implements; it declares no method.
package app.core;

public interface MembersInjector2<T> {
}
