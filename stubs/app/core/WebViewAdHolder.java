// Stand-in for an ad SDK type that is not served: the Dagger module the ad factories receive.
package app.core;

public class WebViewAdHolder {
}
