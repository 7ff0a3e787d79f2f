// Stand-in for an ad SDK type that is not served: the owner passed to RejectReferenceTask.
package app.core;

public class JsEngineOwner {
}
