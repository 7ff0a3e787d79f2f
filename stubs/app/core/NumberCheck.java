// Stand-in for an ad SDK type that is not served: the number check NullCheckPredicate implements.
package app.core;

public interface NumberCheck {
    boolean isValid(int i);
}
