// Stand-in for an ad SDK type that is not served: the JSON source EmptyJsonProvider implements.
package app.core;

import android.content.Context;
import org.json.JSONObject;

public interface JsonProvider {
    JSONObject get(Context context);
}
