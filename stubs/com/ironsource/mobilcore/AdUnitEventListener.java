// Stand-in for the mobileCore ad SDK: what it tells an app of its ad units.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
    enum EVENT_TYPE { AD_UNIT_READY, AD_UNIT_NOT_READY, AD_UNIT_DISMISSED }

    void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType);
}
