/*
 * Builds and runs one round of the tetris shape-match game. init picks a random variant from the
 * game arguments and places the board image. For each numbered piece it creates a hidden disappear
 * sprite, a draggable select piece tagged with that sprite, and a shadow. It then parses two text
 * files: empty_<variant>.txt becomes the emptyGrid matrix, and select_<variant>.txt becomes each
 * piece's shape matrix. isGridClear reports whether every emptyGrid cell is zero. onAllPlaced
 * disables the pieces, starts the door and room animations half a second later, and fades
 * everything out when the door animation fires an event.
 */
package com.obmebex.lms.math.shape.match.tetris;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.AnimationEventListener;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.config.GdxConfig;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.match.tetris.entity.ShapeMatchTetrisEntity;

import com.obmebex.gdx.util.RandomUtil;

public class ShapeMatchTetrisWorld extends BaseMathWorld {
	// 精灵实体
	public SpineAnimationEntity roomSpine;
	public SpineAnimationEntity doorSpine;
	public SpineAnimationEntity eggSpine;

	public SpriteEntity emptyEntity;
	
	public SpriteEntity lampLeft;
	public SpriteEntity lampRight;
	
	public SpriteEntity[] disappearEntities;
	public ShapeMatchTetrisEntity[] selectEntities;

	public final static int Z_ORDER_DOOR  = 10;
	public final static int Z_ORDER_LAMP  = 12;
	public final static int Z_ORDER_SELECTS  = 16;
	public final static int Z_ORDER_DISAPPEARS  = 6;

	// 选中块的数量
	public int pieceCount;
	//当前任务variant
	public String variant;
	//完成的选中块数量
	public int placedCount;
	// 空位矩阵
	public int emptyGrid[][];

	public ShapeMatchTetrisWorld(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void init() {
		 // The chosen argument is the variant letter, which is appended to every asset name below.
		 // For example, variant b reads disappear_b1, select_b1, shadow_b1 and empty_b.txt.
		 variant= mathGame.getArguments()[RandomUtil.nextInt(mathGame.getArguments().length)];
		setHintKey(variant);
		super.init();

		placedCount = 0;

		eggSpine = (SpineAnimationEntity) getEntity("egg");
		eggSpine.setVisibility(Entity.INVISIBLE);
		
		doorSpine = (SpineAnimationEntity) getEntity("door");
		
		roomSpine = (SpineAnimationEntity) getEntity("room");
		setRandomEggAnimation(roomSpine, true);
		
		doorSpine.setAnimation("animation", false);
		doorSpine.setSkin(variant);
		doorSpine.setZOrder(Z_ORDER_DOOR);
		
		lampLeft = (SpriteEntity) getEntity("lampl");
		lampLeft.setZOrder(Z_ORDER_LAMP);

		lampRight = (SpriteEntity) getEntity("lampr");
		lampRight.setZOrder(Z_ORDER_LAMP);
				
		//底面板
		emptyEntity = new SpriteEntity(mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "empty_" + variant));
		// The board texture empty_<variant> is centred on the position entry of the same name from
		// AssetInfo.
		emptyEntity.setCenter(this.getEntity("empty_" + variant).getCenter());

		addEntity(emptyEntity);
	
		//消失块和对应选中块初始化
		for (int i = 0; i < 6; i++) {
			if (getEntity("disappear_" + variant + (pieceCount+1)) != null) {
				pieceCount++;
			}
		}
		Gdx.app.log("ShapeMatchTetrisWorld", "the total number is:    " +  variant);
		
		// Both arrays share indexes: piece i is built from select_<variant>(i+1) and aims at
		// disappearEntities[i].
		disappearEntities = new SpriteEntity[pieceCount];
		selectEntities = new ShapeMatchTetrisEntity[pieceCount];
		
		for (int index = 0; index < pieceCount; index++) {
			
			TextureRegion textureregion = mathAsset
					.getTextureRegion(mathAsset.getPath() + "/static.txt", "disappear_"
							+ variant + (index+1));

			disappearEntities[index] = new SpriteEntity(textureregion);
			disappearEntities[index].setCenter(getEntity("disappear_"+variant+(index+1)).getCenter());
			disappearEntities[index].setVisibility(Entity.INVISIBLE);
															
			TextureRegion selectregion = mathAsset.getTextureRegion(mathAsset.getPath() +
					"/static.txt", "select_" + variant
					+ (index+1));
			SpriteEntity selectImage = new SpriteEntity(selectregion);
			selectImage.setCenter(getEntity("select_"+variant+(index+1)).getCenter());
			
			selectEntities[index] = new ShapeMatchTetrisEntity(selectImage,
					index);
			
			// Each piece copies the origin of its disappear sprite. Its tag holds that sprite,
			// which stays invisible at this point.
			selectEntities[index].setOrigin(disappearEntities[index].getOrigin());
			selectEntities[index].setTag(disappearEntities[index]);

			addEntity(selectEntities[index]);
			selectEntities[index].setZOrder(Z_ORDER_SELECTS);
							
			TextureRegion shadowRegion = mathAsset
					.getTextureRegion(mathAsset.getPath() + "/static.txt", "shadow_" + variant
							 +(index+1));
			
			Entity shadowEntity = new SpriteEntity(shadowRegion);
			shadowEntity.setCenter(this.getEntity("shadow_"+variant+(index+1)).getCenter());
			
			addEntity(shadowEntity);
			// Shadows get z 15, one below Z_ORDER_SELECTS (16), which keeps a shadow and its piece
			// in separate layers.
			shadowEntity.setZOrder(15);

		}
		
		//空位初始化
		String data = mathAsset.readText(mathAsset.getPath()+"/empty_"+variant+".txt");
		String delimiter = "\\r?\\n";
		String lines[] = data.split(delimiter);
		int emptyTimes = lines.length;
		int size = lines[0].trim().split(",").length;
		emptyGrid = new int[emptyTimes][size];
		
		for (int i = 0; i < lines.length; i++) {
			String steps[] = lines[i].trim().split(",");
			for (int j = 0; j < steps.length; j++) {
				emptyGrid[i][j] = Integer.parseInt(steps[j]);
			}
		}
		
		if (GdxConfig.DEBUG) {
			
			System.out.println("*********  the instruction of empty  *********");
			
			for (int i = 0; i < emptyGrid.length; i++) {
				System.out.print("                     ");
				for (int j = 0; j < emptyGrid[i].length; j++) {
					System.out.print(emptyGrid[i][j]);
				}
				System.out.print("\n");
			}
		}
		
		//选中块初始化
		data = mathAsset.readText(mathAsset.getPath() + "/select_" + variant+".txt");
		delimiter = "\\r?\\n";
		lines = data.split(delimiter);

		
		for (int i = 0; i < lines.length; i++) {
			String steps[] = lines[i].trim().split(";");
			
			String sizes[] = steps[0].trim().split(",");

			int row = Integer.parseInt(sizes[0]);
			int col = Integer.parseInt(sizes[1]);
			int[][] shapeData = new int[row][col];

			String shapes[] = steps[1].trim().split(",");

			for (int h = 0; h < shapes.length; h++) {
				int rIndex = h / col;
				int cIndex = h % col;
				shapeData[rIndex][cIndex] = Integer.parseInt(shapes[h]);
			}
			
			selectEntities[i].setShapeData(shapeData);
			
			if (GdxConfig.DEBUG) {
				// The debug label turns index 0, 1, 2 into the letters a, b, c.
				char sIndex = (char) ('a' + i);
				
				System.out.println("*********  the instruction of select_"+sIndex+"  ************");
				
				for (int m = 0; m < shapeData.length; m++) {
					System.out.print("                     ");
					for (int n = 0; n < shapeData[m].length; n++) {
						System.out.print(shapeData[m][n]);
					}
					System.out.print("\n");
				} 
			}
		}

		sortEntities();
	}

