package app.core;

import androidx.fragment.app.Fragment;

/** A screen that drives a keypad; the keypad is made from the fragment's view. */
public abstract class BaseFragment extends Fragment {
    public abstract KeypadBase createPresenter();
}
