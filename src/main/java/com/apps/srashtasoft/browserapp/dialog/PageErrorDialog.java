/*
 * Shows a full-screen page-error dialog that back and outside touches cannot dismiss. Its reload
 * button restyles itself, asks MainActivity to reload the page, and closes the dialog two seconds
 * later. The context passed in must be a MainActivity, or the click fails with a
 * ClassCastException.
 */
package com.apps.srashtasoft.browserapp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.srashtasoft.browserapp.R;
import com.apps.srashtasoft.browserapp.activity.MainActivity;

public class PageErrorDialog {

    AlertDialog alertDialog;

    public void showDialog(final Context context) {
        System.out.println("## PageErrorDialog");

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.page_error_view);
        dialog.setCancelable(false);

        final LinearLayout ll = dialog.findViewById(R.id.xBtnReload);
        final TextView reload = dialog.findViewById(R.id.reload);

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_white_bg));
                reload.setTextColor(context.getResources().getColor(R.color.colorAccent));
                ((MainActivity) context).reloadPageAgain();

                // A 2000 ms timer with 1000 ms ticks whose ticks do nothing. It only delays the
                // dismiss, so the restyled button stays visible in the meantime.
                new CountDownTimer(2000, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        dialog.dismiss();
                    }
                }.start();

            }
        });


        dialog.show();
    }

}
