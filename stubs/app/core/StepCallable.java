// Stand-in for an ad SDK type that is not served: runs a TaskStep as a Callable for TaskBuilder.
package app.core;

import java.util.concurrent.Callable;

public class StepCallable implements Callable<Object> {
    private final TaskStep step;

    public StepCallable(TaskStep step) {
        this.step = step;
    }

    @Override
    public Object call() throws Exception {
        step.run();
        return null;
    }
}
