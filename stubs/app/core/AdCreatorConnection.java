// Stand-in for an ad SDK type that is not served: the connection owner ConnectedListener locks and asks (lock, sent flag, service).
package app.core;

public class AdCreatorConnection {
    private final Object lock = new Object();
    private boolean sent;
    private IAdCreator service;

    public AdCreatorConnection(IAdCreator service) {
        this.service = service;
    }

    public static Object lockOf(AdCreatorConnection owner) {
        return owner.lock;
    }

    public static boolean isSent(AdCreatorConnection owner) {
        return owner.sent;
    }

    public static void setSent(AdCreatorConnection owner, boolean sent) {
        owner.sent = sent;
    }

    public static IAdCreator serviceOf(AdCreatorConnection owner) {
        return owner.service;
    }
}
