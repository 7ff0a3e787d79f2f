// Stand-in for an ad SDK type that is not served: the executor ClockedExecutorFactory builds.
package app.core;

import com.google.android.gms.common.util.Clock;
import java.util.concurrent.Executor;

public class ClockedExecutor {
    public ClockedExecutor(Executor executor, ContextConfig config, Clock clock) {
    }
}
