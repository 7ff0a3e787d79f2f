package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// SKELETON stand-in (issue 3)
public abstract class ViewDataBinding {
    public final View root;

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return null;
    }

    public static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return null;
    }
}
