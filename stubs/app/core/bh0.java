// Stand-in for an ad SDK type that is not served: the function AdConfig.createFunction returns.
package app.core;

public class bh0<I, O> implements rg0<I, O> {
    public bh0(of0 engine, String name, sg0<I> inputAdapter, tg0<O> outputAdapter) {
    }
}
