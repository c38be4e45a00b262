// Stand-in for the mobileCore ad SDK: the callback of a shown interstitial.
package com.ironsource.mobilcore;

public interface CallbackResponse {
    enum TYPE { INTERSTITIAL_CLOSED }

    void onConfirmation(TYPE type);
}
