package app.core;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs that inflate their own layout. */
public class BaseDialogFragment extends DialogFragment {
}
