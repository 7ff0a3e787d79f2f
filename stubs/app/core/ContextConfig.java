// Stand-in for an ad SDK type that is not served: the context and config pair ClockedExecutorFactory builds.
package app.core;

import android.content.Context;

public class ContextConfig {
    public ContextConfig(Context context, ExecutorConfig config) {
    }
}
