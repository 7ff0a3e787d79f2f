package app.core;

import androidx.fragment.app.Fragment;

// SKELETON: to be written (issue 3)
public class StyleChooserFragment extends Fragment {
    public static StyleChooserFragment newInstance(StyleSelectionListener listener) {
        return new StyleChooserFragment();
    }

    public interface StyleSelectionListener {
        void onStyleSelected(int style);

        void onPageSelected(int position);
    }
}
