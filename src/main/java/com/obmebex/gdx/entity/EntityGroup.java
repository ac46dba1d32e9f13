/*
 * Holds child entities in a layered DrawOrder and drives their per-frame update, layout and
 * drawing. update runs act, which updates leaf children and recurses into child groups through
 * act. It then binds the stage and parent on the whole subtree, bubbles dirty flags up from
 * descendants, and only when dirty runs measure bottom-up, then arrange top-down, then clears
 * every flag. draw walks the layers in order and skips children that are not VISIBLE or that fall
 * outside the camera's view area. Subclasses supply measure and arrange. Structural mutators are
 * synchronized, so they and draw hold the group's lock.
 */
package com.obmebex.gdx.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.obmebex.gdx.config.DebugFlags;
import com.obmebex.gdx.game.DrawLayer;
import com.obmebex.gdx.game.DrawOrder;
import com.obmebex.gdx.shape.ShapeUtils;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 群组
 * 
 */
public abstract class EntityGroup extends Entity {

	/** log tag */
	static final String TAG = "EntityGroup";

	/** 子元素迭代器 */
	protected transient Iterator<Entity> childIterator;

	/** 所有的子元素 */
	protected DrawOrder children;

	/**
	 * Holds the child currently being processed by draw, act or arrangeChildren, so subclass code
	 * called during those loops can read it.
	 */
	protected transient Entity currentChild;

	/**
	 * A scratch rectangle reused by isInView on each call.
	 */
	private Rectangle cameraViewArea = new Rectangle();
	private transient Vector3 cameraPosition = new Vector3();
	private Rectangle entityViewBound;

	/**
	 * Children are added one by one through addChild, each raising dirty. Unlike the no-argument
	 * constructor, this one leaves name unassigned.
	 */
	public EntityGroup(Entity... children) {
		super();
		this.children = new DrawOrder();
		for (int i = 0; i < children.length; i++) {
			addChild(children[i]);
		}
	}

	public EntityGroup() {
		super();
		this.children = new DrawOrder();
		// Gives each group built this way a random unique name, which findChild can match.
		name = UUID.randomUUID().toString();
	}

	/**
	 * Walks up to the outermost ancestor and compares it with the stage's root entity. The stage
	 * must be non-null.
	 */
	private boolean isTopLevel() {
		Entity target = this;
		while (target.getParent() != null) {
			target = target.getParent();
		}
		return target == this.getStage().getRootEntity();
	}

	/**
	 * Post-order: descendant groups are measured first, so this group's measure can rely on their
	 * sizes. Each group measures itself only if it is dirty.
	 */
	protected void measureChildren() {
		Entity widget = null;
		for (int i = 0; i < this.children.size(); i++) {
			widget = this.children.get(i);
			if (widget instanceof EntityGroup) {
				((EntityGroup) widget).measureChildren();
			}
		}
		if (this.dirty) {
			this.measure();
		}
	}

	protected void arrangeChildren() {
		// Pre-order: this group arranges itself before its child groups arrange their own
		// contents.
		this.arrange();
		Entity widget = null;
		for (int i = 0; i < this.children.size(); i++) {
			widget = this.children.get(i);
			currentChild = widget;
			if (widget instanceof EntityGroup) {
				((EntityGroup) widget).arrangeChildren();
			}
		}
	}
	
	/**
	 * Pushes this group's stage and itself as parent onto every descendant. The stage is only
	 * pushed when it is non-null, so children keep any stage they already had.
	 */
	public void attachChildren() {
		for (int i = 0; i < this.children.size(); i++) {
			Entity child = this.children.get(i);
			if (this.getStage() != null) {
				child.setStage(this.getStage());
			}
			child.setParent(this);
			if (child instanceof EntityGroup) {
				((EntityGroup) child).attachChildren();
			}
		}
	}

	/**
	 * Depth-first: a child group first absorbs its descendants' dirty flags, then passes its own
	 * up. One dirty leaf therefore marks every ancestor dirty.
	 */
	public void propagateDirty() {
		Entity widget = null;
		for (int i = 0; i < this.children.size(); i++) {
			widget = this.children.get(i);
			if (widget instanceof EntityGroup) {
				((EntityGroup) widget).propagateDirty();
			}
			if (widget.isDirty()) {
				this.dirty = true;
			}
		}
	}

	/**
	 * 删除所有群集的子级角色
	 */
	@Override
	public void dispose() {
		// Disposes each child and then empties the list. Child parent links are not cleared.
		for (int i = 0; i < this.children.size(); i++) {
			this.children.get(i).dispose();
		}
		this.children.clear();
		super.dispose();
	}

