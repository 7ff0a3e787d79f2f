// Stand-in for an ad SDK type that is not served: a downloaded signal program; the stand-in cannot parse one, so lsMnbA always throws vx2.
package app.core;

public class q53 {
    public final x50.Info info;
    public final zv2 bytes;

    public q53(x50.Info info, zv2 bytes) {
        this.info = info;
        this.bytes = bytes;
    }

    public static q53 lsMnbA(zv2 bytes, ww2 options) throws vx2 {
        throw new vx2("program parsing is not available in the stand-in");
    }

    public x50.Info ZISLoB() {
        return info;
    }

    public zv2 UDRxqt() {
        return bytes;
    }
}
