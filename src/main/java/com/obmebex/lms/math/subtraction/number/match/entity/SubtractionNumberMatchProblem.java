/*
 * Builds one match-stick subtraction equation of three digits and places its sticks in the match
 * game's world. A problem is made from one parameter vector (single type) or from two (pair type).
 * updateDigits picks a random layout, works out the three values, turns each into a
 * seven-character on/off pattern, and creates seven stick entities per digit at the world's "numb"
 * anchors. disposeEntities, loadEntityTextures and setAllSelected walk the entities grid that
 * updateDigits fills, so updateDigits must run before any of them.
 */
package com.obmebex.lms.math.subtraction.number.match.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.subtraction.number.match.SubtractionNumberMatchAsset;
import com.obmebex.lms.math.subtraction.number.match.SubtractionNumberMatchGame;
import com.obmebex.lms.math.subtraction.number.match.SubtractionNumberMatchWorld;

import com.obmebex.gdx.util.RandomUtil;

/**
 * 数字配对游戏中要画的算式
 * 
 */
public class SubtractionNumberMatchProblem {

	// ============================================================
	// 算式类型
	// ============================================================
	/** 由一组参数生成的算式 */
	public static final int TYPE_SINGLE = 1;
	/** 由两组参数生成的算式 */
	public static final int TYPE_PAIR = 2;
	// ============================================================
	// 三个数字的位置
	// ============================================================
	public static final int SLOT_FIRST = 0;
	public static final int SLOT_SECOND = 1;
	public static final int SLOT_RESULT = 2;
	// ============================================================
	// 由两组参数生成时的算式形式
	// ============================================================
	public static final int FORM_DIFFERENCE_AS_RESULT = 0;
	/**
	 * Pair-mode layout codes. updateDigits compares its random 0–3 choice against SLOT_FIRST,
	 * SLOT_SECOND, SLOT_RESULT and the literal 3, whose values equal these four.
	 */
	public static final int FORM_DIFFERENCE_AS_SECOND = 1;
	public static final int FORM_SUM_WITH_LARGER_SECOND = 2;
	public static final int FORM_SUM_WITH_LARGER_RESULT = 3;
	// ============================================================
	// 属性
	// ============================================================
	/** 左数字 */
	private int firstValue;
	/** 右数字 */
	private int secondValue;
	/** 由右左两数相减得出的结果 */
	private int resultValue;

	// ============================================================
	// 处理算式所需成员
	// ============================================================
	/** 需要根据信息数字转换为七段显示器实体数字的字符串数组 */
	public String[] digitStrings = new String[3];
	/** 由火柴实体组成的数字 */
	public SubtractionNumberMatchEntity[][] entities = new SubtractionNumberMatchEntity[3][7];
	/** 控制要画的算式世界 */
	private SubtractionNumberMatchWorld world = SubtractionNumberMatchGame.getInstance().getWorld();
	/** 控制需要要画的算式世界的素材 */
	private SubtractionNumberMatchAsset asset = SubtractionNumberMatchGame.getInstance().getAsset();
	/** 算式的参数，x 与 z 用于生成三个数字 */
	private Vector3 position;
	/** 算式的类型：TYPE_SINGLE 或 TYPE_PAIR */
	private int state;

	/** 算式的序号，用于确定数字的位置 */
	private int level;
	// ============================================================
	// 由两组参数生成的算式所需的成员
	// ============================================================
	/** x 较大的一组参数 */
	private Vector3 leftAnchor;
	/** x 较小的一组参数 */
	private Vector3 rightAnchor;

	/**
	 * Single-type problem: the pair anchors stay null, and updateDigits reads only position.x and
	 * position.z.
	 */
	public SubtractionNumberMatchProblem(Vector3 position, int level) {
		this.position = position;
		this.state = SubtractionNumberMatchProblem.TYPE_SINGLE;
		this.level = level;
	}

