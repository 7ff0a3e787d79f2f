// Stand-in for an ad SDK type that is not served: the optional type AbsentOptional extends; orNull() is its value, or null when absent.
package app.core;

public abstract class OptionalValue<T> {
    public abstract T orNull();
}
