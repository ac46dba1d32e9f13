/*
 * Runs the end-of-game dialog. onStart dims the screen and slides and spins in the next, repeat
 * and home buttons; when that animation completes, it enables them and saves the finished game's
 * score as progress. The buttons then move to the next game if its bundle is available, relaunch
 * the current game, or return home. init must run before onStart, because onStart uses the buttons
 * that init looks up, and draw reads dimOverlay, which onStart creates.
 */
package com.obmebex.lms.math.ui.dialog.finish;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lib.gdx.core.bundle.BundleManager;
import com.obmebex.lib.gdx.core.dialog.DialogAsset;
import com.obmebex.lms.math.BaseMathGame;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.MathMessages;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.data.ScoreCalculator;
import com.obmebex.lms.math.session.GameManager;
import com.obmebex.lms.math.ui.dialog.BaseDialogWorld;

import app.common.core.plugin.AppPlugins;
import app.plugin.Plugins;
import app.plugin.ServerClient;
import com.obmebex.gdx.input.ClickListener;
import com.obmebex.gdx.tween.FloatTweenable;

/**
 * World class for the finish dialog
 */
public class UiDialogFinishWorld extends BaseDialogWorld {

	public static final float DIM_DURATION = 1.0f;
	public static final float DIM_MAX = 0.8f;
	/**
	 * Each button starts this far left of its layout x and is tweened back to it.
	 */
	static final float SLIDE_DISTANCE = 800;
	static final float SLIDE_ALPHA_MIN = 0.8f;
	static final float BUTTON_SCALE_X = 0.80f;
	static final float BUTTON_SCALE_Y = 0.3f;
	static final float OFF_SCREEN_Y = 1440;

	public FloatTweenable dimOverlay;
	public ButtonEntity nextButton;
	public ButtonEntity repeatButton;
	public ButtonEntity homeButton;

	private BundleManager bundleStore;

	public UiDialogFinishWorld(DialogAsset asset) {
		super(asset);
	}

	@Override
	public void init() {
		super.init();

		bundleStore = new BundleManager(AppPlugins.preferences.get("math"));

		preloadSound("button_2");
		preloadSound("star_5");

		nextButton = (ButtonEntity) getEntity("next");
		nextButton.setPressEffect(BUTTON_SCALE_X, BUTTON_SCALE_Y);
		nextButton.addListener(new ClickListener() {

			@Override
			public void onClick(Entity aEntity) {
				onNextClicked();
			}

		});

		// When GameManager reports no next game, the next button is hidden rather than removed,
		// and it still has the click listener above.
		if (GameManager.getInstance().hasNextGame()) {
			nextButton.setVisibility(Entity.VISIBLE);
		}
		else {
			nextButton.setVisibility(Entity.INVISIBLE);
		}

		repeatButton = (ButtonEntity) getEntity("repeat");
		repeatButton.setPressEffect(BUTTON_SCALE_X, BUTTON_SCALE_Y);
		repeatButton.addListener(new ClickListener() {

			@Override
			public void onClick(Entity aEntity) {
				onRepeatClicked();
			}
		});
		homeButton = (ButtonEntity) getEntity("home");
		homeButton.setPressEffect(BUTTON_SCALE_X, BUTTON_SCALE_Y);
		homeButton.addListener(new ClickListener() {

			@Override
			public void onClick(Entity aEntity) {
				onHomeClicked();
			}
		});

	}

