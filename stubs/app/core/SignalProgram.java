// Stand-in for an ad SDK type that is not served: a stored signal program (its id and version, whether it is expired, whether a refresh is due).
package app.core;

public class SignalProgram {
    public final Info info;
    public final boolean expired;
    public final boolean refreshDue;

    public SignalProgram(Info info, boolean expired, boolean refreshDue) {
        this.info = info;
        this.expired = expired;
        this.refreshDue = refreshDue;
    }

    public Info getInfo() {
        return info;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isRefreshDue() {
        return refreshDue;
    }

    public static class Info {
        public final String id;
        public final String version;

        public Info(String id, String version) {
            this.id = id;
            this.version = version;
        }

        public String getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }
    }
}