	/**
	 * 随机生成三个数字，并按七段显示的形式创建火柴实体
	 */
	public void updateDigits() {

		if (this.state == SubtractionNumberMatchProblem.TYPE_SINGLE) {
			int randomeRowNo = RandomUtil.nextInt(3);
			if (randomeRowNo == SubtractionNumberMatchProblem.SLOT_FIRST) {
				// Slot 0: second is random in 0..x and result = x - second, so second and result
				// add up to x. For example, x=5, z=7 and second=2 give 7 - 2 = 3.
				this.firstValue = (int) this.position.z;
				// 需要判断出随机的数字
				this.secondValue = RandomUtil.nextInt((int) this.position.x + 1);
				this.resultValue = (int) this.position.x - this.secondValue;
			} else if (randomeRowNo == SubtractionNumberMatchProblem.SLOT_SECOND) {
				// Slot 1: result is random in 0..9-x and first = x + result, so first never goes
				// above 9. For example, x=4, z=6 and result=2 give 6 - 6 = 2.
				this.secondValue = (int) this.position.z;
				this.resultValue = RandomUtil.nextInt(10 - (int) this.position.x);
				this.firstValue = (int) this.position.x + this.resultValue;
			} else if (randomeRowNo == SubtractionNumberMatchProblem.SLOT_RESULT) {
				// Slot 2 uses the same bound with second in place of result. For example, x=3, z=1
				// and second=5 give 8 - 5 = 1.
				this.resultValue = (int) this.position.z;
				this.secondValue = RandomUtil.nextInt(10 - (int) this.position.x);
				this.firstValue = (int) this.position.x + this.secondValue;
			}
		} else if (this.state == SubtractionNumberMatchProblem.TYPE_PAIR) {
			int randomeRow;
			// Layouts 2 and 3 put leftAnchor.x + rightAnchor.x in the first slot, so dropping them
			// when that sum is over 9 keeps the first value within 0..9. For example, x values 6
			// and 5 allow only layouts 0 and 1.
			if (this.leftAnchor.x + this.rightAnchor.x > 9) {
				// 两数之和超过 9 时只使用相减的形式
				randomeRow = RandomUtil.nextInt(2);
			} else {
				randomeRow = RandomUtil.nextInt(4);
			}
			// Layout 0: both z values go on the left and the x difference is the result. The
			// constructor's ordering keeps that difference non-negative, so x values 7 and 3 give
			// 4.
			if (randomeRow == SubtractionNumberMatchProblem.SLOT_FIRST) {
				this.firstValue = (int) this.leftAnchor.z;
				this.secondValue = (int) this.rightAnchor.z;
				this.resultValue = (int) this.leftAnchor.x - (int) this.rightAnchor.x;
			} else if (randomeRow == SubtractionNumberMatchProblem.SLOT_SECOND) {
				this.firstValue = (int) this.leftAnchor.z;
				// Layout 1: the x difference moves to the second slot and rightAnchor.z becomes
				// the result.
				this.secondValue = (int) this.leftAnchor.x - (int) this.rightAnchor.x;
				this.resultValue = (int) this.rightAnchor.z;

			} else if (randomeRow == SubtractionNumberMatchProblem.SLOT_RESULT) {
				this.secondValue = (int) this.leftAnchor.z;
				// Layouts 2 and 3 use the x sum as the first value and differ only in which z
				// value sits in the second slot and which in the result.
				this.firstValue = (int) this.leftAnchor.x + (int) this.rightAnchor.x;
				this.resultValue = (int) this.rightAnchor.z;
			} else if (randomeRow == 3) {
				this.firstValue = (int) this.leftAnchor.x + (int) this.rightAnchor.x;
				this.secondValue = (int) this.rightAnchor.z;
				this.resultValue = (int) this.leftAnchor.z;
			}
		}

		// Index 0, 1 and 2 of digitStrings and of entities follow SLOT_FIRST, SLOT_SECOND and
		// SLOT_RESULT.
		this.digitStrings[0] = this.getSegmentPattern(firstValue);
		this.digitStrings[1] = this.getSegmentPattern(secondValue);
		this.digitStrings[2] = this.getSegmentPattern(resultValue);
		// 根据七段的显示形式创建火柴实体
		for (int i = 0; i < this.digitStrings.length; i++) {
			// 开始调整七段数字的位置，主要是火柴实体的位置
			Vector2 position = this.world.getIndexedEntity("numb", level * 3 + i).getCenter();
			// Each slot's anchor is the world's "numb" entity at index level * 3 + slot, so the
			// problem with level 2 uses anchors 6, 7 and 8.
			this.createDigitEntities(digitStrings[i], position, i);
		}
	}

