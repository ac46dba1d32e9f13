/*
 * Base class for every drawable, updatable object in the scene graph. It holds the position, size,
 * rotation, scale, alpha, z-order, margins, gravity and origin mode, plus free-form data and
 * layout-parameter maps. It derives hit, collision and bounding rectangles on demand from
 * position, size and padding. Setters that change geometry or layout raise the dirty flag, which
 * an owning group reads to decide when to re-measure and re-arrange. Per-frame work enters through
 * update, which records timing and then calls the subclass's act. Tween helpers go through the
 * stage's tween manager, so the entity must be attached to a stage before they are called.
 */
package com.obmebex.gdx.entity;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.obmebex.gdx.game.GameStage;
import com.obmebex.gdx.shape.ShapeUtils;
import com.obmebex.gdx.touch.drag.DragHandler;
import com.obmebex.gdx.touch.drag.DragListenerAdapter;

import com.obmebex.gdx.entity.EntityListener;
import com.obmebex.gdx.input.ClickListener;
import com.obmebex.gdx.input.ListenerAdapters;
import com.obmebex.gdx.tween.TweenBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 所有角色的基类
 * 
 */
public abstract class Entity implements Renderable, Comparable<Entity>, Disposable, com.obmebex.gdx.proguard.Keep {

	/**
	 * Visibility states. Only VISIBLE is drawn or hit-tested by groups; any other value is
	 * skipped.
	 */
	public static final int VISIBLE = 0x00000000;
	public static final int INVISIBLE = 0x00000001;
	public static final int GONE = 0x00000002;
	/**
	 * Gravity flags pack the horizontal choice in bits 0-2 and the vertical choice in bits 4-6, so
	 * one of each can be OR-ed together. For example, LEFT | TOP gives 0x33.
	 */
	public static final int TOP = 0x30;
	public static final int LEFT = 0x03;
	public static final int BOTTOM = 0x50;
	public static final int RIGHT = 0x05;
	public static final int CENTER_VERTICAL = 0x10;
	public static final int CENTER_HORIZONTAL = 0x01;
	/**
	 * The masks isolate each axis. For example, 0x33 & 0x07 gives 0x03 (LEFT), and 0x33 & 0x70
	 * gives 0x30 (TOP).
	 */
	public static final int HORIZONTAL_GRAVITY_MASK = 0x07;
	public static final int VERTICAL_GRAVITY_MASK = 0x70;
	/** Push subclass objects to the center of the layout space. */
	public static final int CENTER = 0x11;
	/**
	 * 包裹内容
	 */
	public static final int WRAP_CONTENT = -2;

	/** 图层绘制顺序 */
	protected transient int drawIndex;

	/** 所在的父容器 */
	protected transient EntityGroup parent;

	/** 所在舞台 */
	protected transient GameStage stage;

	/** 绘制层级 */
	protected int zOrder;

	/** 范例名称 */
	protected String name;

	/** 标签 */
	protected transient Object tag;

	/** 可见性 */
	protected int visibility;

	/** 位置 */
	protected Vector2 mPosition;

	/** 围度 */
	protected float mWidth, mHeight;

	/** Z轴旋转角 */
	protected float mRotation;

	/** X,Y缩放 */
	protected float mScale = 1;

	/** 透明度 */
	protected float mAlpha = 1;

	/** 碰撞侦测围度偏差 */
	protected transient float collisionPaddingLeft, collisionPaddingRight, collisionPaddingTop, collisionPaddingBottom;

	/** 重叠围度偏差 */
	protected transient float hitPaddingLeft, hitPaddingRight, hitPaddingTop, hitPaddingBottom;

	/** 重叠区域 */
	protected transient Rectangle hitBoundsOverride, collisionBoundsOverride;
	/**
	 * When set, this circle replaces the rectangular hit bounds in containsPoint.
	 */
	protected transient Circle hitCircle;

	protected transient ClickListener mTween;

	protected transient boolean enabled = true;

	/** 外部数据 */
	protected transient HashMap<String, Object> data = new HashMap<String, Object>();

