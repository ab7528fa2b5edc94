/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.restclient;

/**
 * A server's reply.
 */
public final class Response {

	private int status;
	private String body;

	public final int status() {
		return status;
	}

	public final String body() {
		return body;
	}
}
