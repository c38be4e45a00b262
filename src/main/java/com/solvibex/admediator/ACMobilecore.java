/*
 * Wraps the MobileCore ad SDK so an activity can set it up, check whether an interstitial is
 * ready, show one and refresh offers. Init must run first, because it stores the activity that
 * every other method uses to post its SDK calls onto the UI thread. showInterstitial tells the
 * optional closeAdListener when the SDK confirms. isAvailable blocks a background caller until the
 * UI thread has read readiness into a shared field.
 */
package com.solvibex.admediator;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

public class ACMobilecore {
    public interface closeAdListener{
        public void onAdClose();
    }
    private String dev_Hash = "";
    private Activity activity;
    private boolean isAvailable = false;
    /**
     * May stay null; showInterstitial checks it before each callback.
     */
    closeAdListener listener;

    public void setListener(closeAdListener l)
    {
        listener = l;
    }

    public void Init(String devHash, Activity p_activity)
    {
        activity = p_activity;
        dev_Hash = devHash;
        // Setup is posted to the UI thread, so Init returns before the SDK is ready. Exceptions
        // and Errors thrown there are caught, so a failed setup shows only in the log.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    final AdUnitEventListener statusListener = new AdUnitEventListener() {
                        @Override
                        public void onAdUnitEvent(MobileCore.AD_UNITS ad_units, AdUnitEventListener.EVENT_TYPE event_type) {
                            // These events are only logged; they never update the isAvailable
                            // field.
                            if(event_type == AdUnitEventListener.EVENT_TYPE.AD_UNIT_NOT_READY){
                                Log.d("Test List: ", "Mobilecore Ad Load Failed");
                            }
                            if(event_type == AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY){
                                Log.d("Test List: ", "Mobilecore Ad Cached");
                            }
                        }
                    };
                    //sets log type for tracking info and enabled ALL ad units
                    MobileCore.init(activity, dev_Hash, MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.ALL_UNITS);
                    //Registers the listener to track ad loading.
                    MobileCore.setAdUnitEventListener(statusListener);
                    // Called after the listener is registered, so the ready and not-ready events
                    // from this first refresh reach statusListener.
                    MobileCore.refreshOffers();
                }catch (Exception e){
                    Log.d("Test List: ", "Exception MobileCore Init: "+e.getMessage());
                }catch (Error er){

                }
            }
        });
    }
    public void showInterstitial()
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final CallbackResponse callbackResponse = new CallbackResponse() {
                    @Override
                    public void onConfirmation(TYPE type) {
                        // Runs for any confirmation type, since the type is not checked.
                        if(listener != null)
                            listener.onAdClose();
                    }
                };
                MobileCore.showInterstitial(activity, callbackResponse);
                // Refreshes offers right after each show request, the same call cacheInterstitial
                // makes.
                MobileCore.refreshOffers();
                Log.d("Test List: ", "MC showOfferWall");
            }
        });
    }
    public boolean isAvailable()
    {
        // Reset first so an earlier true is not returned if run() never sets the field.
        isAvailable = false;
        Runnable rn = new Runnable() {
            @Override
            public void run() {
                synchronized(this){
                    isAvailable = MobileCore.isInterstitialReady();
                    notify();
                }
            }
        };
        // The caller takes the runnable's lock before posting it, so run() cannot reach notify()
        // until wait() has released that lock. This keeps the wake-up from happening before the
        // wait starts.
        // On the UI thread, runOnUiThread runs rn at once, so there is nothing to wait for.
        synchronized(rn){
            try{
                activity.runOnUiThread(rn);
                if(Looper.myLooper() != Looper.getMainLooper())
                    rn.wait();
            }catch (Exception e){
                Log.d("Test List: ", "Exception MobileCore isAvailable: "+e.getMessage());
            }
        }
        // If the wait throws, this holds false unless run() had already written the SDK's answer.
        return isAvailable;
    }
    /**
     * Gives no result; readiness shows up later through isAvailable or the logged ad-unit events.
     */
    public void cacheInterstitial()
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobileCore.refreshOffers();
            }
        });
    }
}
