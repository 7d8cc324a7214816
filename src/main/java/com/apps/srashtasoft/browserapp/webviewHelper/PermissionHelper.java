/*
 * Gates a feature on a runtime permission with one boolean call for each of storage, location and
 * microphone. A false return means a system request has just been started, so the caller must
 * carry on from the activity's result callback rather than retry at once. Each permission has its
 * own request code, which lets that callback tell the three requests apart.
 */
package com.apps.srashtasoft.browserapp.webviewHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Each check returns whether the app holds the permission. Where it doesn't, it asks the activity
 * for it and returns false; MainActivity.onRequestPermissionsResult handles 100 and 101.
 */
public class PermissionHelper {

    public boolean checkStoragePermission(Context context) {
        // When the permission is already held, this returns before any request, so no system
        // prompt appears.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) return true;
        // The context must be an Activity, or the cast throws ClassCastException; the result
        // arrives under request code 101.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        return false;
    }

    public boolean checkLocationPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) return true;
        // Location results come back under code 100, apart from storage's 101.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        return false;
    }

    public boolean checkAudioPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) return true;
        // Microphone uses code 103, so its result cannot be mistaken for the storage or location
        // request.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, 103);
        return false;
    }
}
