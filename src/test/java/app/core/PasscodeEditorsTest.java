package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bsoft.app.lockscreen.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PasscodeEditorsTest {
    static final Class<?>[] EDITORS = {ChangePasscodeFragment.class, ChangePasscodeFragment1.class,
            ChangePasscodeFragmentA.class, ChangePasscodeFragment2.class, ChangePasscodeFragment3.class,
            ChangePasscodeFragment4.class};
    final Context app = RuntimeEnvironment.getApplication();

    AppCompatActivity open(int style) throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        root.setId(R.id.root_main);
        a.setContentView(root);
        PasscodeFragment f = (PasscodeFragment) EDITORS[style].newInstance();
        a.getSupportFragmentManager().beginTransaction().replace(R.id.root_main, f).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void type(View root, String code) {
        for (char c : code.toCharArray())
            click(root, c == '<' ? -1 : c - '0');
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static boolean click(View v, int tag) {
        if (Integer.valueOf(tag).equals(v.getTag()) && v.hasOnClickListeners())
            return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (click(((ViewGroup) v).getChildAt(i), tag)) return true;
        return false;
    }

    @Test
    public void changeThroughEachEditor() throws Exception {
        for (int style = 0; style < 6; style++) {
            WallpaperPrefs.setPasscode("1234", app);
            AppCompatActivity a = open(style);
            View v = a.findViewById(R.id.root_main);
            TextView title = v.findViewById(R.id.title);
            assertEquals("" + style, app.getString(R.string.old_pass), title.getText());
            type(v, "1111");
            assertEquals(app.getString(R.string.error_old_passcode), ShadowToast.getTextOfLatestToast());
            type(v, "1234");
            assertEquals(app.getString(R.string.new_pass), title.getText());
            type(v, "5678");
            type(v, "5679");
            assertEquals(app.getString(R.string.new_pass), title.getText());
            type(v, "5678");
            type(v, "5678");
            assertEquals("5678", WallpaperPrefs.getPasscode(app));
        }
    }
}
