// Stand-in for an ad SDK type that is not served: the module ProvidesFactory provides.
package app.core;

public class ProviderSource {
}
