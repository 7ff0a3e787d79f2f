// Stand-in for an ad SDK type that is not served: the input adapter of AdConfig.createFunction.
package app.core;

public interface InputAdapter<T> {
}
