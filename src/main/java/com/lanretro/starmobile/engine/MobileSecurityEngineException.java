/*
 * The scan engine's API, which the engine's jar brings at run time. The engine is outside code
 * that cannot be had: this is written from its callers in the app (DynamicEngineLoader, ScanEngine)
 * so that the app compiles against it; stubs/java holds a stand-in engine that throws it too.
 */
package com.lanretro.starmobile.engine;

/**
 * The exception is checked, so callers of engine methods that throw it must catch or declare it.
 */
public class MobileSecurityEngineException extends Exception {

    /**
     * As with Exception(Throwable), the message becomes the cause's toString when the cause is
     * non-null.
     */
    public MobileSecurityEngineException(Throwable cause, int errorCode) {
        super(cause);
    }

    public MobileSecurityEngineException(String message, int errorCode) {
        super(message);
    }

    public MobileSecurityEngineException(String message, Throwable cause, int errorCode) {
        super(message, cause);
    }
}
