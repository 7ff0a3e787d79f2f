// Stand-in for an ad SDK type that is not served: the task source SchedulerFactory reads.
package app.core;

public interface TaskSource {
}
