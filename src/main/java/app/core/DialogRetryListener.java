/*
 * Dialog button listener that ignores which button was pressed and asks PermissionUtils to retry
 * the request for the stored activity and request code.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogRetryListener implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final int requestCode;

	public DialogRetryListener(Activity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PermissionUtils.retryRequest(activity, requestCode);
	}
}
