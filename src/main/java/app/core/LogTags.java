package app.core;

public final class LogTags   {

    /**
     * Select a tag for a given object.
     *
     * @param object to get tag for
     * @return corresponding tag
     */
    public static ObjectTag tagOf(Object object) {
        // The tag is the simple class name. A null object throws NullPointerException.
        return new ObjectTag(object.getClass().getSimpleName(), null);
    }
}
