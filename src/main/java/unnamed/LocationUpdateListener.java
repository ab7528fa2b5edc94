/*
 * Location listener that copies each new fix's latitude and longitude into the owning
 * CommonUtility through its static setters. Provider and status changes are ignored.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.SyviVia.Utility.CommonUtility;

/**
 * This is used to update locations as the come in
 */
public final class LocationUpdateListener implements LocationListener
{
  /** Parent screen */
  final CommonUtility utility;

  /**
   * Basic Constructor
   * @param utility Owning utility
   */
  public LocationUpdateListener(final CommonUtility utility){this.utility = utility;}

  @Override
  public final void onLocationChanged(final Location location)
  {
    // A null location is skipped, so the coordinates stored earlier stay in place.
    if(location != null){ CommonUtility.setLatitude(utility, location.getLatitude()); CommonUtility.setLongitude(utility, location.getLongitude()); }
  }

  /**
   * The provider and status callbacks are required by LocationListener and do nothing here.
   */
  @Override
  public final void onProviderDisabled(final String provider){}

  @Override
  public final void onProviderEnabled(final String provider){}

  @Override
  public final void onStatusChanged(final String provider, final int status, final Bundle extras){}
}
