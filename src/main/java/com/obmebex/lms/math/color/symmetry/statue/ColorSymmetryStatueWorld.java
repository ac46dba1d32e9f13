/*
 * Runs the statue symmetry puzzle: seven statue slots, each with a right color from RIGHT_ANSWERS,
 * and six color sprites on a palette. init() fetches the scene entities and wraps each select_N
 * Spine in a ColorSymmetryStatueEntity. It also adds click listeners to the colors; a click
 * highlights that color and stores its index in selectedIndex. playerAnswers starts at -1 for
 * every slot. onSuccess disables the slots and credits one correct weight per slot. After 1.5
 * seconds it plays the stone animation, then playEntityThenEgg.
 */
package com.obmebex.lms.math.color.symmetry.statue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.color.symmetry.statue.entity.ColorSymmetryStatueEntity;

import com.obmebex.gdx.input.ClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ColorSymmetryStatueWorld extends BaseMathWorld {

  /**
   * Each entry is an index into COLOR_CHOICE_NAMES for one slot; slot index 2 holds 3, which is
   * purple. Its length, 7, sizes every per-slot array.
   */
  public final static int[] RIGHT_ANSWERS = { 0, 1, 3, 4, 5, 1, 0 };
  public final static String[] COLOR_CHOICE_NAMES = { "blue", "green", "orange", "purple", "red", "yellow" };
  /**
   * Parallel to COLOR_CHOICE_NAMES: entry i belongs to name i.
   */
  public final static String[] COLOR_CHOICE_NUMBER = { "064b99", "86a917", "ff7200", "5b3380", "cd0b2e", "f1e505" };

  public SpineAnimationEntity[] appearEntities;
  public ColorSymmetryStatueEntity[] selectEntities;
  public SpriteEntity paletteSprite;
  /**
   * init gives the select slots z-orders 1 to 7, below all of these.
   */
  public final static int Z_ORDER_TABLE = 10;
  public final static int Z_ORDER_STONE = 15;
  public final static int Z_ORDER_COLOR = 20;
  public final static int Z_ORDER_PARTICULAR = 100;
  public final static int Z_ORDER_FACE = 9;
  public SpineAnimationEntity stoneEntity;
  public SpriteEntity[] colorSprites;
  public SpineAnimationEntity particularEntity;
  public SpriteEntity faceSprite;
  /**
   * -1 after init means no color is chosen yet; a click sets it to the color's draw index, which
   * init makes equal to its COLOR_CHOICE_NAMES index.
   */
  public int selectedIndex;
  public List<SpriteEntity> colorEntityList;
  public int[] playerAnswers;
  public Random random;
  public boolean isReady;

  public ColorSymmetryStatueWorld(JadeAsset asset) {
    super(asset);
    appearEntities = new SpineAnimationEntity[RIGHT_ANSWERS.length];
    selectEntities = new ColorSymmetryStatueEntity[RIGHT_ANSWERS.length];
    colorSprites = new SpriteEntity[COLOR_CHOICE_NAMES.length];
    colorEntityList = new ArrayList<SpriteEntity>();
    playerAnswers = new int[RIGHT_ANSWERS.length];
    random = new Random();
  }

  @Override
  public void init() {
    super.init();

    getEntity("scene").setCenter(getWidth() / 2, getHeight() / 2);
    selectedIndex = 0;
    isReady = false;
    paletteSprite = (SpriteEntity) getEntity("palette");
    paletteSprite.setZOrder(Z_ORDER_TABLE);
    stoneEntity = (SpineAnimationEntity) getEntity("stone");
    stoneEntity.setZOrder(Z_ORDER_STONE);
    particularEntity = (SpineAnimationEntity) getEntity("particular");
    particularEntity.setAnimation("animation", true);
    particularEntity.setScale(0.7f);
    particularEntity.setVisibility(Entity.INVISIBLE);
    faceSprite = (SpriteEntity) getEntity("face");
    faceSprite.setZOrder(Z_ORDER_FACE);

    setRandomEggAnimation(stoneEntity, true);

    for (int i = 0; i < RIGHT_ANSWERS.length; ++i) {
      playerAnswers[i] = -1;
    }
    selectedIndex = -1;
    for (int i = 0; i < RIGHT_ANSWERS.length; ++i) {
      int number = i + 1;
      appearEntities[i] = (SpineAnimationEntity) getEntity("appear_" + number);
      // The appear animation is named after the slot's right color; appear_1 loops "blue" because
      // RIGHT_ANSWERS[0] is 0.
      appearEntities[i].setAnimation(COLOR_CHOICE_NAMES[RIGHT_ANSWERS[i]], true);
      SpineAnimationEntity spineEntity = (SpineAnimationEntity) getEntity("select_" + number);
      spineEntity.setAnimation("idle", true);
      selectEntities[i] = new ColorSymmetryStatueEntity(spineEntity, i);
      // The raw Spine is taken out of the world once it has been wrapped.
      removeEntity(spineEntity);
      selectEntities[i].setZOrder(number);
    }

    for (int i = 0; i < COLOR_CHOICE_NAMES.length; ++i) {
      SpriteEntity sprite = (SpriteEntity) getEntity(COLOR_CHOICE_NAMES[i]);
      // The draw index doubles as the color index that the click listener reads back.
      sprite.setDrawIndex(i);
      sprite.setZOrder(Z_ORDER_COLOR);
      sprite.addListener(new ClickListener() {
        @Override
        public void onClick(Entity entity) {
          ColorSymmetryStatueWorld.this.playSound("put", 1);
          particularEntity.setCenter(entity.getCenter());
          particularEntity.play();
          // 100 equals Z_ORDER_PARTICULAR, the highest layer here; the entities are re-sorted
          // right after.
          particularEntity.setZOrder(100);
          sortEntities();
          // Every color first gets its plain texture back, so only the clicked one shows the
          // _select texture. This relies on colorEntityList holding the sprites in
          // COLOR_CHOICE_NAMES order.
          for (int i = 0; i < COLOR_CHOICE_NAMES.length; ++i) {
            String textureName = COLOR_CHOICE_NAMES[i];
            TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", textureName);
            colorEntityList.get(i).setRegion(textureRegion);
          }
          SpriteEntity sprite = (SpriteEntity) entity;
          String textureName = COLOR_CHOICE_NAMES[sprite.getDrawIndex()];
          TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", textureName + "_select");
          sprite.setRegion(textureRegion);

          selectedIndex = entity.getDrawIndex();
        }
      });
      // Added in name order, so list index equals color index.
      colorEntityList.add(sprite);
    }
    sortEntities();
  }

  @Override
  public void onStart() {
    startGame();
  }

  public void onSuccess() {
    // One weight per slot, seven in all.
    addPendingCorrectWeight(RIGHT_ANSWERS.length);
    updateWeights();
    for (int i = 0; i < RIGHT_ANSWERS.length; ++i) {
      selectEntities[i].setEnabled(false);
    }
    schedule(new Timer.Task() {
      @Override
      public void run() {
        ColorSymmetryStatueWorld.this.playSound("stone", 1);
        stoneEntity.play();
        stoneEntity.setAnimationListener(new AnimationCompleteListener() {
          @Override
          public void onComplete(AnimationEntity entity) {
            // The egg sequence starts only after the stone animation completes.
            playEntityThenEgg(stoneEntity);
          }
        });

      }
    }, 1.5f);
  }

  @Override
  public void onEmptyHook() {

  }
}
