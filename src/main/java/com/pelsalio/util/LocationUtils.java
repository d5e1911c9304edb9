/*
 * Reads the device's last cached position from the passive provider, without requesting a new fix,
 * and exposes its latitude and longitude as plain doubles.
 */
package com.pelsalio.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

public class LocationUtils {
    public static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location location;
        // Null is returned unless fine or coarse location is granted; either one alone is enough.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // The passive provider only hands back fixes already obtained by other requests, so this
        // can be null when none is cached.
        location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        return location;
    }

    public static double getLatitude(Context context) {
        // 0.0 is returned when permission is missing or no fix exists, which cannot be told apart
        // from a real zero coordinate; each getter reads the location separately, so the two
        // values may come from different fixes.
        double latitude = 0.0;
        Location location = getLastKnownLocation(context);
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }

    public static double getLongitude(Context context) {
        double longitude = 0.0;
        Location location = getLastKnownLocation(context);
        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }
}
