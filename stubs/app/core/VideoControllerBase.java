// Stand-in for an ad SDK type that is not served: the base of VideoControllerStub.
package app.core;

public abstract class VideoControllerBase {
}
