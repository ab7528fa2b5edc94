/* Stand-in for the push, analytics and in-app purchase SDK (package com.urbanairship): only what the
 * unnamed classes call; its services are not rebuilt and do nothing, billing is not supported. */
package com.urbanairship.util;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts a zip file (the first file given) into a directory (the second), then tells its
 * delegate whether that worked.
 */
public final class UnzipperTask extends AsyncTask<File, Void, Exception> {

	public abstract static class Delegate {

		public abstract void onFail(Exception ex);

		public abstract void onProgressUpdate(int progress);

		public abstract void onSuccess();
	}

	private Delegate delegate;

	public final void setDelegate(Delegate delegate) {
		this.delegate = delegate;
	}

	@Override
	protected final Exception doInBackground(File... files) {
		try (ZipFile zip = new ZipFile(files[0])) {
			String root = files[1].getCanonicalPath() + File.separator;
			for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				File out = new File(files[1], entry.getName());
				if (!out.getCanonicalPath().startsWith(root)) {
					throw new IOException("Entry outside the directory: " + entry.getName());
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
					in.transferTo(os);
				}
			}
			return null;
		} catch (IOException e) {
			return e;
		}
	}

	@Override
	protected final void onPostExecute(Exception failure) {
		if (delegate == null) {
			return;
		}
		if (failure == null) {
			delegate.onSuccess();
		} else {
			delegate.onFail(failure);
		}
	}
}
