// Stand-in for an ad SDK type that is not served: the event type of AdClientFactory.createAdEvents.
package app.core;

public class AdEvent {
}
