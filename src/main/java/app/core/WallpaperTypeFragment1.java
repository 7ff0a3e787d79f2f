package app.core;

/** Wallpaper preview of lock style 1: the numbered keys of core_passcode_layout. */
public class WallpaperTypeFragment1 extends PreviewPasscodeFragment {
    @Override
    public KeypadBase createPresenter() {
        return new KeyPadBinder(getView());
    }
}
