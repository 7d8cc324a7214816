/*
 * A confirm-exit dialog that inflates dialog_exit and binds its rating bar and three text buttons
 * with ButterKnife. Any change to the rating opens this app's store page. onViewClicked routes a
 * clicked view by its id: yes closes the app, no closes only the dialog, and share sends the store
 * link through a chooser. The store URL is built once from STORE_URL and used for both rating and
 * sharing.
 */
package com.apps.srashtasoft.browserapp.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.browserapp.BuildConfig;
import com.apps.srashtasoft.browserapp.R;
import com.apps.srashtasoft.browserapp.activity.MainActivity;

public class ExitFragmentDialog extends DialogFragment {

    /**
     * Built from the build's own application id, so the rating and share actions always point at
     * the listing of the installed app.
     */
    static final String STORE_URL = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.txt_share)
    TextView txt_share;
    @BindView(R.id.txt_no)
    TextView xTvCancel;
    @BindView(R.id.txt_yes)
    TextView txt_yes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        // Must run before the rating bar is touched below, because the bound fields stay null
        // until bind fills them from this view.
        ButterKnife.bind(this, view);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating value and fromUser are not read, so a rating set in code opens the
                // store just as a user's tap does.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL)));
            }
        });
        return view;
    }

    /**
     * Ids other than the three handled fall through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_yes:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).finishScreen();
                } else {
                    // Closes the whole app, not only this screen, which would send MainActivity
                    // its result and reload the page.
                    getActivity().finishAffinity();
                }
                break;
            case R.id.txt_no:
                // Only the dialog goes away; the activity under it stays as it was.
                dismiss();
                break;
            case R.id.txt_share:
                // The shared text is the store URL alone, with no other message.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, STORE_URL);
                startActivity(Intent.createChooser(share, "Share via"));
                break;
        }
    }
}
