/*
 * Represents an empty optional value: orNull gives null, only this same instance counts as equal,
 * and the hash and text are fixed.
 */
package app.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class AbsentOptional<T> extends OptionalValue<T> {
    public static final AbsentOptional<Object> ABSENT = new AbsentOptional<>();

    @Override
    @NullableDecl
    public final T orNull() {
        return null;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        // Equality is identity, so any fixed hash stays consistent with equals.
        return 2040732332;
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }
}
