// Stand-in for an ad SDK type that is not served: the parse options DownloadedProgram.parse takes.
package app.core;

public final class ParseOptions {
    private static final ParseOptions INSTANCE = new ParseOptions();

    public static ParseOptions getDefault() {
        return INSTANCE;
    }
}
