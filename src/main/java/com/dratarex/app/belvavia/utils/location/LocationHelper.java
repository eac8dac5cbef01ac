package com.dratarex.app.belvavia.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Positions from Android's location service (last known fix, then updates from the network and
 * GPS providers), handed to the registered listeners as BDLocation on the main thread. The address
 * fields are filled by the Geocoder where the device has one.
 */
public class LocationHelper {
    private static final long MIN_UPDATE_INTERVAL = 1000;

    private final Context context;
    private final LocationManager locationManager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService geocodeExecutor;
    private volatile boolean started;

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        geocodeExecutor = Executors.newSingleThreadExecutor();
        if (locationManager == null || !hasPermission()) {
            deliverFailure();
            return;
        }
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, MIN_UPDATE_INTERVAL, 0, updateListener, Looper.getMainLooper());
            }
            Location lastKnown = getLastKnownLocation();
            if (lastKnown != null) {
                deliver(lastKnown);
            } else if (providers.isEmpty()) {
                deliverFailure();
            }
        } catch (SecurityException e) {
            deliverFailure();
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
        if (geocodeExecutor != null) {
            geocodeExecutor.shutdownNow();
            geocodeExecutor = null;
        }
        if (locationManager != null) {
            locationManager.removeUpdates(updateListener);
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private Location getLastKnownLocation() throws SecurityException {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Converts off the main thread (the Geocoder may go to the network) and dispatches on it.
     */
    private void deliver(final Location location) {
        ExecutorService executor = geocodeExecutor;
        if (executor == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dispatch(toBDLocation(location));
            }
        });
    }

    private void deliverFailure() {
        BDLocation failure = new BDLocation();
        failure.setLocType(BDLocation.TypeCriteriaException);
        dispatch(failure);
    }

    private void dispatch(final BDLocation bdLocation) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(bdLocation);
                }
            }
        });
    }

    private BDLocation toBDLocation(Location location) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        bdLocation.setRadius(location.getAccuracy());
        bdLocation.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(location.getTime())));
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    bdLocation.setProvince(address.getAdminArea());
                    bdLocation.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
                    bdLocation.setDistrict(address.getSubLocality());
                    bdLocation.setStreet(address.getThoroughfare());
                    bdLocation.setAddrStr(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return bdLocation;
    }
}
