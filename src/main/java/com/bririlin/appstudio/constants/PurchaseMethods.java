package com.bririlin.appstudio.constants;

/**
 * The ways a reader has an issue. The name is the text sent as the access method.
 */
public enum PurchaseMethods {
	FREE("Free"),
	PURCHASE("Purchase"),
	SUBSCRIPTION("Subscription"),
	THIRD_PARTY_SUBSCRIPTION("ThirdPartySubscription");

	private final String name;

	PurchaseMethods(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
