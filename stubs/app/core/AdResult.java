// Stand-in for an ad SDK type that is not served: the result IAdCallback.onResult receives; it carries no fields here.
package app.core;

public class AdResult {
}
