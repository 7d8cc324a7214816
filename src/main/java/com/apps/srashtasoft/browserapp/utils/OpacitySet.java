/*
 * Opens a cancelable, untitled dialog with a seek bar set to the given starting value. Every
 * progress change is sent to MainActivity.changeOpacity, so the opacity updates live while the bar
 * moves. The context must be a MainActivity, or the first change throws a ClassCastException.
 */
package com.apps.srashtasoft.browserapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.apps.srashtasoft.browserapp.R;
import com.apps.srashtasoft.browserapp.activity.MainActivity;

public class OpacitySet {

    public void setOpacity(int progressIntialize,final Context context){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.seek_bar_view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        SeekBar seekBar = dialog.findViewById(R.id.seekbar);
        // The start value is set before the listener is added, so opening the dialog does not call
        // changeOpacity.
        seekBar.setProgress(progressIntialize);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                ((MainActivity)context).changeOpacity(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dialog.show();

    }
}
