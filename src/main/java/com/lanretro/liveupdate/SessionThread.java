package com.lanretro.liveupdate;

class SessionThread extends Thread
{

    SessionThread(LiveUpdateManager liveupdatemanager)
    {
    	manager = liveupdatemanager;
    }

    @Override
    public void run()
    {
        manager.runSession();
    }

    final LiveUpdateManager manager;
}
