// Stand-in for an ad SDK type that is not served: the ad configuration passed to AdClientFactory.
package app.core;

public class AdConfiguration {
}
