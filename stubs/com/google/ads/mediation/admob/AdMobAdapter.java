/* Stand-in for the AdMob mediation adapter class (the SDK is not served by any registry here); used only as a class literal. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
