// Stand-in for an ad SDK type that is not served: the task RejectReferenceTask implements.
package app.core;

public interface Task {
    void run();
}
