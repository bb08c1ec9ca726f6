// Stand-in for the Google Mobile Ads request and its builder: it carries nothing, as nothing is fetched.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {

		public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
