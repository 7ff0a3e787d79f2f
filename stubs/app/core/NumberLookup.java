// Stand-in for an ad SDK type that is not served: the lookup NullCheckPredicate asks; the stand-in knows no number.
package app.core;

public final class NumberLookup {
    public static Object findByNumber(int number) {
        return null;
    }
}
