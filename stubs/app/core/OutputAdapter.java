// Stand-in for an ad SDK type that is not served: the output adapter of AdConfig.createFunction.
package app.core;

public interface OutputAdapter<T> {
}
