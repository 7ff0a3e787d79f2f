// Stand-in for an ad SDK type that is not served: the number check IdValidityCheck implements.
package app.core;

public interface Predicate {
}
