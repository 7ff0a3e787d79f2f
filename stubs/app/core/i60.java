// Stand-in for an ad SDK type that is not served: the key of the stored signal program.
package app.core;

public final class i60 {
    public static final i60 lsMnbA = new i60();
}
