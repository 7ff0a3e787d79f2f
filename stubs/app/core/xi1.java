// Stand-in for an ad SDK type that is not served: the listener ListenerProviderFactory pairs with an executor.
package app.core;

public class xi1 implements cg1 {
}
