package app.core;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bsoft.app.lockscreen.passcode.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

public class WallpaperFragment extends BaseLockFragment {
    public static final int VIEW_TYPE_WALLPAPER = 10001;
    public static final int SPAN_COUNT = 2;
    public static final String TAG = WallpaperFragment.class.getSimpleName();
    /**
     * Request code for the gallery chooser; onActivityResult handles only results carrying this
     * code.
     */
    public static final int REQUEST_PICK_IMAGE = 0x111;
    /**
     * Static, so all instances share it. setupRecyclerView overwrites it with 12 and getItemCount
     * reads it, so after setup the grid shows s1.jpg to s12.jpg.
     */
    public static int wallpaperCount = 14;
    public int wallpaperType;
    public RecyclerView recyclerView;
    /**
     * Created on the first load start and reused for later picks.
     */
    public ProgressDialog progressDialog;

    public static int getWallpaperCount() {
        return wallpaperCount;
    }

    private void setupToolbar(View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // A click anywhere on the toolbar pops the back stack; the null check skips this when no
        // fragment manager is associated.
        toolbar.setOnClickListener(vv -> {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void setupViews() {
        setupRecyclerView();
        setupFab();
    }

    private void setupRecyclerView() {
        wallpaperType = WallpaperPrefs.getWallpaperType(hostContext);
        wallpaperCount = 12;

        recyclerView = getView().findViewById(R.id.recycler_view);
        // Posted so that the list has been laid out and getWidth returns its measured width rather
        // than 0.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Each cell is half the list width and 1.61803 times as tall. A 1080-pixel list
                // gives 540 by 873 pixels, because the int cast truncates 873.7.
                final int thumbWidth = recyclerView.getWidth() / SPAN_COUNT;

                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(new RecyclerView.Adapter() {

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
                        FrameLayout frameLayout = new FrameLayout(parent.getContext());
                        frameLayout.setLayoutParams(
                                new ViewGroup.LayoutParams(thumbWidth, (int) (thumbWidth * 1.61803f)));

                        ImageView imageView = new ImageView(parent.getContext());
                        imageView.setLayoutParams(
                                new ViewGroup.LayoutParams(thumbWidth, (int) (thumbWidth * 1.61803f)));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // onBindViewHolder reads the ImageView as child 0, so it must stay the
                        // first child added.
                        frameLayout.addView(imageView);
                        // Get a ripple effect using the same concept found in RecyclerView items
                        TypedValue outValue = new TypedValue();
                        getActivity().getTheme().resolveAttribute(R.attr.selectableItemBackgroundBorderless, outValue, true);
                        frameLayout.setForeground(ContextCompat
                                .getDrawable(parent.getContext(), outValue.resourceId));
                        frameLayout.setClickable(true);

                        // RecyclerView.ViewHolder is abstract, so an anonymous subclass is created
                        // to wrap the cell.
                        return new RecyclerView.ViewHolder(frameLayout) {
                            @Override
                            public String toString() {
                                return super.toString();
                            }
                        };
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                        ImageView imageView = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
                        // Positions start at 0 and file names at 1, so position 0 loads
                        // wallpaper/s1.jpg and position 11 loads s12.jpg.
                        Uri uri = Uri.parse("assets://wallpaper/s" + (position + 1) + ".jpg");
                        ImageLoader.getInstance().displayImage(uri.toString(), imageView, ImageUtils.createCachedOptions());
                        // The listener is replaced on each bind, so a recycled cell stores the URI
                        // of the position it now shows.
                        holder.itemView.setOnClickListener(v -> {
                            WallpaperPrefs.setWallpaper(uri.toString(), hostContext);
                            refreshWallpaper();
                        });
                    }

                    @Override
                    public int getItemCount() {
                        return getWallpaperCount();
                    }
                });
                // Two columns, matching the SPAN_COUNT used to compute thumbWidth.
                recyclerView.setLayoutManager(new GridLayoutManager(null, SPAN_COUNT));
            }
        });
    }

    private void refreshWallpaper() {
        Fragment fragment = null;
        ToastUtils.showToast(hostContext, R.string.change_wall_success);

        // Swaps fragments only while resumed; otherwise the swap is deferred to onResume through
        // fragmentToReplace.
        if (isResumed) {
            // Types 0 to 5 each map to one preview fragment, and onResume repeats this mapping, so
            // the two switches must change together.
            switch (WallpaperPrefs.getWallpaperType(hostContext)) {
                case 0:
                    fragment = new WallpaperTypeFragment0();
                    break;
                case 1:
                    fragment = new WallpaperTypeFragment1();
                    break;
                case 2:
                    fragment = new WallpaperTypeFragment2();
                    break;
                case 3:
                    fragment = new WallpaperTypeFragment3();
                    break;
                case 4:
                    fragment = new PreviewPasscodeFragment();
                    break;
                case 5:
                    fragment = new WallpaperTypeFragment5();
                    break;
                default:
                    break;
            }
            replaceFragmentAnimated(R.id.root_main, fragment);
        } else {
            fragmentToReplace = true;
        }
    }

    private void setupFab() {
        final FloatingActionButton fab = getView().findViewById(R.id.fab);
        // Opens a chooser for any image content; the picked URI comes back to onActivityResult
        // with REQUEST_PICK_IMAGE.
        fab.setOnClickListener(view -> {
            Intent pickGallery = new Intent();
            pickGallery.setType("image/*");
            pickGallery.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(Intent.createChooser(pickGallery, getString(R.string.local_image)),
                    REQUEST_PICK_IMAGE);
        });
    }

    private void setupAdBanner(View rootView) {
        FrameLayout adContainer = rootView.findViewById(R.id.ad_view);

        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        BannerAdHelper.create(requireActivity(), adContainer)
                .loadAd(getString(R.string.admob_banner_id))
                .show();
    }

    @Override
    public void onViewCreated(@NonNull View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setupToolbar(rootView);
        setupAdBanner(rootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without a content URI are ignored.
        if (requestCode == REQUEST_PICK_IMAGE &&
                resultCode == Activity.RESULT_OK &&
                data != null &&
                data.getData() != null) {
            // Each pick gets a new file name from the current time in milliseconds.
            final File destination = new File(getActivity().getFilesDir().getAbsolutePath() + "/backup",
                    "wallpaper" + System.currentTimeMillis() + ".jpg");
            destination.getParentFile()
                    .mkdirs();
            // sizes[0] and sizes[1] become the width and height of the ImageSize the image is
            // decoded to.
            int[] sizes = ImageUtils.getScreenSize(getActivity());
            ImageLoader.getInstance()
                    .loadImage(data.getData()
                                    .toString(),
                            new ImageSize(sizes[0], sizes[1]),
                            ImageUtils.createDisplayOptions(),
                            new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    super.onLoadingStarted(imageUri, view);
                                    if (progressDialog == null) {
                                        progressDialog = new LoadingDialog(getActivity(),
                                                getString(R.string.processing));
                                    }
                                    progressDialog.show();
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                                    super.onLoadingComplete(imageUri, view, bitmap);
                                    // Clears earlier saves only once the new image has loaded. The
                                    // new destination file is written after this, so it is not
                                    // deleted here.
                                    ImageUtils.deleteFilesIn(destination.getParentFile());
                                    ImageUtils.saveBitmapAsync(bitmap, 90,
                                            destination.getPath(),
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.d(TAG, "putting wallpaper path = " + Uri.fromFile(destination).toString());
                                                    WallpaperPrefs.setWallpaper(Uri.fromFile(destination)
                                                                    .toString(),
                                                            hostContext);
                                                    refreshWallpaper();
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    // On failure nothing is stored and no earlier file is deleted,
                                    // because deletion happens only in onLoadingComplete.
                                    super.onLoadingFailed(imageUri, view, failReason);
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    ToastUtils.showErrorToast(getActivity(), R.string.error_image);
                                }
                            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_change_wallpaper, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isResumed stays true from here until onStop, so refreshWallpaper swaps fragments
        // immediately during that time.
        isResumed = true;
        if (fragmentToReplace) {
            // Cleared before the transaction, so each pending refresh leads to only one swap.
            fragmentToReplace = false;
            Fragment fragment = null;
            switch (WallpaperPrefs.getWallpaperType(getActivity())) {
                case 0:
                    fragment = new WallpaperTypeFragment0();
                    break;
                case 1:
                    fragment = new WallpaperTypeFragment1();
                    break;
                case 2:
                    fragment = new WallpaperTypeFragment2();
                    break;
                case 3:
                    fragment = new WallpaperTypeFragment3();
                    break;
                case 4:
                    fragment = new PreviewPasscodeFragment();
                    break;
                case 5:
                    fragment = new WallpaperTypeFragment5();
                    break;
                default:
                    break;
            }
            // Unlike refreshWallpaper, which calls replaceFragmentAnimated on root_main, this path
            // replaces the root container through the activity's manager and adds the change to
            // the back stack.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root, fragment, null)
                    .addToBackStack(null)
                    .commit();
        }
    }

    public boolean isResumed = false;
    public boolean fragmentToReplace = false;

    @Override
    public void onStop() {
        // Cleared before super.onStop, so refreshes from callbacks that arrive after this point
        // are deferred to the next onResume.
        isResumed = false;
        super.onStop();
    }
}
