/*
 * Small helpers: a static connectivity check, plus instance methods that queue a download with the
 * system DownloadManager, test whether a package is installed, and pick a random integer in a
 * range. The methods share no state; each works only from its arguments and the given context.
 */
package com.apps.srashtasoft.browserapp.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.util.List;
import java.util.Random;

public class Utils {

    public static boolean hasInternateConnnect(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean res = false;
        // Any exception here yields false. On newer systems with no active network,
        // getNetworkCapabilities returns null, and the resulting NullPointerException is caught
        // here.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Only Wi-Fi and cellular count, so an active network on another transport, such
                // as Ethernet, gives false.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    res = true;
            } else {
                NetworkInfo wifiNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // isAvailable tells whether a connection is possible, not that one is up, so on
                // these systems true does not mean a connection is currently established.
                if (wifiNwInfo.isAvailable() || mobileNwInfo.isAvailable()) {
                    res = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;

    }


    public void downloadFile(String url, Context context) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved in the public Downloads folder under the file name that the URL gives.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, null));
        DownloadManager downloadManager = (DownloadManager)
                context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        // The toast appears as soon as the request is queued, before any data has arrived.
        Toast.makeText(context, "file downloading", Toast.LENGTH_LONG).show();

    }

    public boolean getInstalledApplication(String packageName,Context context) {

        boolean packagefound = false;

        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> li = pm.getInstalledApplications(0);
        for (int n = 0; n < li.size(); n++) {
            // The comparison ignores case, and the loop stops at the first match.
            if (li.get(n).packageName.equalsIgnoreCase(packageName)) {
                packagefound = true;
                break;
            }
        }
        return packagefound;
    }

    public int getRandomSec(int min, int max) {
        Random rand = new Random();
        // The result lies from min to max - 1. For min 3 and max 7, nextInt(4) gives 0 to 3, so
        // the result is 3 to 6. max must exceed min, because nextInt throws for a bound of zero or
        // less.
        return rand.nextInt(max - min) + min;
    }

}