	@Override
	public void onStart() {
		startGame();
		playSound("swoosh", 1.0f);

		// The buttons stay disabled until the intro timeline completes, so no click can dismiss
		// the dialog mid-animation.
		repeatButton.setEnabled(false);
		nextButton.setEnabled(false);
		homeButton.setEnabled(false);

		dimOverlay = new FloatTweenable(0.0f);
		// dimOverlay starts at 0 and is tweened toward DIM_MAX over DIM_DURATION seconds, and draw
		// uses its value as the overlay's alpha.
		Tween.to(dimOverlay, 1, DIM_DURATION).target(DIM_MAX).start(getTweenManager());

		// Each slide target is computed after this shift, so getX() + SLIDE_DISTANCE equals the
		// button's original x. For example, a button at x = 500 starts at -300 and ends at 500.
		repeatButton.setX(repeatButton.getX() - SLIDE_DISTANCE);
		nextButton.setX(nextButton.getX() - SLIDE_DISTANCE);
		homeButton.setX(homeButton.getX() - SLIDE_DISTANCE);

		Quad easing = Quad.OUT;
		// All six tweens use SLIDE_ALPHA_MIN (0.8) as their duration and Quad.OUT as their easing,
		// so the slide and the rotation to OFF_SCREEN_Y (1440) end together.
		Timeline timeline = Timeline.createParallel();
		timeline.push(Tween.to(nextButton, EntityAccessor.X, SLIDE_ALPHA_MIN).target(nextButton.getX() + SLIDE_DISTANCE)
						.ease(easing));
		timeline.push(Tween.to(repeatButton, EntityAccessor.X, SLIDE_ALPHA_MIN).target(repeatButton.getX() + SLIDE_DISTANCE)
				.ease(easing));

		timeline.push(Tween.to(homeButton, EntityAccessor.X, SLIDE_ALPHA_MIN).target(homeButton.getX() + SLIDE_DISTANCE)
				.ease(easing));

		timeline.push(Tween.to(nextButton, EntityAccessor.ROTATION, SLIDE_ALPHA_MIN).target(OFF_SCREEN_Y)
						.ease(easing));
		timeline.push(Tween.to(repeatButton, EntityAccessor.ROTATION, SLIDE_ALPHA_MIN).target(OFF_SCREEN_Y)
				.ease(easing));
		timeline.push(Tween.to(homeButton, EntityAccessor.ROTATION, SLIDE_ALPHA_MIN).target(OFF_SCREEN_Y)
				.ease(easing));
		timeline.start(getTweenManager());

		// This callback runs when the parallel timeline completes, which is the tween engine's
		// default trigger for a callback.
		timeline.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				repeatButton.setEnabled(true);
				nextButton.setEnabled(true);
				homeButton.setEnabled(true);
				JadeGame game = (BaseMathGame) GameNavigator.getInstance().getCurrentGame();
				if (game != null) {
					BaseMathWorld world = (BaseMathWorld) game.getWorld();
					// The percent is cast to int, so 87.5 is stored as 87 under the current game's
					// index before being saved. Nothing is saved when there is no current game.
					float percent = ScoreCalculator.getPercent(world.getCorrectWeight(), world.getIncorrectWeight());
					DataManager.getInstance().getProgressData()
							.setProgress(Integer.valueOf(GameManager.getInstance().getCurrentIndex()), Integer.valueOf((int) percent));
					DataManager.getInstance().saveProgress();
				}
			}
		});
	}

	private void onNextClicked() {
		playSound("button_2");
		// If the next bundle is not available, the message shown depends on whether the bundle is
		// disabled (2001) or locked (2002). When the bundle is enabled and unlocked but still
		// unavailable, the click only plays the sound.
		int nextIndex = GameManager.getInstance().getCurrentIndex() + 1;
		if (bundleStore.isAvailable("bundle", String.valueOf(nextIndex))) {
			dialogGame.dismiss();
			GameManager.getInstance().nextGame();
		} else if (!bundleStore.isEnabled("bundle")) {
			showBundleDialog(MathMessages.getInstance().getMessage(Integer.valueOf(2001)));
		} else if (!bundleStore.isUnlocked("bundle")) {
			showBundleDialog(MathMessages.getInstance().getMessage(Integer.valueOf(2002)));
		}
	}

	private void onRepeatClicked() {
		playSound("button_2");
		dialogGame.dismiss();
		GameManager.getInstance().launchCurrentGame();
	}

	private void onHomeClicked() {
		playSound("button_2");
		dialogGame.dismiss();
		GameNavigator.getInstance().returnHome();
	}

	private void showBundleDialog(String message) {
		// onDone dismisses this dialog and returns home. onCancel does nothing, leaving the finish
		// dialog open with its buttons still enabled.
		Plugins.get(ServerClient.class).authenticate(
				MathMessages.getInstance().getMessage(Integer.valueOf(1001)),
				message,
				MathMessages.getInstance().getMessage(Integer.valueOf(1002)),
				MathMessages.getInstance().getMessage(Integer.valueOf(1003)),
				new ServerClient.VoidCallback() {

					@Override
					public void onDone() {
						dialogGame.dismiss();
						GameNavigator.getInstance().returnHome();
					}

					@Override
					public void onCancel() {
					}
				});

	}

	@Override
	public void draw(Batch batch) {
		// The overlay is drawn before super.draw, so the buttons appear on top of the dimmed
		// screen.
		if (dimOverlay.value > 0.0f) {
			// The sprite batch is ended because it and the ShapeRenderer cannot draw at the same
			// time. Blending is enabled so that the alpha from dimOverlay takes effect.
			batch.end();
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			ShapeRenderer renderer = getShapeRenderer();
			renderer.begin(ShapeRenderer.ShapeType.Filled);
			renderer.setColor(new Color(0, 0, 0, dimOverlay.value));
			renderer.rect(0, 0, getWidth(), getHeight());
			renderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			batch.begin(); // restart the batch that was ended before drawing the shapes
		}

		super.draw(batch);
	}
}
