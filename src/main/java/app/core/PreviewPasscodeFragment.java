/*
 * Shows a static preview of the passcode screen. It inflates the preview layout, loads a banner ad
 * into it, writes today's date, and then builds a keypad presenter in preview mode over the
 * inflated view. The presenter is created in onViewCreated and released in onDestroy, so the
 * release depends on the view having been created first.
 */
package app.core;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bsoft.app.lockscreen.passcode.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PreviewPasscodeFragment extends BaseFragment {

    public KeypadBase presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preview_passcode_iphone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner is loaded into the ad_view container before the date and keypad are set up.
        setupAdBanner(view);
        Date currentTime = Calendar.getInstance().getTime();
        // Pattern gives day/month, three spaces, then the full weekday name, in the current
        // configuration locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM   EEEE", getResources().getConfiguration().locale);
        String dateString = simpleDateFormat.format(currentTime);
        ((TextView) view.findViewById(R.id.tv_date)).setText(dateString);
        // The presenter is built only here, after the view exists, because createPresenter reads
        // getView().
        presenter = createPresenter();
        presenter.setPreviewMode(true);
    }

    @Override
    public KeypadBase createPresenter() {
        // getView() returns the view only after onCreateView has returned it, so calling this
        // earlier would pass null.
        return new KeyPadItemHolder(getView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    private void setupAdBanner(View view) {
        FrameLayout root = view.findViewById(R.id.ad_view);
        // Uses the banner ad unit id from string resources and loads into the given container.
        BannerAdHelper.with(requireActivity(), root).setAdUnitId(getString(R.string.admob_banner_id)).load();
    }
}
