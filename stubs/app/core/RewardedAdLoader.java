// Stand-in for an ad SDK type that is not served: the loader TaskExecutorFactory builds.
package app.core;

import java.util.concurrent.Executor;

public class RewardedAdLoader {
    public RewardedAdLoader(RewardedAdListener listener, Executor executor) {
    }
}