	/** 对齐方式 */
	protected int layoutGravity = LEFT | TOP;

	/** 宽度决定方式 */
	protected int layoutWidth = WRAP_CONTENT;

	/** 高度决定方式 */
	protected int layoutHeight = WRAP_CONTENT;

	/** 底部填充 */
	protected float marginBottom;

	/** 左侧填充 */
	protected float marginLeft;

	/** 右侧填充 */
	protected float marginRight;

	/** 顶部填充 */
	protected float marginTop;

	/**
	 * A string-keyed map that subclass layout code may read; setting a value here does not mark
	 * the entity dirty.
	 */
	protected HashMap<String, Object> layoutParams = new HashMap<String, Object>();

	/** 原点对齐方式 */
	protected int layoutOrigin = CENTER;

	/** 原点 */
	protected Vector2 origin;
	/**
	 * Cached origin derived from layoutOrigin and the size; it is rebuilt lazily in getOrigin.
	 */
	private transient Vector2 computedOrigin;
	/**
	 * Set by setWidth, setHeight and setLayoutOrigin so that the next getOrigin recomputes the
	 * cached origin.
	 */
	private transient boolean originDirty;

	/** 是或否范例状态已变换 */
	protected transient boolean dirty = false;

	/** 是或否范例布局已变换 */
	protected transient boolean layoutDirty = false;

	/** 聆听器 */
	protected transient CopyOnWriteArrayList<EntityListener> listeners = new CopyOnWriteArrayList<EntityListener>();

	/** 最后更新DELTA */
	protected transient float lastDelta;

	/** 总更新时间 */
	protected transient float totalTime;

	private transient Vector2 tmpPosition = new Vector2();

	/**
	 * 建立新角色 
	 * 
	 * @param x
	 * @param y
	 */
	public Entity(float x, float y, float width, float height) {
		// Wraps x and y in a new vector that this entity owns; setX and setY mutate it in place.
		this.mPosition = new Vector2(x, y);
		this.mWidth = width;
		this.mHeight = height;
	}

	public int getLayoutWidth() {
		return layoutWidth;
	}

	public float getMarginBottom() {
		return marginBottom;
	}

	public float getMarginLeft() {
		return marginLeft;
	}

	public float getMarginRight() {
		return marginRight;
	}

