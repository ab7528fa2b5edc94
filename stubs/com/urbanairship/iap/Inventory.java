/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap;

/**
 * The products for sale: never loaded, as billing is not supported.
 */
public final class Inventory {

	public enum Status { NOT_LOADED, LOADED }

	public final Status getStatus() {
		return Status.NOT_LOADED;
	}
}
