package app.core;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Names disk-cache files after the MD5 of the image URI, written in radix 36; Md5Hasher keeps
 * the digest.
 */
public class Md5FileNameGenerator extends Md5Hasher implements FileNameGenerator {
    @Override
    public String generate(String imageUri) {
        return new BigInteger(1, computeHash(imageUri)).toString(36);
    }

    @Override
    public byte[] computeHash(String input) {
        MessageDigest digest = getDigest();
        synchronized (digestLock) {
            return digest.digest(input.getBytes());
        }
    }
}
