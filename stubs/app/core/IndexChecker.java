// Stand-in for an ad SDK type that is not served: the number check CacheHitChecker implements.
package app.core;

public interface IndexChecker {
    boolean hasCachedImage(int index);
}
