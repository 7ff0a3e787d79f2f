// Stand-in for an ad SDK type that is not served: the controller VideoControllerStub holds.
package app.core;

public class VideoController {
}
