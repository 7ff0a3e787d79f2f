/*
 * Click listener that calls the target's onConfirm with true for any click, ignoring the view.
 */
package app.core;

import android.view.View;

public final class RateOkClickListener implements View.OnClickListener {

	public final ConfirmListenerTarget target;

	public RateOkClickListener(ConfirmListenerTarget target) {
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		target.onConfirm(true);
	}
}
