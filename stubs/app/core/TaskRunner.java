// Stand-in for an ad SDK type that is not served: the runner ActionCallback executes.
package app.core;

public interface TaskRunner {
    void execute();
}