	@Override
	public synchronized void draw(com.badlogic.gdx.graphics.g2d.Batch b) {
		// Without a stage there is no camera, so nothing is drawn.
		if (this.getStage() == null) {
			return;
		}

		int layers = children.getLayers().size();
		for (int layerIndex = 0; layerIndex < layers; layerIndex++) {

			if (DebugFlags.logDrawLayers) {
				Gdx.app.log(TAG, "draw layer, index:" + layerIndex + ", z-order:"
					+ children.getLayers().get(layerIndex).get(0).getZOrder());
			}
			DrawLayer layer = children.getLayers().get(layerIndex);
			int length = layer.size();
			for (int index = 0; index < length; index++) {
				currentChild = layer.get(index);
				if (currentChild != null && currentChild.getVisibility() == Entity.VISIBLE) {
					// 重新设定目前观看范围
					OrthographicCamera camera = null;
					// Top-level groups use the root camera and nested ones the child camera. A
					// null camera skips the child without drawing it.
					if (this.isTopLevel()) {
						camera = this.getStage().getRootCamera();
					} else {
						camera = this.getStage().getChildCamera();
					}

					if (camera == null) {
						continue;
					}

					if (isInView(currentChild, camera, b)) {
						// Layer-aware children receive the layer's info along with the batch.
						if (currentChild instanceof LayerAwareEntity) {
							((LayerAwareEntity) currentChild).drawInLayer(b, layer.getLayerInfo());
						} else {
							currentChild.draw(b);
						}
					}
				}
			}
		}
	}

	/**
	 * 增加角色于群组底下
	 */
	public synchronized boolean addChild(Entity entity) {
		// The child is added before being detached from its previous parent, then parented here.
		this.dirty = true;
		children.add(entity);
		if (entity.getParent() != null) {
			entity.getParent().removeChild(entity);
		}
		entity.setParent(this);

		// An EntitySet's member entities are also added as direct siblings, skipping any already
		// present.
		if (entity instanceof EntitySet) {
			List<Entity> subChildren = ((EntitySet) entity).getEntities();
			for (int i = 0; i < subChildren.size(); i++) {
				if (!children.contains(subChildren.get(i))) {
					addChild(subChildren.get(i));
				}
			}
		}

		// Re-binds stage and parent over the whole subtree. The method always returns true.
		this.attachChildren();
		return true;
	}

	/**
	 * 新增子群组至最尾端
	 * 
	 * @param entity
	 * @return
	 */
	public synchronized boolean appendChild(Entity entity) {
		// Copies the z-order of the entity at the last index, so the newcomer joins that entity's
		// layer.
		if (children.size() > 0) {
			entity.setZOrder(children.get(children.size() - 1).getZOrder());
		}
		return this.addChild(entity);
	}

	/**
	 * 删除群组底下的角色
	 */
	public synchronized boolean removeChild(Entity entity) {
		// Only a current child is detached. Its stage reference is kept.
		if (children.contains(entity)) {
			this.dirty = true;
			entity.setParent(null);
			return children.removeEntity(entity);
		} else {
			return false;
		}
	}

	/**
	 * 设定可见性
	 * 
	 * @param visibility
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		this.dirty = true;
	}

	/**
	 * 射线侦测。
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public List<Entity> getEntitiesAt(float x, float y) {
		List<Entity> result = new ArrayList<Entity>();
		// The group reports itself first when it is hit, then its children from last index to
		// first. A child group is only searched when its own hit test passes, and that group adds
		// itself to the result.
		if (this.getVisibility() == VISIBLE && this.isEnabled() && this.containsPoint(x, y)) {
			result.add(this);
		}
		Entity entity;
		for (int i = children.size() - 1; i >= 0; --i) {
			entity = children.get(i);
			if (entity.getVisibility() == VISIBLE && entity.isEnabled() && entity.containsPoint(x, y)) {
				if (entity instanceof EntityGroup) {
					result.addAll(((EntityGroup) entity).getEntitiesAt(x, y));
				} else {
					result.add(entity);
				}
			}
		}
		return result;
	}

	/**
	 * 获取子群组
	 * 
	 * @param index
	 * @return
	 */
	public Entity getChild(int index) {
		// Indexes at or past the end return null rather than throwing.
		if (index < children.size()) {
			return children.get(index);
		} else {
			return null;
		}
	}

