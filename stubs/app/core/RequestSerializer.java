// Stand-in for an ad SDK type that is not served: AdConfig's request serializer.
package app.core;

public class RequestSerializer implements Serializer<SerializedMessage> {
}
