// Stand-in for an ad SDK type that is not served: the lookup NullCheckPredicate asks; the stand-in knows no number.
package app.core;

public final class zi3 {
    public static Object lsMnbA(int number) {
        return null;
    }
}
