/*
 * Finishes a product install once its archive has been extracted. On failure it switches the
 * product's notification to DECOMPRESS_FAILED, shows it and passes the product to
 * DownloadManager.a. On success it marks the notification INSTALL_SUCCESSFUL, stores the
 * extraction path on the product and in its DownloadRecord, dismisses the notification, stops
 * tracking the identifier and tells the event listener.
 */
package unnamed;

import com.urbanairship.Logger;
import com.urbanairship.iap.DownloadManager;
import com.urbanairship.iap.IAPEventListener;
import com.urbanairship.iap.IAPManager;
import com.urbanairship.iap.Product;
import com.urbanairship.iap.Product.Status;
import com.urbanairship.iap.PurchaseNotificationInfo;
import com.urbanairship.iap.PurchaseNotificationInfo.NotificationType;
import com.urbanairship.util.UnzipperTask.Delegate;

import java.io.File;

public final class UnzipDelegate extends Delegate {
	
	Product product;
	File downloadPath;
	final DownloadManager downloadManager;
	
	public UnzipDelegate(DownloadManager dmObj, Product productObj, File path) {
		downloadManager = dmObj;
		product = productObj;
		downloadPath = path;
	}
	
	@Override
	public final void onFail(Exception ex) {
		String productIdentifier = product.getIdentifier();
		Logger.error(String.format("Extraction of %s failed", product.getTitle()), ex);
		
		PurchaseNotificationInfo notificationInfo = DownloadManager.a(downloadManager).getNotificationInfo(productIdentifier);
		notificationInfo.setNotificationType(NotificationType.DECOMPRESS_FAILED);
		DownloadManager.a(downloadManager);
		PurchaseNotificationManager.showNotification(notificationInfo);

		DownloadManager.a(downloadManager, product);
	}
	
	@Override
	public final void onProgressUpdate(int progress) {}
	
	@Override
	public final void onSuccess() {
		String productIdentifier = product.getIdentifier();
		PurchaseNotificationInfo notificationInfo = DownloadManager.a(downloadManager).getNotificationInfo(productIdentifier);
		notificationInfo.setNotificationType(NotificationType.INSTALL_SUCCESSFUL);
		product.a(Status.INSTALLED);
		product.a(downloadPath);
		Logger.verbose("Setting download path for " + notificationInfo.getProductName() + ": " + downloadPath);
		DownloadRecord record = DownloadRecord.get(product.getIdentifier());
		// The extraction directory is copied as a string onto the product's DownloadRecord before
		// save is called.
		record.downloadPath = downloadPath.toString();
		record.save();
		// dismissNotification shows the notification again as auto-cancelling and removes it from
		// the tracked map. The info must therefore be read before this call, because a later
		// lookup for this identifier returns null.
		DownloadManager.a(downloadManager).dismissNotification(productIdentifier);
		DownloadManager.a(productIdentifier);
		DownloadManager.b(downloadManager).remove(productIdentifier);
		
		IAPEventListener listener = IAPManager.shared().getEventListener();
		if (listener != null) {
			listener.downloadSuccessful(product);
		}
	}
}
