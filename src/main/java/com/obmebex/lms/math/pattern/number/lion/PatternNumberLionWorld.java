package com.obmebex.lms.math.pattern.number.lion;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer.Task;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.number.lion.entity.PatternNumberLionEntity;

import java.util.Random;

public class PatternNumberLionWorld extends BaseMathWorld {

	public static final int NUMBERS = 5;
	/**
	 * One angle per number light, applied as its rotation; keep in step with the AssetInfo
	 * entries.
	 */
	public static final int[] NUMBER_ANGLE = { 334, 0, 36, 12, 322 };
	public static final int GONGS = 3;
	/**
	 * The color chosen here goes to both the treasure egg and initEggAndYangyang.
	 */
	public static final String[] EGG_COLOR = { "purple", "red", "yellow" };
	public static final int RADIUS = 70;

	public SpineAnimationEntity[] numberEntities = new SpineAnimationEntity[NUMBERS];
	public SpineAnimationEntity[] gongSpines = new SpineAnimationEntity[GONGS];
	public PatternNumberLionEntity[] gongEntities = new PatternNumberLionEntity[GONGS];

	public SpineAnimationEntity effectEntity;
	public SpineAnimationEntity lampEntity;
	public SpineAnimationEntity signEntity;
	public SpineAnimationEntity treasureEntity;
	public SpineAnimationEntity lionEntity;

	public Vector2 gongInitPos = new Vector2();
	public Vector2 gongSizeVec = new Vector2();
	public Vector2 gongCenterPos = new Vector2();

	/**
	 * These use the inner frame-count Timer below, not libGDX's Timer.
	 */
	public Timer lightTimer;
	public Timer lionIdleTimer;
	
	public Random random = new Random();

	public int[] numberValues = new int[NUMBERS];
	public int firstActiveIndex;

