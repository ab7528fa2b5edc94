/*
 * Observable around an Inventory whose notifyObservers sets the changed flag first, so every call
 * reaches observers without a separate setChanged call.
 */
package unnamed;

import com.urbanairship.iap.Inventory;

import java.util.Observable;

public final class InventoryObservable extends Observable {
	
	final Inventory inventory;
	
	private InventoryObservable(Inventory inventoryObj) {
		inventory = inventoryObj;
	}
	
	public InventoryObservable(Inventory inventoryObj, byte unused) {
		this(inventoryObj);
	}
	
	@Override
	public final void notifyObservers(Object obj) {
		setChanged();
		super.notifyObservers(obj);
	}
}
