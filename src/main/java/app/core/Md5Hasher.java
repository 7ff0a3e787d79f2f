/*
 * Base for hashers that lazily create one MD5 MessageDigest held in a static field and share it,
 * while subclasses supply computeHash. The digest is created only under an instance lock, and it
 * stays null if the algorithm is unavailable.
 */
package app.core;

import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class Md5Hasher {

    /**
     * Static, so it is shared by every Md5Hasher instance once it has been created.
     */
    @Nullable
    public static MessageDigest md5Digest;

    public Object digestLock;

    public Md5Hasher() {
        this.digestLock = new Object();
    }

    @Nullable
    public final MessageDigest getDigest() {
        synchronized (this.digestLock) {
            if (md5Digest != null) {
                return md5Digest;
            } else {
                // Tries twice, then returns whatever the field holds, which is null if both
                // attempts threw NoSuchAlgorithmException.
                for (int i = 0; i < 2; i++) {
                    try {
                        md5Digest = MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException ignored) {
                    }
                }
                return md5Digest;
            }
        }
    }


    public abstract byte[] computeHash(String input);

}
