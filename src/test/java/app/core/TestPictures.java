package app.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.activity.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Shared steps of the picture tests: the launcher, gallery answers and waits for the loaders. */
public class TestPictures {
    /** Runs the main loop until the condition holds, giving the loader threads up to 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity and taps a home row, with the storage permission granted. */
    static ActivityController<MainActivity> openFromHome(int rowId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.permissionsFor(PermissionHelper.REQUEST_STORAGE));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static Object screen(Activity activity) {
        return ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.root_main);
    }

    public static Uri image(Context context, String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the gallery request the screen just made; returns that request. */
    static Intent answerPick(Activity activity, int resultCode, Uri picked) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, new Intent().setData(picked));
        return request;
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Each test's application inits the image loader anew. */
    static void release() {
        ImageLoader.getInstance().destroy();
    }
}
