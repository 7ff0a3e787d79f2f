package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

// SKELETON stand-in (issue 3)
public class DataBindingUtil {
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return null;
    }

    public static Object getDefaultComponent() {
        return null;
    }
}
