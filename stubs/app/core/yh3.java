// Stand-in for an ad SDK type that is not served: the connection owner ConnectedListener locks and asks (lock, sent flag, service).
package app.core;

public class yh3 {
    private final Object lock = new Object();
    private boolean sent;
    private IAdCreator service;

    public yh3(IAdCreator service) {
        this.service = service;
    }

    public static Object VTDGYE(yh3 owner) {
        return owner.lock;
    }

    public static boolean vIgvYr(yh3 owner) {
        return owner.sent;
    }

    public static void lsMnbA(yh3 owner, boolean sent) {
        owner.sent = sent;
    }

    public static IAdCreator lMBPdK(yh3 owner) {
        return owner.service;
    }
}
