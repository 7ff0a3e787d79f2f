package app.core;

import androidx.fragment.app.DialogFragment;

// SKELETON: to be written (issue 4)
public class OverlayPermissionDialog extends DialogFragment {
}
