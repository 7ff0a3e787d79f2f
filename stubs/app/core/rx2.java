// Stand-in for an ad SDK type that is not served: the number check NullCheckPredicate implements.
package app.core;

public interface rx2 {
    boolean lsMnbA(int i);
}
