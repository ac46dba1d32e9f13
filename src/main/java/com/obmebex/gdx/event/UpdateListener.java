package com.obmebex.gdx.event;

import com.obmebex.gdx.event.object.UpdateEvent;

/**
 * Told when purchases changed.
 */
public interface UpdateListener {

    void onEvent(UpdateEvent event);
}
