/*
 * Stand-in for the outside scan engine (the real engine jar cannot be had): the entry point class
 * that DynamicEngineLoader looks up by name, and the engine's factory. Built into
 * src/main/assets/engine/MobileSecurityEngine.jar by stubs/engine/build-jar.sh; it is also on the
 * test class path, since under Robolectric a DexClassLoader cannot define classes from a jar.
 */
package com.lanretro.starmobile.engine;

import android.content.Context;

public class MobileSecurityEngineEntryPoint implements MobileSecurityEngineFactory {

    public static MobileSecurityEngineFactory getEngineFactory(Context context) {
        return new MobileSecurityEngineEntryPoint();
    }

    @Override
    public MobileSecurityScanner createScanner() {
        return new StandInScanner();
    }
}
