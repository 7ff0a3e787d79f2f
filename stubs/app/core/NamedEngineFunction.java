// Stand-in for an ad SDK type that is not served: the function AdConfig.createFunction returns.
package app.core;

public class NamedEngineFunction<I, O> implements EngineFunction<I, O> {
    public NamedEngineFunction(AdEngine engine, String name, InputAdapter<I> inputAdapter, OutputAdapter<O> outputAdapter) {
    }
}
