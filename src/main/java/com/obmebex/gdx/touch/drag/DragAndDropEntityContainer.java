package com.obmebex.gdx.touch.drag;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntityGroup;

/**
 * A group holding one entity that can be dragged and dropped.
 */
public abstract class DragAndDropEntityContainer<T extends Entity> extends EntityGroup {
    protected T content;

    public DragAndDropEntityContainer(T content) {
        super(content);
        this.content = content;
    }

    public T getContent() {
        return content;
    }
}