	public float getMarginTop() {
		return marginTop;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the live copy-on-write list, so changes made through it affect this entity.
	 * Iterators see a snapshot and do not throw on concurrent modification.
	 */
	public List<EntityListener> getListeners() {
		return listeners;
	}

	public Vector2 getOrigin() {
		// An explicit origin from setOrigin always wins. Once set, it is never cleared, so
		// layoutOrigin stops mattering.
		if (this.origin != null) {
			return this.origin;
		} else if (this.computedOrigin == null || this.originDirty) {
			float x = 0f;
			float y = 0f;
			// Example: the default CENTER (0x11) masks to 0x01, so x = width / 2. For a 100-wide
			// entity, x = 50. Unknown bits fall back to LEFT, giving 0.
			switch (this.getLayoutOrigin() & HORIZONTAL_GRAVITY_MASK) {
			case CENTER_HORIZONTAL:
				x = this.getWidth() / 2;
				break;
			case RIGHT:
				x = this.getWidth();
				break;
			case LEFT:
			default:
				x = 0f;
			}
			// Example: CENTER masks to 0x10, so y = height / 2. For a 40-high entity, y = 20.
			// BOTTOM gives the full height, and anything else gives 0.
			switch (this.getLayoutOrigin() & VERTICAL_GRAVITY_MASK) {
			case CENTER_VERTICAL:
				y = this.getHeight() / 2;
				break;
			case BOTTOM:
				y = this.getHeight();
				break;
			case TOP:
			default:
				y = 0f;
			}
			// A new vector is allocated on each recompute, so a vector returned earlier keeps the
			// old values.
			this.computedOrigin = new Vector2(x, y);
			this.originDirty = false;
		}
		return this.computedOrigin;
	}

	/**
	 * Sorts by ascending zOrder. Equal z-orders compare as 0, so their relative order depends on
	 * the sort used.
	 */
	@Override
	public int compareTo(Entity other) {
		// 根据索引绘制
		return this.getZOrder() - other.getZOrder();
	}

	/**
	 * 绘制角色
	 * 
	 * @param b
	 */
	public abstract void draw(com.badlogic.gdx.graphics.g2d.Batch b);

	/**
	 * 類別相互碰撞
	 * 
	 * @return true:碰撞 false:未碰撞
	 */
	public boolean collidesWith(Entity b) {
		// Both sides use getCollisionBounds, so padding or an override on either entity changes
		// the result.
		return ShapeUtils.overlaps(this.getCollisionBounds(), b.getCollisionBounds());
	}

	/**
	 * 碰撞偏差
	 */
	public void setCollisionPadding(float bottom, float left, float top, float right) {
		// The arguments run bottom, left, top, right, which is not the order of setMargins.
		this.collisionPaddingRight = right;
		this.collisionPaddingTop = top;
		this.collisionPaddingLeft = left;
		this.collisionPaddingBottom = bottom;
	}

	/** 获取父级范例 */
	public EntityGroup getParent() {
		return parent;
	}

	public void setPosition(Vector2 position) {
		this.setPosition(position.x, position.y);
	}

	public float getRotation() {
		return mRotation;
	}

	/**
	 * 重叠区域偏差,降低重叠区域。
	 */
	public void setHitPadding(float bottom, float left, float top, float right) {
		this.hitPaddingRight = right;
		this.hitPaddingTop = top;
		this.hitPaddingLeft = left;
		this.hitPaddingBottom = bottom;
	}

	/**
	 * 获取角色X轴与Y轴的缩放倍率
	 * 
	 * @return
	 */
	public float getScale() {
		return mScale;
	}

	public void setSize(float width, float height) {
		setWidth(width);
		setHeight(height);
	}

	/**
	 * 获取图层绘制顺序
	 * 
	 * @return
	 */
	public int getDrawIndex() {
		return drawIndex;
	}

	/**
	 * 设置Z Index
	 * 
	 * @param zOrder
	 */
	public void setZOrder(int zOrder) {
		// When the value changes, the entity is removed and re-added in the parent's DrawOrder so
		// that its draw position follows the new z-order. Setting the same value does nothing.
		if (this.getZOrder() != zOrder) {
			this.zOrder = zOrder;
			if (this.getParent() != null) {
				this.getParent().getChildren().removeEntity(this);
				this.getParent().getChildren().add(this);
			}
		}
	}

	/**
	 * 获得标签
	 * 
	 * @return
	 */
	public Object getTag() {
		return this.tag;
	}

	/** 获取角色坐标 */
	public Vector2 getPosition() {
		return mPosition;
	}

	/**
	 * 中心点X坐标
	 */
	public float getCenterX() {
		return this.getX() + this.getWidth() / 2;
	}

	/**
	 * 获得循环更新总时间
	 * 
	 * @return
	 */
	public float getTotalTime() {
		return totalTime;
	}

	/**
	 * 碰撞区域偏差，降低碰撞区域。
	 * 
	 * @param offset
	 */
	public void setCollisionPadding(float offset) {
		// 上下左右碰撞偏差值设定
		this.collisionPaddingRight = offset;
		this.collisionPaddingTop = offset;
		this.collisionPaddingLeft = offset;
		this.collisionPaddingBottom = offset;
	}

	/** 获取重叠围度 */
	public Rectangle getHitBounds() {
		// An explicit rectangle is returned as is and ignores position and padding.
		if (hitBoundsOverride != null)
			return hitBoundsOverride;

		// Positive padding grows the box and negative padding shrinks it. Example: x = 10, y = 20,
		// 30x40, padding 5 on all sides gives a box at (5, 15) of size 40x50.
		hitBoundsBuffer.set(
			this.getX() - this.hitPaddingLeft,
			this.getY() - this.hitPaddingBottom,
			this.getWidth() + this.hitPaddingLeft + this.hitPaddingRight,
			this.getHeight() + this.hitPaddingBottom + this.hitPaddingTop);

		// The same buffer is reused on every call, so a caller that keeps the result must copy it
		// before the next call.
		return hitBoundsBuffer;
	}

	/**
	 * 中心点Y坐标
	 * 
	 * @return
	 */
	public float getCenterY() {
		return this.getY() + this.getHeight() / 2;
	}

	/**
	 * 获取边界比对范围
	 */
	public Rectangle getBoundingBox() {
		// 更新边界比对范围
		Rectangle rect = boundingBox;
		// Fills and returns a shared buffer with the raw position and size, with no padding. Each
		// call overwrites the last result.
		rect.set(this.getX(), this.getY(), this.getWidth(), this.getHeight());
		return rect;
	}

	/**
	 * 获取碰撞围度
	 */
	public Rectangle getCollisionBounds() {
		// Works like getHitBounds but uses the collision padding. The override rectangle is
		// returned as the same instance that was passed to setCollisionBounds.
		if (collisionBoundsOverride != null)
			return collisionBoundsOverride;

		collisionBoundsBuffer.set(
			this.getX() - this.collisionPaddingLeft,
			this.getY() - this.collisionPaddingBottom,
			this.getWidth() + this.collisionPaddingLeft + this.collisionPaddingRight,
			this.getHeight() + this.collisionPaddingBottom + this.collisionPaddingTop);

		// A shared buffer. collidesWith takes it from two different entities, so the two
		// rectangles never alias.
		return collisionBoundsBuffer;
	}

	/**
	 * 四边填充
	 */
	public void setMargin(float margin) {
		this.marginTop = margin;
		this.marginLeft = margin;
		this.marginBottom = margin;
		this.marginRight = margin;
		// Margins only raise dirty; they do not touch the origin cache.
		this.dirty = true;
	}

	/** 获取可见性设定 */
	public int getVisibility() {
		return this.visibility;
	}

	/**
	 * 最后更新delta时间
	 * 
	 * @return
	 */
	public float getLastDelta() {
		return lastDelta;
	}

	/**
	 * 底部填充
	 */
	public void setMarginBottom(float marginBottom) {
		this.marginBottom = marginBottom;
		this.dirty = true;
	}

	/** 获取宽度 */
	public float getWidth() {
		return mWidth;
	}

	/** 获得所属舞台 */
	public GameStage getStage() {
		return stage;
	}

	/** 获取高度 */
	public float getHeight() {
		return mHeight;
	}

	/**
	 * 左侧填充
	 */
	public void setMarginLeft(float marginLeft) {
		this.marginLeft = marginLeft;
		this.dirty = true;
	}

	/** 获得平面坐标x */
	public float getX() {
		return mPosition.x;
	}

	/**
	 * 右侧填充
	 */
	public void setMarginRight(float marginRight) {
		this.marginRight = marginRight;
		this.dirty = true;
	}

	/** 获得平面坐标y */
	public float getY() {
		return mPosition.y;
	}

	/** 获取布局对齐方式 */
	public int getLayoutGravity() {
		return layoutGravity;
	}

	/**
	 * 顶部填充
	 */
	public void setMarginTop(float marginTop) {
		this.marginTop = marginTop;
		this.dirty = true;
	}

	/** 获得Z索引 */
	public int getZOrder() {
		return zOrder;
	}

	/** 设置Z轴旋转角 */
	public void setRotation(float rotation) {
		this.mRotation = rotation;
	}

	/** 是或否范例状态已变换 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * 设置角色X轴和Y轴的缩放倍率
	 * 
	 * @param scale
	 */
	public void setScale(float scale) {
		this.mScale = scale;
	}

	/**
	 * 是否启用设定
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * 重叠区域偏差,降低重叠区域
	 */
	public void setHitPadding(float padding) {
		this.hitPaddingRight = padding;
		this.hitPaddingTop = padding;
		this.hitPaddingLeft = padding;
		this.hitPaddingBottom = padding;
	}

	/** 是或否布局信息已变化 */
	public boolean isLayoutDirty() {
		return layoutDirty;
	}

	/** 设置宽度 */
	public void setWidth(float width) {
		// Marking originDirty makes an origin derived from layoutOrigin follow the new width. An
		// explicit origin stays unchanged.
		this.mWidth = width;
		this.dirty = true;
		this.originDirty = true;
	}

	/**
	 * 删除角色上的范例动画
	 */
	public void removeTweens() {
		// Needs a stage; getStage() is dereferenced directly.
		this.getStage().getTweenManager().killTarget(this);
	}

	/** 设置平面坐标x */
	public void setX(float x) {
		mPosition.x = x;
		dirty = true;
	}

	/** 设置平面坐标y */
	public void setY(float y) {
		mPosition.y = y;
		dirty = true;
	}

	/**
	 * 角色动作所需的实作
	 */
	@Override
	public abstract void act(float delta);

	/**
	 * 销毁角色工作所需的实作
	 */
	@Override
	public void dispose() {
	}

	/**
	 * 更新角色
	 * 
	 * @param delta 更新时间
	 */
	public void update(float delta) {
		// Time is recorded before act runs, so act can read the updated totalTime and lastDelta.
		totalTime += delta;
		lastDelta = delta;
		act(delta);
	}

	/** 获取布局原点对齐模式 */
	public int getLayoutOrigin() {
		return layoutOrigin;
	}

	/**
	 * 点是否包含在角色范围内
	 * 
	 * @param position 点
	 * @return true:点在角色之中; false:点不包含在角色之中;
	 */
	public boolean containsPoint(Vector2 position) {
		return containsPoint(position.x, position.y);
	}

	/**
	 * 点是否包含在角色范围内
	 * 
	 * @param x
	 * @param y
	 * @return true:点在角色之中; false:点不包含在角色之中;
	 */
	public boolean containsPoint(float x, float y) {
		// The circle takes precedence; when it is set, the rectangular hit bounds and hit padding
		// are ignored.
		if (hitCircle != null) {
			return hitCircle.contains(x, y);
		}
		return getHitBounds().contains(x, y);
	}

	/** 设置原点 */
	public void setOrigin(float x, float y) {
		// The vector is allocated once and reused afterwards.
		if (this.origin == null) {
			this.origin = new Vector2();
		}
		this.origin.set(x, y);
	}

	/** 设置高度 */
	public void setHeight(float height) {
		this.mHeight = height;
		this.dirty = true;
		this.originDirty = true;
	}

	/** 设置碰撞区域 */
	public void setCollisionBounds(Rectangle rect) {
		this.collisionBoundsOverride = rect;
	}

	/** 设置圆形重叠区域 */
	public void setHitBounds(Circle circle) {
		this.hitCircle = circle;
	}

	/** 设置重叠区域 */
	public void setHitBounds(Rectangle rect) {
		this.hitBoundsOverride = rect;
	}

	/**
	 * 设定可见性
	 * 
	 * @param visibility
	 */
	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}

