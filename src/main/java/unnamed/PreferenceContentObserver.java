package unnamed;

import android.database.ContentObserver;

import com.urbanairship.Logger;

/**
 * Content observer to deal with the preferences provider.
 */
public final class PreferenceContentObserver extends ContentObserver
{
   final PreferenceWatcher owner;

   public PreferenceContentObserver(final PreferenceWatcher watcher)
   {
      // With no handler, onChange runs on whichever thread delivers the notification.
      super(null);
      owner = watcher;
   }

   @Override
   public final void onChange(final boolean selfChange)
   {
      super.onChange(selfChange);

      Logger.verbose("Notified of change of key " + owner.key);

      // Sets rather than flips the flag, so a second change keeps it dirty.
      owner.dirty = true;
   }
}
