package com.miririx.api;

/**
 * Holds string resource ids. Each order step has a general failure message and a 4xx failure
 * message, so keep the two paired when adding or removing a step.
 */
public final class R$string {

	/** The label for resetting the account password */
	public static int login_password_reset_open = 2131952353;

	/** Message used when order creation fails */
	public static int iap_testing_fail_order_creation = 2131952226;
	/** Message used when fulfillment start fails */
	public static int iap_testing_fail_order_fulfillment_start = 2131952230;
	/** Message used when fulfillment complete fails */
	public static int iap_testing_fail_order_fulfillment_completion = 2131952228;
	/** Message used when order creation fails with a 4xx error */
	public static int iap_testing_fail_order_creation_4xx = 2131952227;
	/** Message used when fulfillment start fails with a 4xx error */
	public static int iap_testing_fail_order_fulfillment_start_4xx = 2131952231;
	/** Message used when fulfillment complete fails with a 4xx error */
	public static int iap_testing_fail_order_fulfillment_completion_4xx = 2131952229;
}