	/**清除火柴 */
	public void disposeEntities() {
		// Removes all 21 sticks, hidden ones included, because createDigitEntities fills every
		// cell of the grid.
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 7; ++j) {
				this.world.removeEntity(this.entities[i][j]);
			}
		}
	}

	/** 更新纹理 */
	public void loadEntityTextures() {

		// Gives all 21 sticks the "match1" region from the static.txt atlas in place of the
		// "match0" region they were created with.
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 7; ++j) {
				TextureRegion textureRegion = this.asset.getTextureRegion(
						this.asset.getPath() + "/static.txt", "match1");
				this.entities[i][j].getContent().setRegion(textureRegion);
			}
		}
	}

	/**
	 * 由两组参数生成的算式
	 * 
	 * @param leftAnchor
	 * @param rightAnchor
	 * @param level
	 */
	public SubtractionNumberMatchProblem(Vector3 leftAnchor,
			Vector3 rightAnchor, int level) {
		// Orders the anchors so leftAnchor has the larger or equal x; on a tie the arguments keep
		// their order. The position field stays null in this mode.
		if (leftAnchor.x >= rightAnchor.x) {
			this.leftAnchor = leftAnchor;
			this.rightAnchor = rightAnchor;
		} else {
			this.leftAnchor = rightAnchor;
			this.rightAnchor = leftAnchor;
		}
		this.state = SubtractionNumberMatchProblem.TYPE_PAIR;
		this.level = level;
	}

	/**
	 * 返回数字对应的七段显示图案，无法显示时返回 "error"
	 * 
	 * @param number
	 * @return string
	 */
	private String getSegmentPattern(int number) {
		// Each character maps to the stick with the same index in createDigitEntities, where '0'
		// hides that stick. The empty starting string is always overwritten by a case below.
		String string = new String();
		switch (number) {
		case 0:
			string = "1011111";
			break;
		case 1:
			string = "0010001";
			break;
		case 2:
			string = "0111110";
			break;
		case 3:
			string = "0111011";
			break;
		case 4:
			string = "1110001";
			break;
		case 5:
			string = "1101011";
			break;
		case 6:
			string = "1101111";
			break;
		case 7:
			string = "0011001";
			break;
		case 8:
			string = "1111111";
			break;
		case 9:
			string = "1111011";
			break;
		default:
			string = "error";
		}
		return string;
	}

	/**
	 * 创建七段显示器的火柴
	 * 
	 * @param pattern
	 *            ，根据七段火柴亮暗组成的字符串
	 * @param position
	 *            ，七段显示器的坐标
	 * @param row
	 *            ，七段显示器的序号：左-0；中-1；右-2
	 */
	private void createDigitEntities(String pattern, Vector2 position, int row) {
		// Creates all seven sticks whatever the pattern says, so no grid cell is left null; sticks
		// marked '0' are only hidden.
		for (int i = 0; i < 7; i++) {
			TextureRegion box = this.asset.getTextureRegion(this.asset.getPath()
					+ "/static.txt", "match0");
			SpriteEntity entity = new SpriteEntity(box);
			Vector2 center = new Vector2();
			// The world's "match" entity with the same index gives this stick's offset from the
			// digit anchor, so the stick layout comes from the scene data.
			center.x = position.x + this.world.getIndexedEntity("match", i).getCenterX();
			center.y = position.y + this.world.getIndexedEntity("match", i).getCenterY();
			// Sticks 0, 2, 4 and 6 are turned 90 degrees; sticks 1, 3 and 5 keep the texture's
			// orientation.
			if (i % 2 == 0) {
				entity.setRotation(90);
			}
			entity.setCenter(center);
			this.entities[row][i] = new SubtractionNumberMatchEntity(entity,
					row, i, level);
			// Only the character '0' hides a stick; any other character leaves it visible.
			if (pattern.charAt(i) == '0') {
				this.entities[row][i].setVisibility(Entity.INVISIBLE);
			}
			this.entities[row][i].setHitPadding(10);
		}
	}

	/**
	 * 设置实体是否可选
	 * @param setter
	 */
	public void setAllSelected(boolean setter) {
		// Applies the same flag to all 21 sticks; the two branches differ only in the value passed
		// to setEnabled.
		if (setter) {
			for (int setAllSelectedI = 0; setAllSelectedI < 3; setAllSelectedI++) {
				for (int setAllSelectedJ = 0; setAllSelectedJ < 7; setAllSelectedJ++) {
					entities[setAllSelectedI][setAllSelectedJ]
							.setEnabled(true);
				}
			}
		} else {
			for (int setAllSelectedI1 = 0; setAllSelectedI1 < 3; setAllSelectedI1++) {
				for (int setAllSelectedJ1 = 0; setAllSelectedJ1 < 7; setAllSelectedJ1++) {
					entities[setAllSelectedI1][setAllSelectedJ1]
							.setEnabled(false);
				}
			}
		}
	}
}
