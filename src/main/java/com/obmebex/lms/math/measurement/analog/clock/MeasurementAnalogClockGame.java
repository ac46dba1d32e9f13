/*
 * Game entry for the clock exercise, binding the clock world and asset types and reporting
 * AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.measurement.analog.clock;

import com.obmebex.lms.math.BaseMathGame;

public class MeasurementAnalogClockGame extends BaseMathGame<MeasurementAnalogClockWorld, MeasurementAnalogClockAsset> {

    private static MeasurementAnalogClockGame instance;

    public static MeasurementAnalogClockGame getInstance() {
        return (instance != null) ? instance : (instance = new MeasurementAnalogClockGame());
    }

    /**
     * Replaces the shared instance, so entities created afterwards read their world from this new
     * one.
     */
    public static MeasurementAnalogClockGame newInstance() {
        instance = new MeasurementAnalogClockGame();
        return instance;
    }
    
    @Override
    public String getType() {
        return AssetInfo.TYPE;
    }
}
