// Stand-in for an ad SDK type that is not served: the client AdConfig.createClient returns.
package app.core;

public class EngineClient {
    public EngineClient(AdEngine engine) {
    }
}
