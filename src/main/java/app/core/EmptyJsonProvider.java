package app.core;

import android.content.Context;

import org.json.JSONObject;

/**
 * Ignores the context and returns a new, empty JSONObject on every call.
 */
public final class EmptyJsonProvider implements JsonProvider {
  @Override
  public final JSONObject get(Context context) {
    return new JSONObject();
  }
}
