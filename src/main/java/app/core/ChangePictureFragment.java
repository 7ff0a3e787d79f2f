/*
 * Lets the user give each of the ten digit keys of a passcode keypad its own picture and pick a
 * key shape. A key tap stores the key index in selectedIndex and opens a gallery chooser. The
 * chosen image goes to a crop screen, and the cropped result is scaled, saved as p<index>.jpg in
 * the app files directory and redrawn on that key. selectedIndex is the shared guard for this
 * chain: -1 means idle, and a cancel, a failed load or a finished save sets it back to -1. A
 * nested dialog lists shape icons, and tapping one stores the shape and rebuilds the keypad.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bsoft.app.lockscreen.passcode.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

public class ChangePictureFragment extends BaseFragment
        implements KeypadBase.KeypadListener, View.OnClickListener {
    public static final String TAG = ChangePictureFragment.class.getSimpleName();
    /**
     * Request code for the gallery chooser; onActivityResult uses it to tell this result apart
     * from ImageCropper.REQUEST_CROP.
     */
    public static final int REQUEST_PICK_IMAGE = 111;
    public PasscodeKeypad2 presenter;
    /**
     * Index of the key whose picture is being replaced, or -1 when no pick is running;
     * onKeyPressed ignores taps while it is not -1.
     */
    public int selectedIndex = -1;
    /**
     * Created lazily, either in setupToolbar or from the shape menu item, and then reused so the
     * same listener stays attached.
     */
    public ShapePickerDialog shapeDialog = null;

    @Override
    public KeypadBase createPresenter() {
        // Built on getView(), so it only works once the view exists; setupPresenter calls it from
        // onViewCreated.
        return new PasscodeKeypad2(getView());
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_picture, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.date_time_view).setVisibility(View.GONE);
        // The presenter is set up before the toolbar because setupToolbar can show the shape
        // dialog, whose clicks call applyChanges on the presenter.
        setupPresenter(view);
        setupToolbar(view);

        setupAdBanner(view);
    }

    @Override
    public void onDestroy() {
        // The presenter is only created in onViewCreated, so it can still be null if the view was
        // never built.
        if (this.presenter != null) this.presenter.release();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE: {
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(TAG, "done gallery " + data);
                    // The crop output goes to the cache directory under a name keyed by the index,
                    // e.g. index 3 gives cached3.jpg; data.getData() is the picked image used as
                    // the crop source.
                    final File file =
                            new File(getActivity().getCacheDir(), "cached" + selectedIndex + ".jpg");
                    final ImageCropper cropIntent =
                            ImageCropper.of(
                                    data.getData(), Uri.fromFile(file));
                    // The crop screen reports back to this fragment with
                    // ImageCropper.REQUEST_CROP, which is handled by the next case.
                    this.cropImage(cropIntent).start(getActivity(), this);
                } else {
                    Log.d(TAG, "cancel picking image");
                    // Clearing the index lets the next key tap start a new pick.
                    this.selectedIndex = -1;
                }
                break;
            }
            // result of the crop screen
            case ImageCropper.REQUEST_CROP: {
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(TAG, "done cropping");
                    this.handleCropResult(data);
                } else {
                    Log.d(TAG, "cancel cropping image");
                    // As with a cancelled pick, the index is cleared so keys respond again; only
                    // an error result also shows a toast.
                    this.selectedIndex = -1;
                    // cropping failed
                    if (resultCode == ImageCropper.RESULT_ERROR)
                        ToastUtils.showToast(getActivity(), R.string.error_image);
                }
            }
        }
    }

    @Override
    public void onClick(final View view) {
        // The tag is the shape's adapter position, set in onBindViewHolder, e.g. 2 for the third
        // icon.
        final Integer pos = (Integer) view.getTag();
        WallpaperPrefs.saveSelection(pos.intValue(), requireContext());
        // Rebuilds the whole keypad so every key picks up the shape that was just saved.
        applyChanges();
    }

    private void setupPresenter(final View view) {
        // The passcode indicator and delete button are hidden, so on this screen the keys only
        // choose which picture to replace.
        view.findViewById(R.id.idicator).setVisibility(View.GONE);
        view.findViewById(R.id.del_btn).setVisibility(View.GONE);
        this.presenter = (PasscodeKeypad2) createPresenter();
        this.presenter.setKeypadEnabled(true);
        // With no passcode set and this fragment as listener, key taps reach onKeyPressed and are
        // not checked as a code.
        this.presenter.setPasscode(null);
        this.presenter.setKeypadListener(this);
    }

    private void setupToolbar(final View rootView) {
        final Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.main_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_reset: {
                        // Reset asks for confirmation first; only the OK button calls
                        // resetPictures.
                        new MessageDialog.Builder(requireContext())
                                .setTitle(R.string.confirm)
                                .setMessage(R.string.dialog_01)
                                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> resetPictures())
                                .setNegativeButton(android.R.string.cancel, null)
                                .show();
                        break;
                    }
                    case R.id.action_shape: {
                        if (ChangePictureFragment.this.shapeDialog == null) {
                            ChangePictureFragment.this.shapeDialog =
                                    new ChangePictureFragment.ShapePickerDialog();
                            ShapePickerDialog.attachListener(
                                    ChangePictureFragment.this.shapeDialog, ChangePictureFragment.this);
                        }
                        // getFragmentManager() returns null when the fragment is not attached, and
                        // in that case the dialog is not shown.
                        if (getFragmentManager() != null) {
                            shapeDialog.show(getFragmentManager(), null);
                        }
                        break;
                    }
                }
                // Returning false reports the menu item as not consumed.
                return false;
            }
        });

        // Each run of setupToolbar, which means each onViewCreated, also opens the shape dialog
        // once.
        if (this.shapeDialog == null) {
            this.shapeDialog = new ChangePictureFragment.ShapePickerDialog();
            ShapePickerDialog.attachListener(
                    ChangePictureFragment.this.shapeDialog, ChangePictureFragment.this);
        }
        if (this.getFragmentManager() != null) {
            shapeDialog.show(this.getFragmentManager(), null);
        }

        toolbar.setNavigationOnClickListener(
                (v) -> {
                    if (this.getFragmentManager() != null) {
                        // The back arrow leaves this screen by popping the back stack.
                        this.getFragmentManager().popBackStack();
                    }
                });
    }

    @Override
    public void onKeyPressed(int index) {
        // Taps are ignored while a pick, crop or save for another key is still in progress.
        if (selectedIndex == -1) pickImage(index);
    }

    @Override
    public void onPasscodeEntered(String passcode) {
    }

    @Override
    public void onPasscodeCorrect(String passcode) {
    }

    @Override
    public void onPasscodeWrong(String passcode) {
    }

    private void pickImage(int index) {
        // The index is set before launching, so onActivityResult and handleCropResult know which
        // key the result belongs to.
        this.selectedIndex = index;
        final Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(intent, getString(R.string.local_image)),
                REQUEST_PICK_IMAGE);
    }

    private void resetPictures() {
        // Deletes p0.jpg through p9.jpg, the same names handleCropResult writes, for all ten keys.
        for (int i = 0; i <= 9; i++) {
            File file = new File(getContext().getFilesDir(), "p" + i + ".jpg");
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
        // Redraws every key so none keeps showing a picture whose file was just deleted.
        reloadAllPictures();
    }

    private void applyChanges() {
        this.presenter.setupKeypad();
    }

    private void reloadAllPictures() {
        for (int i = 0; i < 10; i++) {
            this.presenter.setupKey(i);
        }
    }

    private void setupAdBanner(final View view) {
        final FrameLayout adView = view.findViewById(R.id.ad_view);
        BannerAdHelper.create(requireActivity(), adView)
                .setAdUnitId(requireContext().getString(R.string.admob_banner_id))
                .load();
    }

    /**
     * Sets PNG output with bottom controls shown, free-style cropping and a starting 1:1 aspect
     * ratio.
     */
    private ImageCropper cropImage(@NonNull final ImageCropper intent) {
        final ImageCropper.Options uciOptions = new ImageCropper.Options();
        uciOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
        uciOptions.setHideBottomControls(false);
        uciOptions.setFreeStyleCropEnabled(true);
        uciOptions.withAspectRatio(1, 1);
        return intent.withOptions(
                uciOptions);
    }

    private void handleCropResult(final Intent data) {
        // The index is copied to a local because the async save callback runs later and needs the
        // key chosen at this moment.
        final int n = this.selectedIndex;
        if (n == -1) {
            return;
        }
        // The load size is the smaller of this dimension and 200 px, e.g. a dimension of 246 px
        // loads the bitmap for 200.
        int pSize = this.getResources().getDimensionPixelSize(R.dimen._82sdp);
        final Uri resultUri = ImageCropper.getOutput(data);
        if (resultUri != null) {
            Log.d(ChangePictureFragment.TAG, "resultURi = " + resultUri.getPath());
        }
        final String uri = (resultUri != null) ? UriUtils.getPath(this.getActivity(), resultUri) : null;
        final Bitmap bmp = new BitmapLoader(this.getActivity()).load(uri, Math.min(pSize, 200));
        // A failed load shows an error toast and frees the index so another key can be picked.
        if (bmp == null) {
            ToastUtils.showToast(getActivity(), R.string.error_image);
            selectedIndex = -1;
            return;
        }
        // The saved picture uses the same p<n>.jpg name each time and is written at quality 90;
        // resetPictures deletes these files.
        final File file = new File(this.getActivity().getFilesDir(), "p" + n + ".jpg");
        final String path = file.getPath();
        ImageUtils.saveBitmapAsync(
                bmp,
                90,
                path,
                () -> {
                    // The file name is reused, so the image loader's disk copy of the old picture
                    // is dropped first.
                    DiskCacheUtils.removeFromCache(Uri.fromFile(file).toString(), ImageLoader.getInstance().getDiskCache());
                    // Only after the file is written is the key redrawn and the index freed, so
                    // further taps stay ignored until the save completes.
                    presenter.setupKey(n);
                    selectedIndex = -1;
                });
    }

    /**
     * Dialog showing the shape icons in a 6-column grid; each item carries its position as a tag
     * and forwards clicks to itemClickListener.
     */
    public static class ShapePickerDialog extends BaseDialogFragment {
        public View.OnClickListener itemClickListener;

        /**
         * The listener must be attached before items are bound, because onBindViewHolder reads the
         * field when it sets each item's click listener.
         */
        public static void attachListener(ShapePickerDialog dialog, View.OnClickListener listener) {
            dialog.setItemClickListener(listener);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
            super.onViewCreated(view, bundle);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
            recyclerView.setAdapter(new RecyclerView.Adapter() {
                @Override
                @NonNull
                public RecyclerView.ViewHolder onCreateViewHolder(
                        @NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shape, parent, false);
                    ImageView imageView = view.findViewById(R.id.icon);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // The icon takes 3/5 of the item's layout width and height with integer
                    // division, e.g. an item of 101 px gives an icon of 60 px.
                    layoutParams.width = view.getLayoutParams().width * 3 / 5;
                    layoutParams.height = view.getLayoutParams().height * 3 / 5;
                    imageView.setLayoutParams(layoutParams);
                    return new RecyclerView.ViewHolder(view) {
                    };
                }

                @Override
                public int getItemCount() {
                    // The grid has one item for each entry in Shapes.ICONS.
                    return Shapes.ICONS.length;
                }

                @Override
                public void onBindViewHolder(
                        @NonNull final RecyclerView.ViewHolder viewHolder, int i) {
                    View view = viewHolder.itemView;
                    ImageView imageView = view.findViewById(R.id.icon);
                    imageView.setImageResource(Shapes.ICONS[i]);
                    // The boxed position is what onClick in the fragment casts back to Integer.
                    view.setTag(Integer.valueOf(i));
                    view.setOnClickListener(itemClickListener);
                }
            });
        }

        @Override
        @Nullable
        public View onCreateView(
                LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
            return layoutInflater.inflate(R.layout.dialog_chose_shape, viewGroup, false);
        }

        private void setItemClickListener(View.OnClickListener onClickListener) {
            this.itemClickListener = onClickListener;
        }

    }
}
