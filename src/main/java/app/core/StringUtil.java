package app.core;

public class StringUtil {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
