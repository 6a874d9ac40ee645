/* Stand-in for Google Mobile Ads' AdSize (the SDK is not served by any registry here). */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {}
}
