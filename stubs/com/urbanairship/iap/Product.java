/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.iap;

import java.io.File;

/**
 * A product for sale; none is bought.
 */
public final class Product {

	public enum Status { INSTALLED }

	private String identifier;
	private String title;
	private Status status;
	private File contentPath;

	public final String getIdentifier() {
		return identifier;
	}

	public final String getTitle() {
		return title;
	}

	public final void a(Status status) {
		this.status = status;
	}

	/** Sets where its content was installed. */
	public final void a(File path) {
		contentPath = path;
	}
}
