// Stand-in for an ad SDK type that is not served: a downloaded signal program; the stand-in cannot parse one, so parse always throws ProgramParseException.
package app.core;

public class DownloadedProgram {
    public final SignalProgram.Info info;
    public final ByteString bytes;

    public DownloadedProgram(SignalProgram.Info info, ByteString bytes) {
        this.info = info;
        this.bytes = bytes;
    }

    public static DownloadedProgram parse(ByteString bytes, ParseOptions options) throws ProgramParseException {
        throw new ProgramParseException("program parsing is not available in the stand-in");
    }

    public SignalProgram.Info getInfo() {
        return info;
    }

    public ByteString getBytes() {
        return bytes;
    }
}
