// Stand-in for an ad SDK type that is not served: the key of the stored signal program.
package app.core;

public final class ProgramKey {
    public static final ProgramKey SIGNAL_PROGRAM = new ProgramKey();
}
