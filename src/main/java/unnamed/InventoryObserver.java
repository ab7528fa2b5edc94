/*
 * Watches inventory updates and acts only once the Inventory passed as the argument reports
 * LOADED. It then restores transactions through IAPManager when IAPManager.b() and billing support
 * both hold, and otherwise calls DownloadManager.c. Any other status is ignored.
 */
package unnamed;

import com.urbanairship.iap.DownloadManager;
import com.urbanairship.iap.IAPManager;
import com.urbanairship.iap.Inventory;
import com.urbanairship.iap.Inventory.Status;

import java.util.Observable;
import java.util.Observer;

public final class InventoryObserver implements Observer {
	
	final DownloadManager downloadManager;
	
	private InventoryObserver(DownloadManager dmObj) {
		downloadManager = dmObj;
	}
	
	public InventoryObserver(DownloadManager dmObj, byte unused) {
		this(dmObj);
	}
	
	@Override
	public final void update(Observable observable, Object obj) {
		if (((Inventory)obj).getStatus() == Status.LOADED) {
			if (IAPManager.b() && IAPManager.isBillingSupported()) {
				IAPManager.shared().restoreTransactions();
			} else {
				DownloadManager.c(downloadManager);
			}
		}
	}
}
