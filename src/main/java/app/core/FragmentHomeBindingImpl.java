/*
 * Binds fragment_home_layout by looking up each bound view in the inflated root once, at
 * construction, and handing them all to the FragmentHomeBinding constructor.
 */
package app.core;

import android.view.View;

import com.bsoft.app.lockscreen.passcode.R;

/**
 * The binding a data-binding build generates for fragment_home_layout: it finds each bound view
 * and passes them to FragmentHomeBinding's constructor in its order.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    /**
     * Reached from DataBinderMapperImpl.getDataBinder when the layout id is fragment_home_layout.
     */
    public FragmentHomeBindingImpl(Object bindingComponent, View root) {
        // The views are passed by position, so this list must follow the parameter order of
        // FragmentHomeBinding's constructor; an id absent from the layout arrives as null, since
        // findViewById returns null for it.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.frame_container),
                root.findViewById(R.id.top_divider),
                root.findViewById(R.id.change_pass_btn),
                root.findViewById(R.id.avatar_image),
                root.findViewById(R.id.change_picture_btn),
                root.findViewById(R.id.enalbe_lock_btn),
                root.findViewById(R.id.separator_top),
                root.findViewById(R.id.separator_middle),
                root.findViewById(R.id.separator_bottom),
                root.findViewById(R.id.separator_end),
                root.findViewById(R.id.change_wall_btn),
                root.findViewById(R.id.style_pass_btn),
                root.findViewById(R.id.slite_unlock_btn),
                root.findViewById(R.id.shape_switch),
                root.findViewById(R.id.date_switch),
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.value_text),
                root.findViewById(R.id.summary_text),
                root.findViewById(R.id.time_text),
                root.findViewById(R.id.hint_text),
                root.findViewById(R.id.toolbar));
    }
}