	public PatternNumberLionWorld(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void init() {
		super.init();
		/**
		 * 1.点亮数字灯, 设置所有数字灯default active
		 * 2.设置锣位置
		 */
		firstActiveIndex = 0;
		lightTimer = new Timer();
		lionIdleTimer = new Timer();
		int color = 0;

		lionEntity = (SpineAnimationEntity) getEntity("lion");
		lionEntity.setAnimation("idle", false);
		lionIdleTimer.setEnabled(true);

		treasureEntity = (SpineAnimationEntity) getEntity("treasure");
		color = random.nextInt(EGG_COLOR.length);
		treasureEntity.setAttachment("egg", "egg_" + EGG_COLOR[color]);
		treasureEntity.setAnimation("animation", false);
		initEggAndYangyang(color);

		lampEntity = (SpineAnimationEntity) getEntity("lamp");
		lampEntity.setAnimation("animation", true);
		lampEntity.play();

		gongInitPos = getEntity("gong_init").getCenter();
		gongSizeVec = getEntity("gong_size").getCenter();
		gongCenterPos = getEntity("gong_center").getCenter();

		for (int i = 0; i < NUMBERS; i++) {
			numberEntities[i] = (SpineAnimationEntity) getIndexedEntity("number", i);
			// Each light gets 1 to 3, the same range as the gong labels.
			int number = random.nextInt(3) + 1;
			numberEntities[i].setSkin(String.valueOf(number));
			numberEntities[i].setAnimation("idle", false);
			Vector2 pos = getEntity("number" + (i + 1)).getCenter();
			numberEntities[i].setCenter(pos);
			numberEntities[i].setRotation(NUMBER_ANGLE[i]);
			numberValues[i] = number;
			lightTimer.setEnabled(true);
		}

		for (int i = 0; i < GONGS; i++) {
			gongSpines[i] = (SpineAnimationEntity) getIndexedEntity("gong", i);
			gongSpines[i].setAnimation("idle", true);
			gongSpines[i].setCenter(gongInitPos.x + gongSizeVec.x * i, gongInitPos.y + gongSizeVec.y * i);
			gongSpines[i].setAttachment("number1", String.valueOf(i + 1));
			Vector2 gongPos = new Vector2();
			// Touch centers share gong_size's step with the gong spines, so hit areas follow the
			// visuals.
			gongPos.set(gongCenterPos.x + gongSizeVec.x * i, gongCenterPos.y + gongSizeVec.y * i);
			gongEntities[i] = new PatternNumberLionEntity(gongPos, RADIUS, i);
			addEntity(gongEntities[i]);
		}
	}

	// 狮子入睡后打开宝箱
	public void startSleepSequence() {
		// Stops update from replaying idle over the sleep animations.
		lionIdleTimer.setEnabled(false);
		// Delays count from this call: asleep at 0.6s, sleep at 5.6s, treasure at 8.6s.
		scheduleTask(new Task() {
			@Override
			public void run() {
				playSound("lion_asleep", 1.0f);
				lionEntity.setAnimation("asleep", false);
				lionEntity.play();
			}
		}, 0.6f);

		scheduleTask(new Task() {
			@Override
			public void run() {
				playSound("lion_sleep", null, true, 1.0f);
				lionEntity.setAnimation("sleep", true);
				lionEntity.play();
			}
		}, 0.6f + 5.0f);

		scheduleTask(new Task() {
			@Override
			public void run() {
				playSound("treasure", 1.0f);
				treasureEntity.play();
				// The egg plays only after the treasure animation completes.
				treasureEntity.setCompleteListener(new AnimationCompleteListener() {
					@Override
					public void onComplete(AnimationEntity entity) {
						playEggAnimation();
					}
				});
			}
		}, 0.6f + 8.0f);
	}

	// 每2.5秒重新点亮所有数字灯
	public void startLightLoop() {
		// Reschedules itself forever; each extra call starts another chain.
		scheduleTask(new Task() {
			@Override
			public void run() {
				for (int i = 0; i < NUMBERS; i++) {
					numberEntities[i].setAnimation("idle", false);
					numberEntities[i].play();
				}
				playSound("light", 1.0f);
				startLightLoop();
			}
		}, 2.5f);
	}

	// 每5.7秒播放狮子待机动画
	public void startIdleLoop() {
		// Reschedules itself forever; each extra call starts another chain.
		scheduleTask(new Task() {
			@Override
			public void run() {
				playSound("lion-idle", 1.0f);
				lionEntity.setAnimation("idle", false);
				lionEntity.play();
				startIdleLoop();
			}
		}, 5.7f);
	}

	@Override
	public void start() {
		startGame(); // BaseMathWorld处理相关的逻辑
	}

	@Override
	public void update(float delta) {
		// Ticks count frames. 3.5 / delta turns seconds into frames, e.g. 210 frames at 1/60 s.
		if (lightTimer.tick >= 3.5f / delta) {
			lightTimer.tick = 0;
			lightTimer.fired = true;
		} else {
			lightTimer.tick++;
			lightTimer.fired = false;
		}
		// This timer fires whatever its enabled flag says. Lights before firstActiveIndex are not
		// replayed.
		if (lightTimer.fired) {
			for (int i = firstActiveIndex; i < NUMBERS; i++) {
				numberEntities[i].setAnimation("idle", false);
				numberEntities[i].play();
			}
			playSound("light", 1.0f);
		}
		if (lionIdleTimer.tick >= 5.7f / delta) {
			lionIdleTimer.tick = 0;
			lionIdleTimer.fired = true;
		} else {
			lionIdleTimer.tick++;
			lionIdleTimer.fired = false;
		}
		// Only the lion timer honors enabled, so disabling it stops idle replays.
		if (lionIdleTimer.enabled && lionIdleTimer.fired) {
			playSound("lion-idle", 1.0f);
			lionEntity.setAnimation("idle", false);
			lionEntity.play();
		}
		super.update(delta);
	}

	@Override
	public void win() {
		// Keeps gongs from taking input during the sleep sequence.
		for (int i = 0; i < gongEntities.length; i++)
			gongEntities[i].setEnabled(false);
		startSleepSequence();
	}

	@Override
	public void showHint() {

	}

	// 按帧计数的循环计时器
	public class Timer {
		int tick;
		boolean fired;
		boolean enabled;

		public boolean getEnabled(){
			return this.enabled;
		}

		public void setEnabled(boolean enabled){
			this.enabled = enabled;
		}
	}

}
