// Stand-in for an ad SDK type that is not served: the object ProviderSingleton provides.
package app.core;

public class ProvidedInstance {
}
