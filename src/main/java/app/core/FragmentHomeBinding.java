/*
 * Data-binding class for the fragment_home_layout layout that exposes that layout's views as final
 * fields. The static inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and
 * the bind overloads pass it to ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come only from these
 * factories, which cast the binding they return.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bsoft.app.lockscreen.passcode.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Each view field is marked non-null and is assigned exactly once, in the constructor.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final ConstraintLayout changePassBtn;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ConstraintLayout changePictureBtn;
    @NonNull
    public final ConstraintLayout enalbeLockBtn;
    @NonNull
    public final View separatorTop;
    @NonNull
    public final View separatorMiddle;
    @NonNull
    public final View separatorBottom;
    @NonNull
    public final View separatorEnd;
    @NonNull
    public final ConstraintLayout changeWallBtn;
    @NonNull
    public final ConstraintLayout stylePassBtn;
    @NonNull
    public final ConstraintLayout sliteUnlockBtn;
    @NonNull
    public final SwitchButton shapeSwitch;
    @NonNull
    public final SwitchButton dateSwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * frameContainer is declared last, but the constructor takes it first, right after
     * localFieldCount.
     */
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * After frameContainer, the view arguments follow the field declaration order;
     * bindingComponent, root and localFieldCount go to ViewDataBinding.
     */
    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContainer, View topDivider, ConstraintLayout changePassBtn, ImageView avatarImage, ConstraintLayout changePictureBtn, ConstraintLayout enalbeLockBtn, View separatorTop, View separatorMiddle, View separatorBottom, View separatorEnd, ConstraintLayout changeWallBtn, ConstraintLayout stylePassBtn, ConstraintLayout sliteUnlockBtn, SwitchButton shapeSwitch, SwitchButton dateSwitch, TextView titleText, TextView subtitleText, TextView valueText, TextView summaryText, TextView timeText, TextView hintText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer  = frameContainer;
        this.topDivider = topDivider;
        this.changePassBtn = changePassBtn;
        this.avatarImage = avatarImage;
        this.changePictureBtn = changePictureBtn;
        this.enalbeLockBtn = enalbeLockBtn;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
        this.separatorEnd = separatorEnd;
        this.changeWallBtn = changeWallBtn;
        this.stylePassBtn = stylePassBtn;
        this.sliteUnlockBtn = sliteUnlockBtn;
        this.shapeSwitch = shapeSwitch;
        this.dateSwitch = dateSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the default component.
        return FragmentHomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null root and attachToRoot false means no parent layout params are
        // applied to the root view.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate overload builds fragment_home_layout.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_layout, root, attachToRoot, component);
    }

    /**
     * Binds to a view that was already inflated from fragment_home_layout, using the default
     * component.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return FragmentHomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type for the fixed layout id.
        return (FragmentHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home_layout);
    }
}
