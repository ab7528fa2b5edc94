/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package unnamed;

/**
 * Where a bought product's content was installed. Nothing is bought, so no record is kept.
 */
public final class DownloadRecord {

	public String downloadPath;

	public static DownloadRecord get(String productIdentifier) {
		return new DownloadRecord();
	}

	public final void save() {
	}
}
