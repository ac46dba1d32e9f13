package stubs.gdx;

import com.badlogic.gdx.utils.TimeUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's clock as libGDX reads it (a Robolectric shadow of {@link TimeUtils}):
 * it runs with the frames {@link GdxHost} steps, as the program's frame time does, not with the
 * machine's clock.
 */
@Implements(TimeUtils.class)
public class ShadowTimeUtils {
    @Implementation
    public static long nanoTime() {
        return GdxHost.clockNanos;
    }

    @Implementation
    public static long millis() {
        return GdxHost.clockNanos / 1000000L;
    }
}
