// Stand-in for an ad SDK type that is not served: the controller AdControllerFactory builds.
package app.core;

import android.content.Context;

public class AdController {
    public AdController(ControllerConfig config, Context context) {
    }
}
