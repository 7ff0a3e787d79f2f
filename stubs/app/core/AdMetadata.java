// Stand-in for an ad SDK type that is not served: the metadata LoadedAd holds.
package app.core;

public class AdMetadata {
}
