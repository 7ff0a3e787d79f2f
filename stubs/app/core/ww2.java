// Stand-in for an ad SDK type that is not served: the parse options q53.lsMnbA takes.
package app.core;

public final class ww2 {
    private static final ww2 INSTANCE = new ww2();

    public static ww2 VTDGYE() {
        return INSTANCE;
    }
}
