// Stand-in for the mobileCore ad SDK, which no registry serves: it serves no real ads. Once initialised,
// refreshOffers caches one interstitial, and showInterstitial uses it up, showing and closing it at once.
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
    public enum LOG_TYPE { DEBUG }

    public enum AD_UNITS { ALL_UNITS, INTERSTITIAL }

    private static boolean initialised;
    private static boolean cached;
    private static AdUnitEventListener listener;

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
        initialised = false;
        cached = false;
        if (devHash == null || devHash.isEmpty()) {
            throw new IllegalArgumentException("developer hash is empty");
        }
        initialised = true;
    }

    public static void setAdUnitEventListener(AdUnitEventListener l) {
        listener = l;
    }

    public static void refreshOffers() {
        cached = initialised;
        report(cached ? AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY : AdUnitEventListener.EVENT_TYPE.AD_UNIT_NOT_READY);
    }

    public static boolean isInterstitialReady() {
        return cached;
    }

    public static void showInterstitial(Activity activity, CallbackResponse callback) {
        if (!cached) {
            report(AdUnitEventListener.EVENT_TYPE.AD_UNIT_NOT_READY);
            return;
        }
        cached = false;
        callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
        report(AdUnitEventListener.EVENT_TYPE.AD_UNIT_DISMISSED);
    }

    private static void report(AdUnitEventListener.EVENT_TYPE type) {
        if (listener != null) {
            listener.onAdUnitEvent(AD_UNITS.INTERSTITIAL, type);
        }
    }
}