	/** 获取布局高度设定 */
	public int getLayoutHeight() {
		return layoutHeight;
	}

	/**
	 * 增加聆听器
	 * 
	 * @param listener
	 */
	public void addListener(EntityListener listener) {
		// Duplicates are not checked, so adding the same listener twice stores it twice.
		this.listeners.add(listener);
	}

	/** 删除特定的侦听器 */
	public boolean removeListener(EntityListener listener) {
		return this.listeners.remove(listener);
	}

	/**
	 * 设置Y坐标点中心
	 * 
	 * @param y
	 */
	public void setCenterY(float y) {
		// Uses the current height. Example: height 40 and centre 100 give y = 80. Set the size
		// first if it is about to change.
		this.setY(y - this.getHeight() / 2);
	}

	/**
	 * 以老范例动画作为聆听器，增加聆听器
	 * 
	 * @param tween
	 */
	public void addListener(ClickListener tween) {
		this.listeners.add(ListenerAdapters.adapt(tween));
	}

	/**
	 * 清除聆听器
	 */
	public void clearListeners() {
		this.listeners.clear();
	}

	/** 设置原点 */
	public void setOrigin(Vector2 origin) {
		this.setOrigin(origin.x, origin.y);
	}

	/**
	 * 设置角色的透明度
	 * 
	 * @param alpha
	 */
	public void setAlpha(float alpha) {
		this.mAlpha = alpha;
	}

