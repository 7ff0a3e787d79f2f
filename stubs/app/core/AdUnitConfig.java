// Stand-in for an ad SDK type that is not served: the config AppModuleFactory reads adUnitId from.
package app.core;

public class AdUnitConfig {
    public String adUnitId;
}
