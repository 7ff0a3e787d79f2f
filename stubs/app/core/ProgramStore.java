// Stand-in for an ad SDK type that is not served: the program store AdSignalManager reads and writes; the stand-in stores nothing.
package app.core;

public class ProgramStore {
    public SignalProgram load(ProgramKey key) {
        return null;
    }

    public boolean store(DownloadedProgram program, String path) {
        return false;
    }
}