	/**
	 * 设置角色的位置
	 * 
	 * @param x
	 * @param y
	 */
	public void setPosition(float x, float y) {
		this.setX(x);
		this.setY(y);
	}

	/**
	 * 增加聆听器
	 * 
	 * @param listener
	 */
	public void addListener(DragHandler listener) {
		this.listeners.add(new DragListenerAdapter(listener));
	}

	/**
	 * 设置角色坐标及长宽
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public void setBounds(float x, float y, float width, float height) {
		// Position is set before size. Each setter raises dirty, and the size setters also refresh
		// the origin cache.
		this.setPosition(x, y);
		this.setWidth(width);
		this.setHeight(height);
	}

	/**
	 * 设置角色中心点坐标
	 * 
	 * @param x
	 * @param y
	 */
	public void setCenter(float x, float y) {
		// Each axis is centred using the current size.
		this.setCenterX(x);
		this.setCenterY(y);
	}

	/**
	 * 设置布局是否已变换
	 * 
	 * @param layoutDirty
	 */
	public void setLayoutDirty(boolean layoutDirty) {
		this.layoutDirty = layoutDirty;
	}

	/** 获取平面坐标中心坐标 */
	public Vector2 getCenter() {
		// Allocates a new vector each call, independent of the position vector.
		return new Vector2(this.getCenterX(), this.getCenterY());
	}

