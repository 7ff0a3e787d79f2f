// Stand-in for an ad SDK type that is not served: the parse failure q53.lsMnbA throws.
package app.core;

public class vx2 extends Exception {
    public vx2(String message) {
        super(message);
    }
}
