// Stand-in for an ad SDK type that is not served: the client AdConfig.createClient returns.
package app.core;

public class fh0 {
    public fh0(of0 engine) {
    }
}