	/**
     * 排放查看
     */
    public boolean isGridClear() {	
		// Prints the grid on every call, whatever the debug setting. It then returns true only if
		// every cell is 0, and an empty grid also returns true.
		System.out.println("*********  the instruction of empty  *********");
		
		for (int i = 0; i < emptyGrid.length; i++) {
			System.out.print("                     ");
			for (int j = 0; j < emptyGrid[i].length; j++) {
				System.out.print(emptyGrid[i][j]);
			}
			System.out.print("\n");
		}
		
		boolean allClearFlag = true;
		
		for (int i = 0; i < emptyGrid.length; i++) {
			
			for (int j = 0; j < emptyGrid[i].length; j++) {
				if (emptyGrid[i][j] != 0) {
					allClearFlag = false;
				}
			}
		}
		
		return allClearFlag;
	}
	
	@Override
	public void onStart() {
		startGame();
	}

	public void onAllPlaced() {
		// Passes the piece count to the base world's weighting before the pieces are disabled.
		addPendingCorrectWeight(selectEntities.length);
		updateWeights();
		
		// These reads need at least five pieces; every variant in AssetInfo has five or six.
		System.out.println("*************" + selectEntities[3].getDrawIndex());
		System.out.println("*************" + selectEntities[4].getDrawIndex());
			
		// Disabling every piece stops further drags while the ending plays.
		for(int i = 0; i < selectEntities.length; i++) {
			selectEntities[i].setEnabled(false);
		}
		// The ending animation starts 0.5 seconds after all pieces are placed.
		schedule(new Timer.Task() {
			
			public void run() {
		
				doorSpine.play();					
	    	    playEntityThenEgg(roomSpine);
	    	    playSound("door", 1f);

	    	    doorSpine.setSkin(variant);
				
				// Any event from the door animation starts the fade. Each tween lasts 0.01
				// seconds, so the pieces, disappear sprites and board vanish together almost at
				// once.
				doorSpine.setEventListener(new AnimationEventListener() {
					
					@Override
					public void onEvent(AnimationEntity entity, String name, String eventName) {
						
						Timeline t = Timeline.createParallel();
		    			for (int i = 0; i < pieceCount; i++) {
		    				t.push(Tween.to(disappearEntities[i], EntityAccessor.ALPHA, 0.01f).target(0f));
		    				t.push(Tween.to(selectEntities[i], EntityAccessor.ALPHA, 0.01f).target(0f));
		    			}	    			
						t.delay(0f);
						
						t.push(Tween.to(emptyEntity, EntityAccessor.ALPHA, 0.01f).target(0f));
						
						t.start(getTweenManager());
		    			
		    			t.setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {								
							}
						});    			
					}
				});
		}}, 0.5f);
				
	}

	@Override
	public void onEmptyHook() {
	}

}
