// Stand-in for an ad SDK type that is not served: the JS engine reference RejectReferenceTask rejects.
package app.core;

public interface JsEngineReference {
    void reject();
}
