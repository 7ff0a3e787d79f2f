// Stand-in for an ad SDK type that is not served: the mapper IntegerMapper implements; it declares no method.
package app.core;

public interface Mapper<K, V> {
}
