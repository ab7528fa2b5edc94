/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap;

/**
 * Hears how a product's download goes.
 */
public interface IAPEventListener {

	void downloadProgress(Product product, int progress);

	void downloadSuccessful(Product product);
}
