// Stand-in for an ad SDK type that is not served: the optional type AbsentOptional extends; lsMnbA() is its value.
package app.core;

public abstract class mj2<T> {
    public abstract T lsMnbA();
}
