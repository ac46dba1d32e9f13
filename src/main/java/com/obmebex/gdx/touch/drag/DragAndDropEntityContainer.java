package com.obmebex.gdx.touch.drag;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntityGroup;
import com.obmebex.gdx.input.TouchListener;
import com.obmebex.gdx.tween.EntityAccessor;

/**
 * A group holding one entity that can be dragged and dropped. The entity is drawn at the group's
 * place, size, turn and alpha, and is not a child of it, so the world may take it out of its own
 * entities once it is wrapped. A press on the enabled container starts a drag (only the top
 * container under the finger is picked up; its draw index is 1 while dragged), moves follow the
 * finger, and the release drops it: {@link #onDrop} hears where, and may send it back with
 * {@link #revert(float)}.
 */
public abstract class DragAndDropEntityContainer<T extends Entity> extends EntityGroup implements TouchListener {
    /** The container a press picked up in this frame: of several under the finger, the first (top) one. */
    private static DragAndDropEntityContainer<?> picked;
    private static long pickedFrame = -1;

    protected T content;
    private boolean dragging;
    private float startX;
    private float startY;
    private final Vector2 home = new Vector2();

    public DragAndDropEntityContainer(T content) {
        super();
        this.content = content;
        setBounds(content.getX(), content.getY(), content.getWidth(), content.getHeight());
    }

    public T getContent() {
        return content;
    }

    @Override
    public void measure() {
        setSize(content.getWidth(), content.getHeight());
    }

    @Override
    public void arrange() {
    }

    @Override
    public void act(float delta) {
        content.setStage(getStage());
        content.update(delta);
    }

    @Override
    public void draw(Batch batch) {
        content.setPosition(getX(), getY());
        content.setScale(getScale());
        content.setRotation(getRotation());
        content.setAlpha(getAlpha());
        if (content.getVisibility() == VISIBLE) {
            content.draw(batch);
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1 && isEnabled() && (picked == null || picked == this || pickedFrame != Gdx.graphics.getFrameId())) {
            picked = this;
            pickedFrame = Gdx.graphics.getFrameId();
            dragging = true;
            startX = x;
            startY = y;
            home.set(getX(), getY());
            setDrawIndex(1);
        } else if (type == 2 && dragging) {
            setPosition(home.x + x - startX, home.y + y - startY);
            onDrag(x, y, startX, startY, x - startX, y - startY);
        } else if (type == 3 && dragging) {
            dragging = false;
            onDrop(x, y, startX, startY, x - startX, y - startY);
            setDrawIndex(0);
        }
    }

    /** The container was moved to x, y while dragged. */
    public void onDrag(float x, float y, float startX, float startY, float dx, float dy) {
    }

    /** The container was dropped at x, y, having been picked up at startX, startY. */
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
    }

    /** Moves back to where the drag began, over the given seconds. */
    public void revert(float duration) {
        revert(duration, null);
    }

    public void revert(float duration, TweenCallback callback) {
        moveTo(home.cpy(), duration, callback);
    }

    public void moveTo(Vector2 position) {
        setPosition(position.x, position.y);
    }

    public void moveTo(Vector2 position, float duration) {
        moveTo(position, duration, null);
    }

    /** Moves the container's corner to the position over the given seconds, then calls back. */
    public void moveTo(Vector2 position, float duration, TweenCallback callback) {
        Tween tween = Tween.to(this, EntityAccessor.XY, duration).target(position.x, position.y);
        if (callback != null) {
            tween.setCallback(callback);
        }
        tween.start(getStage().getTweenManager());
    }
}
