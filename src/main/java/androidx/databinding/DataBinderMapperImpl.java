package androidx.databinding;

import android.view.View;

import com.bsoft.app.lockscreen.passcode.R;

import app.core.FragmentHomeBindingImpl;

/** What a data-binding build generates for this app: the binding class of each bound layout. */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_home_layout)
            return new FragmentHomeBindingImpl(bindingComponent, view);
        return null;
    }
}
