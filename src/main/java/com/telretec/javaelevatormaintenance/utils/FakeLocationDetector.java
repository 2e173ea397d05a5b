/*
 * Decides whether a location fix is spoofed. isFakeLocation runs four checks in order and returns
 * true at the first hit: the mock-location system setting, the fix's own mock-provider flag,
 * whether any of a fixed list of three spoofing apps is installed, and a speed check against the
 * last known fix from getLastKnownLocation.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

public class FakeLocationDetector {
    public static boolean isMockSettingsEnabled(Context context) {
        boolean isMockSettingsON = false;
        try {
            // A missing setting or any read error is swallowed and counts as mock locations being
            // off.
            if (Settings.Secure.getInt(context.getContentResolver(), "mock_location") != 0) {
                isMockSettingsON = true;
            }
        } catch (Exception e) {
        }
        return isMockSettingsON;
    }

    public static boolean isMockLocation(Location location) {
        return location.isFromMockProvider();
    }

    public static boolean hasMockLocationApp(Context context) {
        String[] knownFakeGpsApps = {
                "com.lexa.fakegps",
                "com.incorporateapps.fakegps.fre",
                "me.free.virtuallocation",
        };

        for (String packageName : knownFakeGpsApps) {
            try {
                // getPackageInfo throws when the package is not installed, so reaching this return
                // means a listed app is present.
                context.getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static boolean isLocationValid(Location newLocation, Location lastLocation) {
        // With no previous fix there is nothing to compare, so the new fix is accepted.
        if (lastLocation == null) return true;
        float distance = lastLocation.distanceTo(newLocation);
        long timeElapsed = (newLocation.getTime() - lastLocation.getTime()) / 1000; // 秒
        // distanceTo gives metres and elapsed time is truncated to whole seconds, so fixes
        // implying over 200 m/s fail: 5000 m in 10 s is 500 m/s. Gaps under one second, or a new
        // fix not later than the old one, pass without the division.
        return timeElapsed <= 0 || (distance / timeElapsed <= 200);
    }

    public static boolean isFakeLocation(Context context,Location location) {
        if (isMockSettingsEnabled(context)) return true;
        if (isMockLocation(location)) return true;
        if (hasMockLocationApp(context)) return true;

        // 获取上一次 GPS 定位数据
        Location lastKnownLocation = getLastKnownLocation(context);
        if (!isLocationValid(location, lastKnownLocation)) return true;

        return false;
    }

    /**
     * Returns the last fix from the best enabled coarse, low-power provider, or null without fine
     * or coarse location permission or on any exception; null makes the speed check pass.
     */
    @SuppressLint("MissingPermission")
    private static Location getLastKnownLocation(Context context) {
        try {
            // 获取定位服务
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(Criteria.POWER_LOW);

            String provider = locationManager.getBestProvider(criteria, true);
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            return locationManager.getLastKnownLocation(provider);
        } catch (Exception e) {
            return null;
        }
    }
}
