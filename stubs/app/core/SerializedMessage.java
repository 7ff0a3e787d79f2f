// Stand-in for an ad SDK type that is not served: the serialized request/response type of AdConfig's serializers.
package app.core;

public class SerializedMessage {
}
