package unnamed;

import android.net.Uri;

import com.urbanairship.Preferences;
import com.urbanairship.UrbanAirshipProvider;

/**
 * PreferenceWatcher observes a preference and sets its dirty flag when it changes.
 *
 */
public final class PreferenceWatcher
{
   final Preferences preferences;

   /**
    * Indicates if the preferences have been dirtied.
    * 
    */
    public volatile boolean dirty;
    String key;
    public String defaultValue;

    public PreferenceContentObserver observer;
    public PreferenceWatcher(final Preferences preferences, final String keyToWatch, final String def)
    {
      this.preferences = preferences;
      this.dirty = false;
      key = keyToWatch;
      defaultValue = def;

      // The observer is created before registration so notifications always find it.
      observer = new PreferenceContentObserver(this);

      final Uri uri = Uri.withAppendedPath(UrbanAirshipProvider.getPreferencesContentUri(), this.key);
      // Watches the key's URI in the preferences provider. The true flag also reports changes on
      // URIs below that path.
      Preferences.a.registerContentObserver(uri, true, observer);
    }
}
