package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bsoft.app.lockscreen.passcode.R;

/** Wallpaper preview of lock style 5: the classic buttons over the blurred wallpaper. */
public class WallpaperTypeFragment5 extends PreviewPasscodeFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preview_passcode_classic, container, false);
    }

    @Override
    public KeypadBase createPresenter() {
        return new ClassicKeypad(getView());
    }
}
