/*
 * Validates an int by checking that ProtoTypes.Entry.Kind.fromValue returns a non-null kind for
 * it.
 */
package app.core;

public final class AvailabilityCheck implements IntValidator {

    public static final IntValidator instance = new AvailabilityCheck();

    @Override
    public final boolean isValid(int input) {
        return ProtoTypes.Entry.Kind.fromValue(input) != null;
    }
}
