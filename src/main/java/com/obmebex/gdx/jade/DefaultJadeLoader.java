/*
 * Builds each game's parts by reflection. loadGame finds the game through JadeGameFactory under
 * the configured package, and the asset, world and asset table come from classes beside the game's
 * class. Reflective failures become IllegalStateException. The world is constructed from
 * game.getAsset(), so loadAsset must run first, as JadeGame.start does.
 */
package com.obmebex.gdx.jade;

import app.plugin.JadeLoader;

/**
 * Builds a game's parts from the classes beside it: for com.x.FooGame, com.x.AssetInfo (its asset
 * table), com.x.FooAsset (constructed with the game) and com.x.FooWorld (with the asset).
 */
public class DefaultJadeLoader implements JadeLoader {
    private final String packageName;

    public DefaultJadeLoader(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The class name must end in "Game", which is cut off before the suffix is added:
     * com.x.FooGame with "World" gives com.x.FooWorld. Only "AssetInfo" is looked up by package
     * instead.
     */
    private static Class<?> sibling(JadeGame game, String suffix) throws ClassNotFoundException {
        String name = game.getClass().getName();
        if (!suffix.equals("AssetInfo")) {
            return Class.forName(name.substring(0, name.length() - "Game".length()) + suffix);
        }
        return Class.forName(game.getClass().getPackage().getName() + "." + suffix);
    }

    @Override
    public JadeGame loadGame(String path) {
        return JadeGameFactory.create(path, packageName);
    }

    @Override
    public JadeItem loadItem(JadeGame game) {
        return null;
    }

    @Override
    public JadeAsset loadAsset(JadeGame game) {
        try {
            // Calls the first public constructor with the game, then fills the asset table through
            // loadAssetInfos, so a missing AssetInfo class also fails here.
            JadeAsset asset = (JadeAsset) sibling(game, "Asset").getConstructors()[0].newInstance(game);
            asset.setAssetInfos(loadAssetInfos(game));
            return asset;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no asset for " + game.getType(), e);
        }
    }

    @Override
    public JadeWorld loadWorld(JadeGame game) {
        try {
            return (JadeWorld) sibling(game, "World").getConstructors()[0].newInstance(game.getAsset());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no world for " + game.getType(), e);
        }
    }

    @Override
    public JadeItemInfo[] loadItemInfos(JadeGame game) {
        return new JadeItemInfo[0];
    }

    @Override
    public JadeAssetInfo[] loadAssetInfos(JadeGame game) {
        try {
            return ((JadeAssetInfo) sibling(game, "AssetInfo").getConstructor().newInstance()).getData();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no asset table for " + game.getType(), e);
        }
    }
}
