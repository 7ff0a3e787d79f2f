package app.core;

import androidx.fragment.app.Fragment;

// SKELETON: to be written (issue 6)
public class WallpaperTypeFragment5 extends Fragment {
}
