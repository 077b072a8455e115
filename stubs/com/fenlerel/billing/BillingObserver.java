/*
 * Stand-in for the billing library (outside code): told how a purchase ended.
 */
package com.fenlerel.billing;

public interface BillingObserver
{
	void onBillingSuccess();

	void onBillingCancelled();
}
