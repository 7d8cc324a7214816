/*
 * Screen shown when there is no connection. One button opens the system Wi-Fi settings. The other
 * rechecks connectivity and, only when that succeeds, returns result code 102 with a boolean extra
 * "TAG" set to true and closes. Back does not leave the screen; it opens the exit dialog instead.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.browserapp.R;
import com.apps.srashtasoft.browserapp.dialog.ExitFragmentDialog;
import com.apps.srashtasoft.browserapp.utils.Utils;

public class NoInternateActivity extends AppCompatActivity {


    @BindView(R.id.imgOpenSetting)
    TextView imgOpenSetting;

    @BindView(R.id.imgRecheck)
    TextView imgRecheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internate);

        // Binding must follow setContentView, since the views are looked up in the window's
        // layout.
        ButterKnife.bind(this);

        imgOpenSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

            }
        });
        imgRecheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While still offline the click does nothing and the screen stays open, so the
                // user can try again.
                if (Utils.hasInternateConnnect(NoInternateActivity.this)){
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("TAG", true);
                    setResult(102, returnIntent);
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes this activity by itself.
        FragmentManager fm = getSupportFragmentManager();
        ExitFragmentDialog ratingfrag = new ExitFragmentDialog();
        ratingfrag.show(fm, "Tag");
    }


}
