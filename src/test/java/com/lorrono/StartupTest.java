/*
 * Checks MyApplication's startup work over consecutive onCreate calls in one application. A first
 * launch initializes the image loader, counts one launch and starts no service while the lock is
 * off; a later launch with the lock on starts LockScreenService, deletes the leftover photos once
 * and clears the delete flag. The image loader's disk cache names files from an MD5 of the URI.
 */
package com.lorrono;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.activity.MainActivity;
import com.lorrono.lovelocksreen.service.LockScreenService;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import app.core.RatePrefs;
import app.core.WallpaperPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchSetsUpTheImageLoaderAndBookkeepingAndStartsNoServiceWhileTheLockIsOff() throws Exception {
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.change_pass_btn).isShown());
        assertTrue(ImageLoader.getInstance().isInited());
        // The lock is off by default, so no service is started.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(WallpaperPrefs.shouldDeleteOldPhotos(app));
        assertFalse(RatePrefs.isFirstInstall(app));
        assertEquals(1, RatePrefs.getLaunchTimes(app));
    }

    @Test
    public void nextLaunchWithTheLockOnStartsTheServiceAndDeletesLeftoverPhotosOnce() throws Exception {
        // The lock is turned on and ten leftover photos p0.jpg to p9.jpg are planted before the
        // next launch.
        WallpaperPrefs.enableLockScreen(app);
        WallpaperPrefs.setDeleteOldPhotos(true, app);
        for (int i = 0; i < 10; i++)
            assertTrue(new File(app.getFilesDir(), "p" + i + ".jpg").createNewFile());

        // Destroying the loader first lets this onCreate initialize it again with a fresh setup.
        ImageLoader.getInstance().destroy();
        // Calling onCreate again plays a second launch in the same application.
        app.onCreate();
        // Disk-cache files are named after the MD5 of the URI, in radix 36.
        String uri = "assets://wallpaper/s1.jpg";
        ImageLoader.getInstance().getDiskCache().save(uri, new ByteArrayInputStream(new byte[]{1}), null);
        // The digest is read as an unsigned number and printed in base 36.
        String md5 = new BigInteger(1, MessageDigest.getInstance("MD5").digest(uri.getBytes())).toString(36);
        // The name only has to start with that digest, leaving room for anything the cache
        // appends.
        assertTrue(ImageLoader.getInstance().getDiskCache().get(uri).getName().startsWith(md5));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
        for (int i = 0; i < 10; i++)
            assertFalse(new File(app.getFilesDir(), "p" + i + ".jpg").exists());
        assertFalse(WallpaperPrefs.shouldDeleteOldPhotos(app));
        // The launch counter now reads 2.
        assertEquals(2, RatePrefs.getLaunchTimes(app));

        // The flag is cleared, so a later launch leaves a new p0.jpg alone.
        File p0 = new File(app.getFilesDir(), "p0.jpg");
        assertTrue(p0.createNewFile());
        // A third launch finds the flag cleared and deletes nothing.
        app.onCreate();
        assertTrue(p0.exists());
    }
}
