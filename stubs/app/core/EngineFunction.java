// Stand-in for an ad SDK type that is not served: the function AdConfig.createFunction returns.
package app.core;

public interface EngineFunction<I, O> {
}
