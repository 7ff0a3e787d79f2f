/*
 * Callback interface with a single no-argument event method.
 */
package app.core;

public interface ClickListener {
   void onEvent();
}
