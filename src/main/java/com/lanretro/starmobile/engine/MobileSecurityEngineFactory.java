/*
 * The scan engine's API, which the engine's jar brings at run time. The engine is outside code
 * that cannot be had: this is written from its callers in the app (DynamicEngineLoader, ScanEngine)
 * so that the app compiles against it; stubs/java holds a stand-in engine that implements it.
 */
package com.lanretro.starmobile.engine;

/**
 * The engine's entry object has one method, and a failed creation is reported by throwing
 * MobileSecurityEngineException.
 */
public interface MobileSecurityEngineFactory {

    MobileSecurityScanner createScanner() throws MobileSecurityEngineException;
}
