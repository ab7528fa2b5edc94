/*
 * Reacts to the progress, completion and failure of a product download. Progress updates the
 * product's notification and the IAP event listener. Completion sets progress to 100, switches the
 * notification to DECOMPRESSING and hands the file to an UnzipperTask, whose UnzipDelegate carries
 * the install on from there. Errors are logged and the product is handed to DownloadManager.a.
 */
package unnamed;

import com.urbanairship.Logger;
import com.urbanairship.iap.DownloadManager;
import com.urbanairship.iap.IAPEventListener;
import com.urbanairship.iap.IAPManager;
import com.urbanairship.iap.Product;
import com.urbanairship.iap.PurchaseNotificationInfo;
import com.urbanairship.iap.PurchaseNotificationInfo.NotificationType;
import com.urbanairship.restclient.AsyncHandler;
import com.urbanairship.restclient.Response;
import com.urbanairship.util.UnzipperTask;

import java.io.File;

public final class DownloadHandler extends AsyncHandler {
	
	final File downloadedFile;
	final String productIdentifier;
	final Product product;
	final File extractDir;
	final DownloadManager downloadManager;
	
	public DownloadHandler(DownloadManager dmObj, File localFile, String productIdentifierStr, Product productObj, File contentDir) {
		downloadManager = dmObj;
		downloadedFile = localFile;
		productIdentifier = productIdentifierStr;
		product = productObj;
		extractDir = contentDir;
	}
	
	@Override
	public final void onComplete(Response response) {
		// Extract the download with an UnzipperTask
		Logger.info("Downloaded product to " + downloadedFile + ", extracting...");
		
		// The info is looked up by productIdentifier rather than by the product, so both must name
		// the same item, and an info must already be tracked for it.
		final PurchaseNotificationInfo notificationInfo = DownloadManager.a(downloadManager).getNotificationInfo(productIdentifier);
		notificationInfo.setProgress(100);
		// The listener is optional, so events are skipped when none is registered.
		final IAPEventListener listener = IAPManager.shared().getEventListener();
		if (listener != null) {
			listener.downloadProgress(product, 100);
		}
		notificationInfo.setNotificationType(NotificationType.DECOMPRESSING);
		DownloadManager.a(downloadManager);
		PurchaseNotificationManager.showNotification(notificationInfo);
		
		UnzipperTask task = new UnzipperTask();
		task.setDelegate(new UnzipDelegate(downloadManager, product, extractDir));
		// Extraction runs as a task from downloadedFile into extractDir, and its outcome arrives
		// through the delegate rather than here.
		task.execute(downloadedFile, extractDir);
	}
	
	@Override
	public final void onError(Exception ex) {
		Logger.error("Download " + product + " failed", ex);
		DownloadManager.a(downloadManager, product);
	}
	
	@Override
	public final void onProgress(int i) {
		Logger.verbose("Download " + product + " progress " + i);
		
		final PurchaseNotificationInfo notificationInfo = DownloadManager.a(downloadManager).getNotificationInfo(productIdentifier);
		// The reported value goes unchanged to both the notification and the listener, so a
		// progress of 40 shows as 40 in each.
		notificationInfo.setProgress(i);
		DownloadManager.a(downloadManager);
		PurchaseNotificationManager.showNotification(notificationInfo);
		final IAPEventListener listener = IAPManager.shared().getEventListener();
		if (listener != null) {
			listener.downloadProgress(product, i);
		}
	}
}
