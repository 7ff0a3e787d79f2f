// Stand-in for an ad SDK type that is not served: the parse failure DownloadedProgram.parse throws.
package app.core;

public class ProgramParseException extends Exception {
    public ProgramParseException(String message) {
        super(message);
    }
}
