// Stand-in for an ad SDK type that is not served: the step TaskBuilder wraps in a StepCallable.
package app.core;

public interface TaskStep {
    void run() throws Exception;
}
