/*
 * Provides one lazily created, synchronized shared instance; the class holds no other state.
 */
package com.lanretro.android.spot.scan;

public class EngineSingleton
{
    private static EngineSingleton instance;
    
    public static synchronized EngineSingleton getInstance()
    {
       if (instance == null)
       {
          instance = new EngineSingleton();
       }
       return instance;
    }

}
