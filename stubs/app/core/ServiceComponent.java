// Stand-in for an ad SDK type that is not served: the service ProviderFactory reads.
package app.core;

public class ServiceComponent {
}
