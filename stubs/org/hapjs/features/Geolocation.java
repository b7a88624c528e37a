// Stand-in for the quick-app framework's geolocation feature (absent from this repo): the device's location from the system location manager.
package org.hapjs.features;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("MissingPermission")
public class Geolocation extends CallbackHybridFeature {
    private LocationListener subscription;

    @Override
    protected ag a(af request) throws JSONException {
        LocationManager manager =
                (LocationManager) request.g().a().getSystemService(Context.LOCATION_SERVICE);
        switch (request.a()) {
            case "getLocation":
                getLocation(manager, request);
                return null;
            case "subscribe":
                subscribe(manager, request);
                return ag.a;
            case "unsubscribe":
                unsubscribe(manager);
                return ag.a;
            case "getLocationType":
                return new ag(new JSONObject().put("types", new JSONArray(manager.getProviders(true))));
            case "getSupportedCoordTypes":
                return new ag(new JSONArray().put("wgs84"));
            default:
                return ag.e;
        }
    }

    /** Answers the newest known location, or the next one to arrive. */
    private void getLocation(LocationManager manager, af request) {
        Location best = null;
        List<String> providers = manager.getProviders(true);
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            request.d().a(toResponse(best));
        } else if (providers.isEmpty()) {
            request.d().a(new ag(1000, "location service is closed"));
        } else {
            manager.requestSingleUpdate(providers.get(0), new Listener(request), Looper.getMainLooper());
        }
    }

    /** Answers the callback with every new location until unsubscribe. */
    private synchronized void subscribe(LocationManager manager, af request) {
        unsubscribe(manager);
        List<String> providers = manager.getProviders(true);
        if (providers.isEmpty()) {
            request.d().a(new ag(1000, "location service is closed"));
            return;
        }
        subscription = new Listener(request);
        manager.requestLocationUpdates(providers.get(0), 1000, 0, subscription, Looper.getMainLooper());
    }

    private synchronized void unsubscribe(LocationManager manager) {
        if (subscription != null) {
            manager.removeUpdates(subscription);
            subscription = null;
        }
    }

    private static ag toResponse(Location location) {
        try {
            JSONObject result = new JSONObject();
            result.put("latitude", location.getLatitude());
            result.put("longitude", location.getLongitude());
            result.put("accuracy", location.getAccuracy());
            result.put("time", location.getTime());
            return new ag(result);
        } catch (JSONException ex) {
            return new ag(200, ex.getMessage());
        }
    }

    private static final class Listener implements LocationListener {
        private final af request;

        Listener(af request) {
            this.request = request;
        }

        @Override
        public void onLocationChanged(Location location) {
            request.d().a(toResponse(location));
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
    }
}
