// Stand-in for an ad SDK type that is not served: AdConfig's response serializer.
package app.core;

public class ch0 implements eu0<bf0> {
}
