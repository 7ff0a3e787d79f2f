// Stand-in for an ad SDK type that is not served: the lookups and nested types CacheHitChecker, IdValidityCheck, IntegerMapper and ResultHolder name; the lookups know no number.
package app.core;

public final class AdsConfig {
    public static final class Kind {
        public static final Kind VALUE_LOOKUP = new Kind();

        public Object findByNumber(int number) {
            return null;
        }
    }

    public static final class Holder {
        public static final Holder resources = new Holder();

        public Object getResource(int number) {
            return null;
        }
    }

    public static final class Builder {
        public interface Listener {
        }
    }

    public static final class Components {
        public interface InjectTarget {
        }
    }
}
