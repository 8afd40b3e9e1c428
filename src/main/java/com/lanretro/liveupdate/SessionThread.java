/*
 * Runs LiveUpdateManager.runSession on its own thread, so runUpdate returns immediately.
 */
package com.lanretro.liveupdate;

class SessionThread extends Thread
{

    SessionThread(LiveUpdateManager liveUpdateManager)
    {
    	manager = liveUpdateManager;
    }

    @Override
    public void run()
    {
        manager.runSession();
    }

    final LiveUpdateManager manager;
}
