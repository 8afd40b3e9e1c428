/*
 * Content observer created without a handler; its onChange only defers to the base implementation.
 */
package com.lanretro.android.spot.update;

import android.database.ContentObserver;

class SettingsObserver extends ContentObserver
{

	protected SettingsObserver()
	{
		super(null);
	}

	/* (non-Javadoc)
     * @see android.database.ContentObserver#onChange(boolean)
     */
    @Override
    public void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
    }
	
}
