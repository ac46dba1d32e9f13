package app.engine.core.plugin;

import app.event.EventBus;

/**
 * The game's shared services: the downloadable resources of each module and the event bus.
 */
public class Services {

    public static final ModuleResources resources = new ModuleResources();

    public static final EventBus events = new EventBus();
}
