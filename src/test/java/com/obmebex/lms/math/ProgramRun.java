package com.obmebex.lms.math;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.gdx.jade.JadeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program as Android would, with the stand-ins, and runs it; the program's log goes to
 * the console. System properties: run.seconds (default 5) and run.actions, a list separated by
 * ";" of "tap:x,y", "drag:x0,y0,x1,y1", "back" and "wait:seconds", in screen pixels (y down) of
 * the 1200x800 screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramRun {

    @Test
    public void run() {
        Device device = Device.fresh().start();
        device.host.runFor(Float.parseFloat(System.getProperty("run.seconds", "5")));
        for (String action : System.getProperty("run.actions", "").split(";")) {
            String[] parts = action.trim().split("[:,]");
            if (parts[0].equals("tap")) {
                device.host.tap(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } else if (parts[0].equals("drag")) {
                device.host.drag(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]),
                        Integer.parseInt(parts[4]), 5);
            } else if (parts[0].equals("back")) {
                device.host.back();
            } else if (parts[0].equals("wait")) {
                device.host.runFor(Float.parseFloat(parts[1]));
                continue;
            } else {
                continue;
            }
            Gdx.app.log("ProgramRun", action.trim());
            device.host.runFor(1f);
        }
        JadeGame<?, ?> game = GameNavigator.getInstance().getCurrentGame();
        Gdx.app.log("ProgramRun", "on screen: " + game.getType());
        for (Entity entity : game.getWorld().getRootEntity().getChildren()) {
            if (entity.getVisibility() == Entity.VISIBLE) {
                Gdx.app.log("ProgramRun", "  " + (entity.getName() != null ? entity.getName() : entity.getClass().getSimpleName())
                        + " at " + entity.getCenter());
            }
        }
        device.stop();
    }
}
