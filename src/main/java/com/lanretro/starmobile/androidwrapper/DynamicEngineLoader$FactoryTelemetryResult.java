/*
 * Pairs a loaded engine factory with the telemetry map of the load that produced it;
 * DynamicEngineLoader fills it from a LoaderResult whose map holds the hangs, attempts and
 * waitMillis arguments under keys 1 to 3.
 */
package com.lanretro.starmobile.androidwrapper;

import com.lanretro.starmobile.engine.MobileSecurityEngineFactory;

import java.util.Map;

/**
 * The returned telemetry data maps Integer keys to values:<br>
 * &nbsp; 1 -> int <br>
 * &nbsp; 2 -> int <br>
 * &nbsp; 3 -> long <br>
 */
public class DynamicEngineLoader$FactoryTelemetryResult {

    private MobileSecurityEngineFactory engineFactory;
    private Map telemetryData;

    public DynamicEngineLoader$FactoryTelemetryResult(MobileSecurityEngineFactory factory,
            Map data) {
        this.engineFactory = factory;
        this.telemetryData = data;
    }

    public MobileSecurityEngineFactory getEngineFactory() {
        return this.engineFactory;
    }

    public Map getTelemetryData() {
        return this.telemetryData;
    }
}
