/*
 * Runs at most one update session at a time over a list of subscribed UpdateItems, and reports its
 * progress and messages to an optional UpdateListener. runUpdate checks, in order, the schedule
 * setting, the subscriber list, the call state, connectivity and roaming. It then takes the write
 * lock and claims the idle flag, prepares a temp directory, and runs runSession either inline or
 * on a SessionThread. runSession has a LiveUpdateSession fetch each item into the temp directory
 * and installs OK results. Every exit path sets idle back to true, and the next runUpdate needs
 * that to start. scheduleAlarm and the static APK helpers keep their state in the "LiveUpdate"
 * shared preferences.
 */
package com.lanretro.liveupdate;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lanretro.liveupdate.util.UpdateSettings;
import com.lanretro.liveupdate.service.LiveUpdateAlarmReceiver;
import com.lanretro.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LiveUpdateManager {

    /**
     * Default number of days between scheduled runs when no frequency preference has been stored.
     */
    private static int defaultFrequencyDays = 7;
    private final String logTag = "LiveUpdate";
    /**
     * Keys in the "LiveUpdate" preferences file; the static helpers use literal strings with the
     * same values for the trigger and storage keys.
     */
    private final String triggerForNetworkKey = "trigger_for_network";
    private final String scheduleEnabledKey = "schedule_enable_setting";
    private final String scheduleFrequencyKey = "schedule_frequency_setting";
    private final String scheduleRoamingKey = "schedule_roaming_setting";
    private final String scheduleStartTimeKey = "schedule_start_time";
    private final String successUpdateTimeKey = "success_update_time";
    private final String storageApkVersionKey = "storage_apk_version";
    private final String storageApkPathKey = "storage_apk_path";
    private final String storageApkDescriptionKey = "storage_apk_description";
    private final String storageApkNumberKey = "storage_apk_number";
    /**
     * Threshold in megabytes: prepareTempDir needs more than this on the SD card, but at least
     * this much on internal storage.
     */
    private final int minFreeSpaceMb = 20;
    /**
     * When non-null, runSession uses this instead of the "liveupdate" network setting.
     */
    private String customServerUrl = null;
    /**
     * Application context captured when a session starts; the getString helpers return null until
     * it is set.
     */
    private Context mContext = null;
    private UpdateListener listener = null;
	private UpdateError error = new UpdateError();
	/**
	 * Checked after each step of runSession, where a true value ends the session through
	 * finishSession; runUpdate clears it.
	 */
	private boolean cancelled = false;
	private LiveUpdateSession session = null;
	/**
	 * Guarded by writeLock; false while a session owns the manager, and runUpdate refuses to start
	 * another session while it is false.
	 */
	private boolean idle = true;
    private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private Lock writeLock = rwLock.writeLock();
    /**
     * True from the start of a session until runSession's finally block; it gates the failure and
     * session-finished messages.
     */
    private boolean sessionRunning = false;
    /**
     * Eagerly created singleton; every static helper and every trigger goes through this one
     * instance.
     */
    private static LiveUpdateManager instance = new LiveUpdateManager();
    /**
     * When true, a disabled schedule and a roaming mobile network do not stop the update, and the
     * network-trigger flag is left untouched.
     */
    private boolean manualRequest = false;
    /**
     * Applies only to the next session that actually starts, because runUpdate sets it back to
     * true afterwards.
     */
    private boolean runInBackground = true;
    /**
     * Summary text of the most recent runSession; it is cleared when a session begins, so it reads
     * null while a session is running.
     */
    private static String lastResultMessage = null;
    private boolean verifyCertificates = true;
    /**
     * Raw list of UpdateItem; its iteration order is the processing order and decides each item's
     * progress slot.
     */
    private List subscribers = null;
    /**
     * Working directory of the current session, with a trailing separator; it is deleted when the
     * session ends.
     */
    private String tempDir;
    /**
     * Computed SD card temp path, recorded even when internal storage is chosen instead.
     */
    private String sdCardTempDir;

    private LiveUpdateManager()
    {
        subscribers = new ArrayList();
    }

    public static LiveUpdateManager getInstance()
    {
    	return instance;
    }

    public final void addSubscriber(UpdateItem item)
    {
        // An equal subscriber is replaced by the new one
        for (Iterator iterator = subscribers.iterator(); iterator.hasNext();) {
        	UpdateItem existingItem = (UpdateItem) iterator.next();
            if (existingItem.equals(item))
            {
                // Removing and then returning at once avoids a ConcurrentModificationException
                // from the iterator; the replacement moves to the end of the list, which changes
                // its processing order.
                subscribers.remove(existingItem);
                subscribers.add(item);
                return;
            }
        }

        subscribers.add(item);
    }

    /**
     * All callbacks go to this listener; with null, every notify helper does nothing.
     */
    public final void setListener(UpdateListener updateListener)
    {
    	listener = updateListener;
    }

    public final void setRunInBackground(boolean background)
    {
    	runInBackground = background;
    }
    
    /**
     * Set to true by runUpdate before its call and network checks, and again after a connect
     * failure; cleared once a scheduled run passes the network and roaming checks.
     */
    public static boolean isTriggerForNetwork(Context context)
    {
        return context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).getBoolean("trigger_for_network", false);
    }

    private static void setTriggerForNetwork(Context context, boolean trigger)
    {
        // commit writes synchronously, so a following read in the same process already sees the
        // value.
        context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).edit().putBoolean("trigger_for_network", trigger).commit();
    }

    /**
     * clearStorage stores -1 here when the downloaded APK is discarded.
     */
    public static void saveStorageApkVersion(Context context, long version)
    {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).edit();
        editor.putLong("storage_apk_version", version);
        editor.commit();
    }

    /**
     * Only checks that the APK with the fixed file name exists under the stored path; the item
     * argument is not consulted. The stored path is joined without a separator, so it has to end
     * with one.
     */
    public static boolean isApkAvailable(Context context, UpdateItem item)
    {
        boolean available = false;

        LiveUpdateManager.getInstance();
        String pathName = getStorageApkPath(context);
        if (pathName != null) {
        	File file = new File(pathName + "MobileSecurity.apk");
            if (file.exists()) {
                available = true;
            }
        }

        return available;
    }

    /**
     * The archive is parsed through PackageManager, and an unparsable file yields null and counts
     * as unavailable. Example: a versionCode of 42 with minVersionCode 42 is available; 41 is not.
     */
    public static boolean isLatestApkAvailable(Context context, UpdateItem item, long minVersionCode) {
        
    	boolean available = false;
        LiveUpdateManager.getInstance();
        String pathName = getStorageApkPath(context);
        if (pathName != null) {
            String apkPath = pathName + "MobileSecurity.apk";
            
            if ((new File(apkPath)).exists()) {

                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                
                if (packageInfo != null && packageInfo.versionCode >= minVersionCode) {
                    Log.i("LiveUpdate", "the latest apk file is already existed, no need to download from server now ");
                    available = true;
                }
            }
        }
        return available;
    }

    /**
     * clearStorage passes null here, which removes the entry so that getStorageApkPath returns
     * null afterwards.
     */
    public static void saveStorageApkPath(Context context, String path)
    {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).edit();
        editor.putString("storage_apk_path", path);
        editor.commit();
    }

    private static String getStorageApkPath(Context context)
    {
        return context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).getString("storage_apk_path", null);
    }

    /**
     * Example: with the default of 7 days, period is 604800000 ms. With no stored start, the start
     * becomes now + 600000 ms, which falls inside the window, so the alarm fires ten minutes
     * later. With a stored start in the past, an update runs right away and the next start is now
     * + 7 days.
     */
    public final void scheduleAlarm(Context context) {
        
    	long period = AlarmManager.INTERVAL_DAY * context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).getInt(scheduleFrequencyKey, defaultFrequencyDays);
        long currentTime = System.currentTimeMillis();
        long periodEnd = currentTime + period;
        long scheduleTime = context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).getLong(scheduleStartTimeKey, -1L);
        
        if (scheduleTime <= 0L) {
            // First run after install, or after a non-positive stored value: start ten minutes
            // from now.
            scheduleTime = 600000L + currentTime;
        }

        // A missed or out-of-range start time runs the update now and schedules the next one a full period ahead
        if (scheduleTime <= currentTime || scheduleTime >= periodEnd)
        {
            // Called synchronously, so an inline session (runInBackground false) completes before
            // the alarm is set.
            runUpdate(context.getApplicationContext());
            scheduleTime = periodEnd;
        }

        Log.i("LiveUpdate", "Reset LiveUpdate alarm to date:" + (new Date(scheduleTime)).toLocaleString());
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).edit();
        editor.putLong(scheduleStartTimeKey, scheduleTime);
        editor.commit();
        
        Intent intent = new Intent(context, LiveUpdateAlarmReceiver.class);
        // Request code 0 with no flags yields the same PendingIntent each time, so set replaces
        // any alarm armed earlier for this receiver; RTC does not wake a sleeping device.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, scheduleTime, pendingIntent);
    }

    /**
     * Each failed precondition only sets skipSession; a skipped run reports notifyFinished(true)
     * and never takes the lock. The order is: schedule setting, subscribers, call state,
     * connectivity, roaming.
     */
    public final void runUpdate(Context context) {
        
        Log.i("LiveUpdate", "runUpdate()...");
        boolean skipSession = false;
        
        // The schedule counts as enabled when the preference has never been written.
        boolean schedulerUpdate = context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).getBoolean(scheduleEnabledKey, true);
        
        if (!schedulerUpdate && !manualRequest) {
            
	        Log.i("LiveUpdate", "Disable LiveUpdate schedule update");
	        // Before the first session mContext is null, so getString returns null and the
	        // listener receives a null message.
	        notifyMessage(getString(R.string.update_schedule_disabled));
	        skipSession = true;
        }
        
        else if (subscribers.size() == 0) {
            Log.i("LiveUpdate", "no LU subscriber register");
            notifyFailure(getString(R.string.update_no_subscriber));
            skipSession = true;
        }
        
        else {
        
        	if (!manualRequest) {
        		// Set before the call and network checks, so it stays true if the run is skipped
        		// because of either one.
        		setTriggerForNetwork(context, true);
        	}
        
        	// No update while a call is active
        	if (((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getCallState() != TelephonyManager.CALL_STATE_IDLE) {
        		skipSession = true;
        	}
        
        	else {
        
        		// A true value, which is the default, blocks a scheduled update on a roaming
        		// mobile network.
        		boolean roamingSetting = context.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE).getBoolean(scheduleRoamingKey, true);
        		NetworkInfo networkinfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        
        		if (networkinfo == null || !networkinfo.isConnected()) {
            
        			notifyFailure(getString(R.string.update_network_unavailable));
        			skipSession = true;
        		}
        
        		else {
        
        			NetworkInfo currentNetwork = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        			// A null result maps to type -1, which never matches TYPE_MOBILE, so the
        			// roaming block is skipped.
        			int networkType = currentNetwork == null ? -1 : currentNetwork.getType();
        
        			if (networkType == ConnectivityManager.TYPE_MOBILE && roamingSetting && UpdateSettings.isRoaming(context) && !manualRequest) {
        				Log.i("LiveUpdate", "Network is roaming and LiveUpdate under roaming is disabled");
        				notifyFailure(getString(R.string.update_roaming_disabled));
        				skipSession = true;
        			}
        
        			else if (!manualRequest)
        			{
        				setTriggerForNetwork(context, false);
        			}
        		}
        	}
        }
        
        if (skipSession) {
            notifyFinished(true);
        } 
        else {
        
        	// Holding the lock across the idle check and idle = false keeps two callers from both
        	// starting a session.
        	writeLock.lock();
        	
        	if (idle) {
        		
                // Runs while the lock is held; it deletes leftover temp directories, which is safe
                // only because no session is active.
                tempDir = prepareTempDir(context);
                
                if (tempDir != null) {
                    
                	sessionRunning = true;
                    mContext = context.getApplicationContext();
                    cancelled = false;
                    idle = false;
                    // Released before the session runs, so the lock is not held during network
                    // work and the session's closing steps can take it again.
                    writeLock.unlock();
                    Log.i("LiveUpdate", "Starting scheduled LiveUpdate session at " + new Date());
                    
                    if (runInBackground) {
                       
                    	(new SessionThread(this)).start();
                    } 
                    else {
                        
                    	// Inline mode blocks the caller until the whole session, including
                    	// cleanup, has finished.
                    	runSession();
                    }
                    
                    runInBackground = true;
                }
                else {
                
                	// Without a temp directory nothing starts: idle stays true and the listener
                	// gets no finished callback.
                	writeLock.unlock();
                }
    		
            } else {
            
            	// Another session owns the manager; this call only clears the cancelled flag and
            	// returns without notifying the listener.
            	cancelled = false;
            	writeLock.unlock();
            	Log.i("LiveUpdate", "Schedule update aborted:another LiveUpdate instance is running...");
            }
        }
    }

    /**
     * Cancellation exit: deletes the temp directory, reports finished(false) and frees idle, all
     * under the lock. The cancelled message is sent after the unlock.
     */
    private void finishSession() {
        
    	writeLock.lock();
        deleteRecursively(tempDir);
        notifyFinished(false);
        idle = true;
        writeLock.unlock();
        notifyMessage(getString(R.string.update_cancelled));
    }
    
    
    /**
     * Expects runUpdate to have set mContext and tempDir and cleared idle. Progress reaches 10 at
     * the start, and the remaining 90 is split evenly across subscribers. Each item spends 4/5 of
     * its slot on session.update and the rest after install. Example: 3 subscribers give
     * perComponent 30, so item index 1 starts at 40, uses a scale of 24, reaches 64 after update
     * and 70 when done.
     */
    final void runSession() {

    	String message = null;
    	
        int totalItems = 0, updateItems = 0, successAppliedCount = 0, errorAppliedCount = 0, index;
        int progress = 0;
    	
    	// Cleared so that readers do not see the previous session's result while this one runs.
    	lastResultMessage = null;
        
        String server = null;
        
    	if (customServerUrl != null) {
            server = customServerUrl;
        } 
        else {
            
        	// Falls back to the "liveupdate" network setting, with the given default.
        	server = NetworkUtil.getSetting("liveupdate", "http://liveupdate.acme.example/");
        }
        
        if (server != null) {
            
        	session = new LiveUpdateSession(mContext, verifyCertificates);
            session.setProgressListener(listener);
           
            // Makes sure the server URL ends with a slash before it is passed to session.update.
            if (!server.endsWith("/")) {
               server = server + "/";
            }
            
         
            
        	try {
        		 
            	totalItems = subscribers.size();
                
                if (cancelled){
                	
                	finishSession();
                	return;
                }
                
                setProgress(10);
                
                // Integer division, and runUpdate guarantees at least one subscriber. Example: 7
                // subscribers give 12 each, so the last item ends at 94 before the final report of
                // 100.
                int perComponent = 90 / totalItems;
                index = -1;
                
                for (Iterator iterator = subscribers.iterator(); iterator.hasNext();) {
           
                	UpdateItem item = (UpdateItem)iterator.next();
                    
                    // index also counts disabled items, so a disabled item leaves its progress
                    // slot unused.
                    index++;
                    String name = item.getName();
                    
                    if (!item.isEnabled()) {
                    	continue;
                    }
                      
                    String desc = item.getDescription();
                    progress = index * perComponent + 10;
                    session.setProgressBase(progress);
                    session.setProgressScale(perComponent * 4 / 5);
                        
                    // Downloads into tempDir; the returned result decides whether the item is
                    // installed, skipped, or ends the session.
                    UpdateResult eesresult = session.update(item, server, tempDir);
                            
                    if (cancelled) {
                                
                    	finishSession();
                        return;
                    }
                            
                            
                    // Read right after update, because install needs the sequence number of this
                    // item.
                    Long newSeqNum = session.getSequenceNumber();
                    setProgress(progress + perComponent * 4 / 5);
                    
                    // Any other result aborts the whole session
                    if (eesresult == UpdateResult.OK || eesresult == UpdateResult.EES_CONNECT_FAILURE || eesresult == UpdateResult.EES_NO_UPDATE || eesresult == UpdateResult.EES_TRI_FILE_NOT_FOUND || eesresult == UpdateResult.EES_INVALID_TRI_FILE || eesresult == UpdateResult.EES_CONTENT_FILE_NOT_FOUND || eesresult == UpdateResult.EES_UNZIP_READ_FAILURE || eesresult == UpdateResult.EES_UNABLE_TO_UNZIP_TRI_FILE || eesresult == UpdateResult.EES_UNTRUSTED_TRI || eesresult == UpdateResult.EES_UNTRUSTED_GUARD || eesresult == UpdateResult.EES_UNTRUSTED_PACKAGE) {
                            
                            	
                        switch (eesresult) {
                        case EES_CONNECT_FAILURE:
                                	
                        	// A connect failure ends the whole session and the remaining items are
                        	// not processed. Returning from inside the try still runs the finally
                        	// block, but skips the temp-directory deletion below, so idle is reset
                        	// here.
                        	message = mContext.getString(R.string.update_connect_failed_status);
                            reportProgress(0, message);
                            lastResultMessage = getString(R.string.update_connect_failed);
                            notifyFailure(lastResultMessage);
                            notifyFinished(true);
                            writeLock.lock();
                            idle = true;
                            writeLock.unlock();
                                    
                            if (!manualRequest) {
                                // Scheduled runs set the network-trigger flag again after a
                                // connect failure.
                                setTriggerForNetwork(mContext, true);
                            }
                                    
                            Log.i("LiveUpdate", "Failed to connect to server.");
                            return;

                        case EES_NO_UPDATE:
                                	
                            Log.i("LiveUpdate", name + " is already up to date!");
                            notifyMessage(getString(R.string.update_up_to_date, new Object[] {
                                name
                            }));
                            break;

                        case OK:
                                	
                        	updateItems++;
                        	
                            try{
                                
                                		
                                // A null sequence number throws when unboxed, and the catch below
                                // counts that as an apply error.
                                boolean installed = item.install(mContext, name, newSeqNum.longValue(), tempDir);
                                
                                if (installed) {
                                		
                                	Log.i("LiveUpdate", name + " apply patch successfully. New sequence No: " + newSeqNum);
                                	successAppliedCount++;
                                	notifyMessage(getString(R.string.update_apply_succeeded, new Object[] {
                                	desc, newSeqNum
                                	}));
                                } 
                                else { 
                                			
                                	Log.i("LiveUpdate", "Failed to apply path for " + name);
                                	notifyFailure(getString(R.string.update_apply_failed, new Object[] {
                                	desc
                                	}));
                                	errorAppliedCount++;
                                }
                            }
                            catch(Exception e) {
                                		
                                // An install exception counts as an error, but processing
                                // continues with the next item.
                                Log.e("LiveUpdate", "Exception occurs duaring applying patch for " + name);
                                errorAppliedCount++;
                                e.printStackTrace();
                                message = e.getMessage();
                                notifyFailure(getString(R.string.update_apply_error, new Object[] {
                                desc, message
                                }));
                            }
                            break;
                                
                        // The other accepted results (missing files, unzip and trust errors) are
                        // only logged; the item is skipped and the session continues.
                        default:
                                	
                            Log.i("LiveUpdate", "Error while processing " + name + ":" + eesresult);
                            break;
                                
                        }
                                
                        setProgress(progress + perComponent);
                                
                        if (cancelled) {
                                	
                            finishSession();
                            return;
                        }
                        continue;
                    }
                            
                    else {
                            
                        // Carries the session's error message to the outer catch, which skips all
                        // remaining items.
                        throw new UpdateException(session.getErrorMessage());
                    }
                }
                
                String completeMessage = mContext.getString(R.string.update_complete);
                String summaryMessage = mContext.getString(R.string.update_summary, new Object[] {
                	Integer.valueOf(updateItems), Integer.valueOf(successAppliedCount)
                });
                reportProgress(100, completeMessage);
                
                // The success time is recorded only when no install failed; items skipped for
                // download or trust errors do not prevent it.
                if(errorAppliedCount == 0) {
                	
                	long currentTime = System.currentTimeMillis();
                	SharedPreferences settings = mContext.getSharedPreferences("LiveUpdate", Context.MODE_PRIVATE);
                	SharedPreferences.Editor editor = settings.edit();
                	editor.putLong(successUpdateTimeKey, currentTime);
                	editor.commit();
                }
                
                // updateItems counts OK results, including those whose install then failed.
                if(updateItems == 0) {
                	
                	lastResultMessage = getString(R.string.update_nothing_updated);
                }else {
                	
                	lastResultMessage = summaryMessage;
                }
            }
        	
        	catch (Exception e) {
            
        		// Catches UpdateException and any other exception, and reports a generic session
        		// error.
        		lastResultMessage = mContext.getString(R.string.update_session_error);
            
        		if (listener != null)
        		{
            			listener.onProgress(0, lastResultMessage);
        		}
            
        		if (sessionRunning) {
            			notifyFailure(lastResultMessage);
        		}
            
        		e.printStackTrace();
        	} 
        	
        	finally {
        	
        		// Runs on every exit from the try, including the early returns for cancellation
        		// and connect failure.
        		if (sessionRunning) {
        			notifyMessage(getString(R.string.update_session_finished));
        		}
        	
        		session = null;
        		sessionRunning = false;
        	}
        
        	// Normal exit: the temp directory is removed and notifyFinished(true) is sent even
        	// after a caught error.
        	deleteRecursively(tempDir);
        	notifyFinished(true);
        	writeLock.lock();
        	idle = true;
        	writeLock.unlock();
        }
    }


    /**
     * Deletes the stored download directory, then resets the version to -1 and the path to null.
     */
    public static void clearStorage(Context context)
    {
        String path = getStorageApkPath(context);
        
        if (path != null) {
        	deleteRecursively(path);
        }
        
        saveStorageApkVersion(context, -1L);
        saveStorageApkPath(context, null);
    }


    // Uses the SD card when it has more than 20 MB free, otherwise the private files directory
    private String prepareTempDir(Context context)
    {
        // Returns null when neither location can be used, and runUpdate then starts nothing.
        String tempPath;
        long freeMb;
        String path;
        tempPath = null;
        freeMb = 0L;
        // Holds a per-package subfolder under the shared temp folder on external storage.
        path = Environment.getExternalStorageDirectory() + File.separator + "acme_update_temp" + File.separator + context.getPackageName() + File.separator;
        sdCardTempDir = path;
        
        String state = Environment.getExternalStorageState();
        
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
        
        	Log.w("LiveUpdate", "SD card have not been mounted!");
        }
        
        else if(state.endsWith(Environment.MEDIA_MOUNTED_READ_ONLY)) {
        
        	Log.w("LiveUpdate", "SD card read only!");
        }
        
        else{
	        
        	File externalDir = Environment.getExternalStorageDirectory();
	        
        	File file = new File(externalDir.getPath());
			StatFs statfs = new StatFs(file.getPath());
			long blockSize = statfs.getBlockSize();
			long availableBlocks = statfs.getAvailableBlocks();
			// Example: a block size of 4096 with 10000 free blocks gives 40960000 bytes, which is
			// 39 MB after integer division.
			freeMb = (blockSize * availableBlocks) / 1024L / 1024L;
        }
       
     
        // When the card is not mounted, freeMb stays 0, so the internal-storage branch is taken.
        if(freeMb > minFreeSpaceMb) {
    		
        	File sdCardDir = new File(path);
        	
        	// A leftover SD directory means a stale earlier session; both the SD folder and the
        	// internal temp folder are cleared before the SD folder is recreated.
        	if(sdCardDir.exists()) {
    			
        		path = Environment.getExternalStorageDirectory() + File.separator + "acme_update_temp" + File.separator + context.getPackageName() + File.separator;
        		
        		deleteRecursively(path);
        		
    			String filesPath = context.getFilesDir().getAbsoluteFile().toString();
    			
    			path = filesPath + File.separator + "acme_update_temp" + File.separator;
    		
    			deleteRecursively(path);
    		}
    		
    		// mkdirs creates any missing parent folders; the check below catches failure.
    		sdCardDir.mkdirs();
    		
    		if(!sdCardDir.exists()) {
    			
    			Log.e("LiveUpdate", "create SD-Card LiveUpdate temp folder failed!");
    			tempPath = null;
    		} 
    		else {
    			// sdCardTempDir ends with a separator, so callers can append file names directly.
    			tempPath = sdCardTempDir;
    		}
        } 
        
        else {
        	
        	Log.i("LiveUpdate", "External SD-Card not have enough space !");
			
        	File dataDir = Environment.getDataDirectory();
			File file = new File(dataDir.getPath());
			StatFs statfs = new StatFs(file.getPath());
			long blockSize = statfs.getBlockSize();
			long availableBlocks = statfs.getAvailableBlocks();
			freeMb = (blockSize * availableBlocks) / 1024L / 1024L;
			
	        // Internal storage accepts exactly 20 MB free, while the SD card needs more than 20
	        // MB.
	        if(freeMb < minFreeSpaceMb) {
	            
	        	Log.w("LiveUpdate", "Device not have enough internal space !");
	        }
	        
	        else {
	        
	        	String filesPath = context.getFilesDir().getAbsoluteFile().toString();
	        	
	        	String privatePath = filesPath + File.separator + "acme_update_temp" + File.separator;
	        	File privateDir = new File(privatePath);
	        	
	        	if(!privateDir.exists()) {
	        		
	        		privateDir.mkdirs(); 
	        	}
	        	
	        	if(!privateDir.exists()) {
	        		
	        		Log.e("LiveUpdate", "create private LiveUpdate temp folder failed!");
	        	}
	        	
	        	else {
	        		
	        		try {
	        			
	        			Runtime runtime = Runtime.getRuntime();
	        			// Mode 711 gives the owner full access and lets others only traverse the
	        			// folder; the process is started without waiting for it or checking its
	        			// exit status.
	        			String executionString = "chmod 711 " + privatePath;
	        			runtime.exec(executionString);
	        		}
	        		
	        		catch(IOException ioexception) {
	        			
	        			Log.e("LiveUpdate", "Error to change permission " + privatePath, ioexception);
	        		}
	        	
	        		// The private path is returned even when the chmod command could not be
	        		// started.
	        		tempPath = privatePath;
	        	}
	        }
        }
        
        return tempPath;
    }
        

    /**
     * Depth-first: children are deleted before their directory so that it is empty by then. A null
     * path or a missing file is ignored, failed deletes go unreported, and a null listFiles result
     * leaves the directory in place.
     */
    private static void deleteRecursively(String pathNameToBeDeleted)
    {
        if(pathNameToBeDeleted != null) {
        	
        	File f = new File(pathNameToBeDeleted);
        	
        	if(f.exists()) {
        		
        		if(f.isDirectory()) {
        			
        			File files[] = f.listFiles();
        			
        		    if(files == null) {
        		    	return;
        		    }
        		    	
        		    // All child paths are collected before any recursion starts.
        		    String listFilesPathArray[] = new String[files.length];
        		    	
        		    for(int i = 0; i < files.length; i++) {
        		        	
        		        listFilesPathArray[i] = files[i].getAbsolutePath();
        		    }

        		    for(int i = 0; i < listFilesPathArray.length; i++) {
        		        	
        		        deleteRecursively(listFilesPathArray[i]);
        		    }
        		}
        		
        		 f.delete();
        	}
        }
    }

       
    /**
     * Sends a progress value with a null message, so the listener updates only the percentage.
     */
    private void setProgress(int progress)
    {
        if(listener != null) {
        
        	listener.onProgress(progress, null);
        }
    }

    private void reportProgress(int progress, String message)
    {
        if (listener != null) {
        
        	listener.onProgress(progress, message);
        }
    }

    private void notifyFinished(boolean updateApplied)
    {
        if (listener != null) {
        
        	listener.onFinished(updateApplied);
        }
    }

    private void notifyFailure(String message)
    {
        if (listener != null) {
        
        	listener.onFailure(message);
        }
    }

    private void notifyMessage(String message)
    {
        if (listener != null) {
        
        	listener.onMessage(message);
        }
    }

    /**
     * Returns null while mContext is unset, that is, before the first session has started.
     */
    private String getString(int resId)
    {
        String text = null;
        if(mContext != null) {
        
        	text = mContext.getString(resId);
        }
       
        return text;
    }

    private String getString(int resId, Object formatArgs[])
    {
        String text = null;
        if (mContext != null)
        
        	text = mContext.getString(resId, formatArgs);
        
        return text;
    }
}
