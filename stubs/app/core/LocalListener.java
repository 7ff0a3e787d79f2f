// Stand-in for an ad SDK type that is not served: the callback SafeCallbackWrapper implements.
package app.core;

public interface LocalListener {
    void WBmDia(String str);
    void amnyFa();
}