	/**
	 * 设置角色的旋转角度(Z轴)
	 * 
	 * @param rotation
	 */
	@Override
	public void setRotation(float rotation) {
		// Rotates each child's origin around the group's origin by the change in angle. Example:
		// group origin (0,0), child origin (10,0), rotation from 0 to 90 gives a child origin of
		// (0,10). Child positions are unchanged, and each child's origin becomes explicit.
		float deltaRotation = rotation - this.getRotation();
		super.setRotation(rotation);
		for (int i = 0; i < children.size(); ++i) {
			Entity child = children.get(i);
			// 透过设定原点来协助旋转群组的角色
			Vector2 deltaPosition = child.getOrigin().cpy().sub(this.getOrigin().cpy());
			deltaPosition.rotateDeg(deltaRotation);
			child.setOrigin(deltaPosition.cpy().add(this.getOrigin().cpy()));
		}
	}

	/**
	 * 是或否范例状态已变换
	 * 
	 * @return
	 */
	@Override
	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * 设置角色X轴和Y轴的缩放倍率
	 * 
	 * @param scale
	 */
	@Override
	public void setScale(float scale) {
		this.dirty = true;
		super.setScale(scale);
		// Children receive the same absolute scale, not a product with their own. Child groups
		// pass it on further.
		for (int i = 0; i < children.size(); ++i) {
			children.get(i).setScale(scale);
		}
	}

	/** 设置平面坐标x */
	@Override
	public void setX(float x) {
		this.dirty = true;
		super.setX(x);
	}

	/** 删除所有子级范例，不删除环境或参考 */
	public synchronized void removeAllChildren() {
		// Only unlinks the children: nothing is disposed and no dirty flag is raised.
		for (int i = 0; i < this.children.size(); i++) {
			this.children.get(i).setParent(null);
		}
		this.children.clear();
	}

	/** 设置平面坐标y */
	@Override
	public void setY(float y) {
		this.dirty = true;
		super.setY(y);
	}

	/**
	 * 将改范例及其子级标记为清除
	 */
	public void clearDirty() {
		// Clears this group and every descendant after a layout pass.
		this.setDirty(false);
		for (int i = 0; i < children.size(); i++) {
			Entity child = children.get(i);
			child.setDirty(false);
			if (child instanceof EntityGroup) {
				((EntityGroup) child).clearDirty();
			}
		}
	}

	/**
	 * 更新子级范例
	 */
	@Override
	public void update(float delta) {
		// Runs act first, so child updates happen before the layout check. Child groups are only
		// reached through act, so their own update, totalTime and lastDelta are not advanced; the
		// whole subtree's layout runs from here.
		super.update(delta);
		this.attachChildren();
		this.propagateDirty();
		if (this.dirty) {
			this.measureChildren();
			this.arrangeChildren();
			this.clearDirty();
		}
	}

	/**
	 * 取得所有的子物件
	 * 
	 * @return 子物件列表
	 */
	public List<Entity> getLeafEntities() {
		List<Entity> leafEntities = new ArrayList<Entity>();
		Entity child;
		for (int i = 0; i < children.size(); i++) {
			child = children.get(i);
			// A drag-and-drop container is replaced by its content before the group check, so the
			// content is flattened in its place.
			if (child instanceof DragAndDropEntityContainer) {
				child = ((DragAndDropEntityContainer) child).getContent();
			}
			if (child instanceof EntityGroup) {
				leafEntities.addAll(((EntityGroup) child).getLeafEntities());
			} else {
				leafEntities.add(child);
			}
		}
		return leafEntities;
	}

	/**
	 * 获取所有的子级角色
	 * @return
	 */
	public DrawOrder getChildren() {
		return children;
	}

	/**
	 * 清除透明度
	 */
	public void clearAlpha() {
		for (int i = 0; i < children.size(); i++) {
			// Groups recurse without their own setAlpha being called, so only leaf alphas become
			// 0.
			if (children.get(i) instanceof EntityGroup) {
				((EntityGroup) children.get(i)).clearAlpha();
			} else {
				children.get(i).setAlpha(0f);
			}
		}
	}

	/**
	 * 搜寻特定子级角色
	 * 
	 * @param name 子级角色名称
	 * @return 找到该子级；找不到返回空值
	 */
	@SuppressWarnings("unchecked")
	public <T extends Entity> T findChild(String name) {
		for (int i = 0; i < children.size(); i++) {
			Entity child = children.get(i);
			// Depth-first pre-order; the first match wins. name must be non-null, while child
			// names may be null.
			if (name.equals(child.getName())) {
				return (T) child;
			} else if (child instanceof EntityGroup) {
				Entity grandChild = ((EntityGroup) child).findChild(name);
				if (grandChild != null) {
					return (T) grandChild;
				}
			}
		}
		return null;
	}

