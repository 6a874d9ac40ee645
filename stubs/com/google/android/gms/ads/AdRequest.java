/* Stand-in for Google Mobile Ads' AdRequest (the SDK is not served by any registry here): it only carries what was asked. */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

public class AdRequest {

	private AdRequest() {}

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder setLocation(Location location) {
			return this;
		}

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
