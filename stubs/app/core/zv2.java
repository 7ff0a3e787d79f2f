// Stand-in for an ad SDK type that is not served: a byte string (lsMnbA(byte[]) copies in, lsMnbA() copies out).
package app.core;

public final class zv2 {
    private final byte[] bytes;

    private zv2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static zv2 lsMnbA(byte[] bytes) {
        return new zv2(bytes.clone());
    }

    public byte[] lsMnbA() {
        return bytes.clone();
    }
}
