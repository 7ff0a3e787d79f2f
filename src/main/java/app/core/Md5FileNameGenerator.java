package app.core;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

// SKELETON: to be written (issue 3)
public class Md5FileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
