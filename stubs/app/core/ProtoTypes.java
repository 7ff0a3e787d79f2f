// Stand-in for an ad SDK type that is not served: the entry kinds AvailabilityCheck looks up; the stand-in knows no kind.
package app.core;

public final class ProtoTypes {
    public static final class Entry {
        public static final class Kind {
            public static Kind fromValue(int value) {
                return null;
            }
        }
    }
}
