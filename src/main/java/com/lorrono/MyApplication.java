package com.lorrono;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.lorrono.lovelocksreen.service.LockScreenService;

import java.io.File;

import app.core.AppSetup;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import app.core.ImageMemoryCache;
import app.core.ImageUtils;
import app.core.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import app.core.WallpaperPrefs;

public class MyApplication extends Application {


    private void initImageLoader() {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        // Disk cache is 50 * 1024 * 1024 = 52,428,800 bytes; LIFO serves the most recent requests
        // first.
        config.threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new ImageMemoryCache())
                .threadPoolSize(6)
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(ImageUtils.createDisplayOptions())
                .writeDebugLogs();
        ImageLoader.getInstance().init(config.build());
    }

    private void deleteOldPhotos() {
        // Removes leftover p0.jpg to p9.jpg from the files directory; anything at those names that
        // is not a plain file is left alone.
        for (int i = 0; i < 10; i++) {
            File file = new File(getFilesDir(), "p" + i + ".jpg");
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initImageLoader();

        /* Check to start service*/
        if (WallpaperPrefs.isLockEnabled(this)) {
            // From Android O on, a background app must use startForegroundService, and the service
            // then has to call startForeground promptly or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getApplicationContext().startForegroundService(new Intent(this, LockScreenService.class));
            } else {
                startService(new Intent(this, LockScreenService.class));
            }
        }

        // delete old photos once, then clear the flag
        if (WallpaperPrefs.shouldDeleteOldPhotos(this)) {
            deleteOldPhotos();
            // The flag is cleared only after deletion runs, so a crash partway through retries the
            // cleanup on the next launch.
            WallpaperPrefs.setDeleteOldPhotos(false, this);
        }

        AppSetup.init(this);

    }
}
