/*
 * Observable holding a Product whose notifyObservers calls setChanged first, so no notification is
 * dropped as unchanged.
 */
package unnamed;

import com.urbanairship.iap.Product;

import java.util.Observable;

public final class ProductObservable extends Observable {
	
	final Product product;
	
	private ProductObservable(Product productObj) {
		product = productObj;
	}
	
	public ProductObservable(Product productObj, byte unused) {
		this(productObj);
	}
	
	@Override
	public final void notifyObservers(Object obj) {
		setChanged();
		super.notifyObservers(obj);
	}
}
