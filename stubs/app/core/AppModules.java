// Stand-in for an ad SDK type that is not served: the static holders the ad factories read.
package app.core;

import android.content.Context;

public final class AppModules {
    public static Context mainContext;
    public static SharedClient sharedClient;
}
