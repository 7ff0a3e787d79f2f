// Stand-in for an ad SDK type that is not served: the tag LogTags builds from a class name.
package app.core;

public class ObjectTag {
    public final String name;
    public final String detail;

    public ObjectTag(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }
}
