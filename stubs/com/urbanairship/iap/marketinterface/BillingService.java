/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap.marketinterface;

/**
 * The market's billing service: not bound.
 */
public final class BillingService {
}
