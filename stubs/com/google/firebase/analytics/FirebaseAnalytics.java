/* Stand-in for Firebase Analytics (not served by any registry here): records nothing. */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

	private static FirebaseAnalytics instancia;

	private FirebaseAnalytics() {}

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instancia == null) instancia = new FirebaseAnalytics();
		return instancia;
	}
}
