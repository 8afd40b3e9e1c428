/*
 * The scan engine's API, which the engine's jar brings at run time. The engine is outside code
 * that cannot be had: this is written from its callers in the app (ScanEngine) so that the app
 * compiles against it; stubs/java holds a stand-in engine that implements it.
 */
package com.lanretro.starmobile.engine;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Everything is keyed by plain int numbers with Object values, so callers cast results themselves.
 */
public interface MobileSecurityScanner {

    /** 2: the engine's sequence number (Integer); 3: the loaded definitions' sequence (Long). */
    Object getProperty(int property);

    /**
     * Setting numbers and their value types belong to the engine, and nothing here checks them.
     */
    void setSetting(int setting, Object value);

    /** Loads the definitions held in the given directory. */
    void loadDefinitions(File directory) throws MobileSecurityEngineException;

    /**
     * Scans the file that the parameter map names and returns one match Map per finding: 2 name,
     * 3 type, 5 modules (each a Map with 1 score and 2 name), 6 score.
     */
    List malwareScanFile(Map parameters) throws MobileSecurityEngineException;
}
