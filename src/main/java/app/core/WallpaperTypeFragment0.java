package app.core;

/** Wallpaper preview of lock style 0: the picture keys of core_passcode_layout. */
public class WallpaperTypeFragment0 extends PreviewPasscodeFragment {
    @Override
    public KeypadBase createPresenter() {
        return new PasscodeKeypad2(getView());
    }
}
