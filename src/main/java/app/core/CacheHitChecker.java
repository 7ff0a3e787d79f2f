/*
 * Singleton IndexChecker that treats an index as cached when AdsConfig.Kind.VALUE_LOOKUP finds an
 * entry for that number.
 */
package app.core;

public final class CacheHitChecker implements IndexChecker {
    public static final IndexChecker INSTANCE = new CacheHitChecker();

    @Override
    public final boolean hasCachedImage(int index) {
        return AdsConfig.Kind.VALUE_LOOKUP.findByNumber(index) != null;
    }

}
