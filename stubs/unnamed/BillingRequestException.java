/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package unnamed;

/**
 * Thrown when a request cannot be sent to the market's billing service.
 */
public final class BillingRequestException extends Exception {
}
