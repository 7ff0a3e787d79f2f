// Stand-in for an ad SDK type that is not served: AdConfig's request serializer.
package app.core;

public class zg0 implements eu0<bf0> {
}