	/** 设置原点 */
	@Override
	public void setOrigin(float x, float y) {
		super.setOrigin(x, y);
		// Maps the origin to a global point and re-expresses it in each child's frame. Example:
		// group at (100,50) with origin (20,10) gives the global point (120,60). A child at
		// (110,55) then gets origin (10,5).
		float globalX = getX() + x;
		float globalY = getY() + y;
		for (int i = 0; i < children.size(); i++) {
			children.get(i).setOrigin(globalX - children.get(i).getX(), globalY - children.get(i).getY());
		}
	}

	/** 设置透明度。 */
	@Override
	public void setAlpha(float alpha) {
		super.setAlpha(alpha);
		// Sets the same absolute alpha on every child; child groups pass it on further.
		for (int i = 0; i < children.size(); i++) {
			children.get(i).setAlpha(alpha);
		}
	}

	/**
	 * 将角色重新定位至特定平面坐标
	 * 
	 * @param position
	 */
	@Override
	public void setPosition(Vector2 position) {
		this.dirty = true;
		super.setPosition(position);
	}

	/**
	 * 角色动作所需的实作
	 */
	@Override
	public void act(float delta) {
		for (int i = 0; i < this.children.size(); i++) {
			// 更新子角色
			Entity entity = this.children.get(i);
			currentChild = entity;
			// Null slots are skipped. Groups get act rather than update, so their timers are not
			// advanced.
			if (entity != null) {
				// 如果角色为群组，使用独特的更新法
				if (entity instanceof EntityGroup) {
					entity.act(delta);
				} else {
					entity.update(delta);
				}
			}
		}
	}

	/**
	 * Replaces a child with another child
	 * @param oldChild child to be replaced
	 * @param newChild new child
	 */
	public synchronized void replaceChild(Entity oldChild, Entity newChild) {
		if (this.getChildren().contains(oldChild)) {
			// The new child takes the old child's slot by index.
			int index = this.getChildren().indexOf(oldChild);
			this.getChildren().set(index, newChild);

			// Detaches the new child from a previous parent, then links it here.
			if (newChild.getParent() != null) {
				newChild.getParent().removeChild(newChild);
			}
			oldChild.setParent(null);
			newChild.setParent(this);
			// Copies the old child's stage to the new child. Dirty is not raised.
			newChild.setStage(oldChild.getStage());
		}
	}

	/** 忽略索引，等同于addChild */
	@Deprecated
	public boolean addChildAt(int index, Entity entity) {
		// The index is ignored; placement follows z-order through addChild.
		return addChild(entity);
	}

	/** 判断角色是否在相机可视范围内 */
	public boolean isInView(Entity e, com.badlogic.gdx.graphics.Camera camera, com.badlogic.gdx.graphics.g2d.Batch b) {
		// Builds the camera's viewport rectangle centred on its position. Example: camera at
		// (400,240) with an 800x480 viewport gives a rectangle at (0,0) of size 800x480.
		this.cameraViewArea.x = camera.position.x - camera.viewportWidth / 2;
		this.cameraViewArea.width = camera.viewportWidth;
		this.cameraViewArea.y = camera.position.y - camera.viewportHeight / 2;
		this.cameraViewArea.height = camera.viewportHeight;

		// Subtracting the batch transform's translation puts the view rectangle into the drawing
		// coordinates. Example: with a translation of (100,0), the rectangle above moves to x =
		// -100.
		b.getTransformMatrix().getTranslation(this.cameraPosition);
		this.cameraViewArea.x -= this.cameraPosition.x;
		this.cameraViewArea.y -= this.cameraPosition.y;

		// The child counts as visible if its position lies inside the view rectangle or its
		// unpadded bounding box overlaps it.
		boolean result = this.cameraViewArea.contains(e.getPosition()) ||
						 ShapeUtils.overlaps(e.getBoundingBox(), this.cameraViewArea);
		return result;
	}

	/**
	 * 测量此视觉物件的布局。
	 */
	public abstract void measure();

	@Deprecated
	public void clearLayoutState() {}

	/**
	 * 安排此视觉物件和子视觉物件的位置。
	 */
	public abstract void arrange();

}
