/*
 * Wraps the library's shared update manager in an app singleton. start registers an engine item
 * and then a definitions item, each built with the current sequence numbers. It then sets a
 * logging listener and runs the update in the background.
 */
package com.lanretro.android.spot.update;

import android.content.Context;
import android.util.Log;

public class LiveUpdateManager 
{
	private static LiveUpdateManager instance;
	public int flags = 0;
	
	private int retries = 0;
	private String lastError = null;
	
	private Context mContext = null;
	
    private com.lanretro.liveupdate.LiveUpdateManager updater;
    
    private LiveUpdateManager()
    {
        this.updater = com.lanretro.liveupdate.LiveUpdateManager.getInstance();
    }
    
    public static synchronized LiveUpdateManager getInstance()
    {
        if (instance == null)
        {
            instance = new LiveUpdateManager();
        }
        return instance;
    }

 
    public final synchronized void start(Context context)
    {
        Log.isLoggable("NortonSpot", Log.DEBUG);
		
		
		// The application context, not the caller's, is kept and given to the update items.
		this.mContext = context.getApplicationContext();
		
		// Each call replaces the equal items and the listener; the engine item is added before the
		// definitions item.
		updater.addSubscriber(new EngineUpdater(mContext));
		updater.addSubscriber(new DefinitionsUpdater(mContext));
		updater.setListener(new ProgressLogger(this));
		
		updater.setRunInBackground(true);
		updater.runUpdate(context);
    }
}
