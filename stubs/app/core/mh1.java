// Stand-in for an ad SDK type that is not served: the module passed to ListenerProviderFactory.provideListener.
package app.core;

public class mh1 {
}
