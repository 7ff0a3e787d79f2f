// Stand-in for an ad SDK type that is not served: the serializer AdConfig passes to its engine.
package app.core;

public interface Serializer<T> {
}
