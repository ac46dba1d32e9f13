package com.obmebex.gdx.game;

import com.obmebex.gdx.entity.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of a group, kept in z-order (ties in the order of addition) and drawn layer by
 * layer from the lowest z-order up.
 */
public class DrawOrder extends ArrayList<Entity> {

    @Override
    public boolean add(Entity entity) {
        int index = size();
        while (index > 0 && get(index - 1).getZOrder() > entity.getZOrder()) {
            index--;
        }
        super.add(index, entity);
        return true;
    }

    /** Orders the children again after z-orders changed. */
    public void sort() {
        sort((a, b) -> Integer.compare(a.getZOrder(), b.getZOrder()));
    }

    public boolean removeEntity(Entity entity) {
        return remove(entity);
    }

    /** The children grouped by z-order, lowest first; each layer keeps the order of addition. */
    public List<DrawLayer> getLayers() {
        List<DrawLayer> layers = new ArrayList<DrawLayer>();
        for (Entity entity : this) {
            if (layers.isEmpty() || layers.get(layers.size() - 1).getLayerInfo() != entity.getZOrder()) {
                layers.add(new DrawLayer(entity.getZOrder()));
            }
            layers.get(layers.size() - 1).add(entity);
        }
        return layers;
    }
}
