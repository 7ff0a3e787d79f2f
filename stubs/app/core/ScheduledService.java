// Stand-in for an ad SDK type that is not served: the service ProviderFactory builds.
package app.core;

public class ScheduledService {
    public ScheduledService(ServiceComponent service, TaskExecutor executor) {
    }
}