	/** Fades the entity out to alpha 0 over the given seconds. */
	public void fadeOut(float duration) {
		// Starts a tween on the stage's manager that drives the ALPHA channel to 0. A stage must
		// be set.
		aurelienribon.tweenengine.Tween.to(this, com.obmebex.gdx.tween.EntityAccessor.ALPHA, duration).target(0)
				.start(this.getStage().getTweenManager());
	}

	/**
	 * 添加游动至范例
	 * 
	 * @param builder
	 */
	public aurelienribon.tweenengine.BaseTween<?> tween(TweenBuilder builder) {
		// Only sets the target and builds; whatever build returns is passed back without using the
		// stage.
		builder.setTarget(this);
		return builder.build();
	}

	/**
	 * 是否包含特定数据
	 * 
	 * @param key
	 * @return true：包含该数据；false：不包含该数据
	 */
	public boolean hasData(String key) {
		return this.data.containsKey(key);
	}

	/**
	 * 获取角色的透明度
	 * 
	 * @return
	 */
	public float getAlpha() {
		return mAlpha;
	}

	/**
	 * 设置是否要启动该角色 
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * 保存外部数据
	 * 
	 * @param key
	 * @param value
	 */
	public <T> void setData(String key, T value) {
		this.data.put(key, value);
	}

	/**
	 * 设置图层绘制顺序
	 * 
	 * @param index
	 */
	public void setDrawIndex(int index) {
		this.drawIndex = index;
	}

	/**
	 * 添加游动至范例
	 * 
	 * @param builder
	 */
	public aurelienribon.tweenengine.BaseTween<?> tween(aurelienribon.tweenengine.BaseTween<?> builder) {
		// Starts the given tween on the stage's manager and returns it. Requires a stage.
		builder.start(this.getStage().getTweenManager());
		return builder;
	}

	/**
	 * 设置角色中心点坐标
	 * 
	 * @param center
	 */
	public void setCenter(Vector2 center) {
		this.setCenter(center.x, center.y);
	}

	/**
	 * 是否包含布局参数
	 * 
	 * @param key
	 * @return
	 */
	public boolean hasLayoutParam(String key) {
		return this.layoutParams.containsKey(key);
	}

