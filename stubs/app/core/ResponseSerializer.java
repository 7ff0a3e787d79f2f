// Stand-in for an ad SDK type that is not served: AdConfig's response serializer.
package app.core;

public class ResponseSerializer implements Serializer<SerializedMessage> {
}
