package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bsoft.app.lockscreen.passcode.R;

/**
 * Lists the six lock styles; the one chosen is stored as the lock style (which the lock screen,
 * the passcode editor and the preview all read), reported to the listener, and the screen closes.
 */
public class StyleChooserFragment extends Fragment {
    public static final int STYLE_COUNT = 6;
    public StyleSelectionListener listener;

    public static StyleChooserFragment newInstance(StyleSelectionListener listener) {
        StyleChooserFragment fragment = new StyleChooserFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_style_chooser, container, false);
        GridLayout grid = view.findViewById(R.id.style_grid);
        int current = WallpaperPrefs.getLockStyle(requireContext());
        for (int style = 0; style < STYLE_COUNT; style++) {
            TextView item = (TextView) inflater.inflate(R.layout.item_style, grid, false);
            item.setText(getString(R.string.style_label, style + 1));
            // The stored style shows as selected.
            item.setSelected(style == current);
            final int chosen = style;
            item.setOnClickListener(v -> selectStyle(chosen));
            grid.addView(item);
        }
        return view;
    }

    public void selectStyle(int style) {
        WallpaperPrefs.setLockStyle(style, requireContext());
        if (listener != null)
            listener.onStyleSelected(style);
        getParentFragmentManager().popBackStack();
    }

    public interface StyleSelectionListener {
        void onStyleSelected(int style);

        void onPageSelected(int position);
    }
}
