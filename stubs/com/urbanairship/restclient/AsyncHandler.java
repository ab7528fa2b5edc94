/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.restclient;

/**
 * Hears how a request goes.
 */
public abstract class AsyncHandler {

	public abstract void onComplete(Response response);

	public abstract void onError(Exception ex);

	public void onProgress(int progress) {
	}
}
