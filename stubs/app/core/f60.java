// Stand-in for an ad SDK type that is not served: the program store AdSignalManager reads and writes; the stand-in stores nothing.
package app.core;

public class f60 {
    public x50 lsMnbA(i60 key) {
        return null;
    }

    public boolean lsMnbA(q53 program, String path) {
        return false;
    }
}
