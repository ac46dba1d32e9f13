/*
 * Base game for the math lessons. The constructor sets mode 1 and registers an event listener that
 * hides the world's panel and shows the finish dialog. finish() turns the world's correct and
 * incorrect weights into a percentage and submits it as the score.
 */
package com.obmebex.lms.math;

import com.badlogic.gdx.utils.TimeUtils;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameEvent;
import com.obmebex.gdx.game.GameEventListener;
import com.obmebex.lib.gdx.core.rad.RadGame;
import com.obmebex.lms.math.data.ScoreCalculator;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

public abstract class BaseMathGame<U extends BaseMathWorld, V extends BaseMathAsset> extends RadGame<U, V> {

	private long lastLockdownTime;
	
	public static final long DURATION_EVENT_LOCKDOWN = 5000l;
	
	public BaseMathGame() {

		setMode(1);

		// repeated events within the lockdown duration are ignored
		addEventListener(new GameEventListener() {
			@Override
			public void onEvent(GameEvent event, Object param) {
				// lastLockdownTime starts at 0, so the first event always passes. After an event
				// is handled at time t, events before t+5000 ms are ignored: one at t+3000 is
				// dropped, and one at t+6000 shows the dialog again.
				long elapsedTime = TimeUtils.timeSinceMillis(lastLockdownTime);

				if (elapsedTime > DURATION_EVENT_LOCKDOWN) {

					lastLockdownTime = TimeUtils.millis();

					((BaseMathWorld) getWorld()).getPanel().setVisibility(Entity.INVISIBLE);
					
					UiDialogFinishGame.getInstance().show();
					
				}

			}
		});
	}

	@Override
	public String getName() {
		return "math";
	}

	@Override
	public void finish() {
		
		super.submitScore(Float.valueOf(ScoreCalculator.getPercent(((BaseMathWorld) getWorld()).getCorrectWeight(), ((BaseMathWorld) getWorld()).getIncorrectWeight())));
		
	}
}
