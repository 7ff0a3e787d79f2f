// Stand-in for an ad SDK type that is not served: the number check AvailabilityCheck implements.
package app.core;

public interface IntValidator {
    boolean isValid(int input);
}
