// Stand-in for an ad SDK type that is not served: the task source SchedulerFactory builds.
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledTaskSource {
    public ScheduledTaskSource(TaskExecutor executor, ScheduledExecutorService scheduler, TaskSource delegate) {
    }
}
