/* Stand-in for Google Mobile Ads' AdSize (the SDK is not served by any registry here): only a banner's height. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

	/** Smart banner on a phone: the whole width, 50dp high. */
	public static final AdSize SMART_BANNER = new AdSize(50);

	private final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}

	int getHeightInPixels(Context context) {
		return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
	}
}
