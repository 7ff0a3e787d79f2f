package app.core;

public final class NullCheckPredicate implements NumberCheck {
    public static final NumberCheck INSTANCE = new NullCheckPredicate();

    @Override
    public final boolean isValid(int i) {
        // True when NumberLookup.findByNumber returns a non-null value for the given int.
        return NumberLookup.findByNumber(i) != null;
    }
}