	/**
	 * 顶部、左侧、底部、右侧填充
	 */
	public void setMargins(float top, float left, float bottom, float right) {
		this.marginTop = top;
		this.marginLeft = left;
		this.marginBottom = bottom;
		this.marginRight = right;
		this.dirty = true;
	}

	/**
	 * 设置X坐标点中心
	 * 
	 * @param x
	 */
	public void setCenterX(float x) {
		this.setX(x - this.getWidth() / 2);
	}

	/**
	 * 设置标签
	 * 
	 * @param tag
	 */
	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * set the state to dirty
	 * @param dirty
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/**
	 * 设置布局参数
	 * 
	 * @param key
	 * @param value
	 */
	public <T> void setLayoutParam(String key, T value) {
		this.layoutParams.put(key, value);
	}

	/**
	 * 设置名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 配置舞台
	 * 
	 * @param stage
	 */
	public void setStage(GameStage stage) {
		this.stage = stage;
	}

	/**
	 * 获取外部数据
	 * 
	 * @param key
	 * @return
	 */
	public <T> T getData(String key) {
		// The cast to T is unchecked, so a wrong type only fails where the result is assigned.
		return (T) this.data.get(key);
	}

	/** 设置布局对齐方式 */
	public void setLayoutOrigin(int layoutOrigin) {
		// Only marks the origin cache stale; the entity itself is not marked dirty.
		this.layoutOrigin = layoutOrigin;
		this.originDirty = true;
	}

	/** 设置布局对齐方式 */
	public void setLayoutGravity(int layoutGravity) {
		this.layoutGravity = layoutGravity;
		this.dirty = true;
	}

	/**
	 * 获取外部数据，如没有设定返回默认值
	 * 
	 * @param key
	 * @param defaultValue 默认值
	 * @return
	 */
	public <T> T getData(String key, T defaultValue) {
		// containsKey separates a stored null from an absent key: a stored null returns null, not
		// the default.
		if (this.data.containsKey(key)) {
			return (T) this.data.get(key);
		} else {
			return defaultValue;
		}
	}

	/**
	 * 获取布局参数
	 * 
	 * @param key
	 * @return
	 */
	public <T> T getLayoutParam(String key) {
		return (T) this.layoutParams.get(key);
	}

	/** 设置布局高度设定 */
	public void setLayoutHeight(int layoutHeight) {
		this.layoutHeight = layoutHeight;
		this.dirty = true;
	}

	/** 设置布局宽度设定 */
	public void setLayoutWidth(int layoutWidth) {
		this.layoutWidth = layoutWidth;
		this.dirty = true;
	}

	/**
	 * 获取布局参数，如没有设定返回默认值
	 * 
	 * @param key
	 * @param defaultValue 默认值
	 * @return
	 */
	public <T> T getLayoutParam(String key, T defaultValue) {
		// Same rule as getData: a key mapped to null returns null, not the default.
		if (this.layoutParams.containsKey(key)) {
			return (T) this.layoutParams.get(key);
		} else {
			return defaultValue;
		}
	}

	/**
	 * 反向关联至父范例
	 * @param parent
	 */
	public void setParent(EntityGroup parent) {
		// Dirty is raised only when the parent actually changes, including a change to null.
		if (parent != this.parent) {
			this.parent = parent;
			dirty = true;
		}
	}

	/*
	 * 角色范围比对用的辅助物件
	 */
	private transient Rectangle boundingBox = new Rectangle();
	/**
	 * Although declared last, these buffers are assigned, like all field initializers, before any
	 * constructor body runs.
	 */
	private transient Rectangle hitBoundsBuffer = new Rectangle();
	private transient Rectangle collisionBoundsBuffer = new Rectangle();

	public Entity(Entity entity) {
		// Copies only position and size. Scale, rotation, alpha, listeners and data keep their
		// defaults.
		this(entity.getX(), entity.getY(), entity.getWidth(), entity.getHeight());
	}

	public Entity(float x, float y) {
		this(x, y, 0, 0);
	}

	public Entity() {
		this(0, 0, 0, 0);
	}

}
