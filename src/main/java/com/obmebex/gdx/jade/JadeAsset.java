package com.obmebex.gdx.jade;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.obmebex.gdx.audio.MusicAudio;
import com.obmebex.gdx.audio.SoundAudio;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The files of one game: its asset table, atlases, textures, skeletons and sounds, read from the
 * game's folder {@link #rootPath} (the asset root, then the type key as a path) and the shared
 * folder {@link #sharedPath}. A path given to it may start with the asset root, or "//" (a path
 * from the top of the storage), or "[spine]/" (the shared folder); any other path is read in the
 * game's folder, or in the shared folder when the game has no such file. An atlas region is named "atlas file/region", e.g. "locale.txt/board".
 */
public abstract class JadeAsset implements Disposable {

    public interface LoadListener {
        void onSuccess();

        void onFailure();
    }

    /** The locale the texts of this game are read in. */
    public static class LocaleSettings {
        private Locale locale;

        public void setLocale(Locale locale) {
            this.locale = locale;
        }
    }

    protected final JadeGame<?, ?> game;
    protected final Files.FileType fileType;
    public final String rootPath;
    public final String sharedPath;

    private final LocaleSettings localeSettings = new LocaleSettings();
    private final Map<String, TextureAtlas> atlases = new HashMap<String, TextureAtlas>();
    private final Map<String, Texture> textures = new HashMap<String, Texture>();
    private final Map<String, SkeletonData> skeletons = new HashMap<String, SkeletonData>();
    private final Map<String, MusicAudio> musics = new HashMap<String, MusicAudio>();
    private final Map<String, SoundAudio> sounds = new HashMap<String, SoundAudio>();
    private JadeAssetInfo[] infos;

    public JadeAsset(JadeGame<?, ?> game, Files.FileType fileType) {
        this.game = game;
        this.fileType = fileType;
        this.rootPath = game.getAssetRoot() + "/" + game.getType().replace('.', '/');
        this.sharedPath = game.getAssetRoot() + "/shared";
    }

    public JadeGame<?, ?> getGame() {
        return game;
    }

    public LocaleSettings getLocaleSettings() {
        return localeSettings;
    }

    /** The game's folder. */
    public String getPath() {
        return rootPath;
    }

    public JadeAssetInfo[] getAssetInfos() {
        return infos;
    }

    public void setAssetInfos(JadeAssetInfo[] infos) {
        this.infos = infos;
    }

    public JadeAssetInfo getAssetInfo(String name) {
        for (JadeAssetInfo info : infos) {
            if (info.name.equals(name)) {
                return info;
            }
        }
        throw new GdxRuntimeException("no asset named " + name + " in " + game.getType());
    }

    public String resolve(String path) {
        if (path.startsWith("//")) {
            return path.substring(2);
        }
        if (path.startsWith("[spine]/")) {
            return sharedPath + path.substring("[spine]".length());
        }
        if (path.startsWith(game.getAssetRoot() + "/")) {
            return path;
        }
        String own = rootPath + "/" + path;
        if (Gdx.files.getFileHandle(own, fileType).exists() || !Gdx.files.getFileHandle(sharedPath + "/" + path, fileType).exists()) {
            return own;
        }
        return sharedPath + "/" + path;
    }

    public FileHandle getFile(String path) {
        return fileAt(resolve(path));
    }

    private FileHandle fileAt(String resolvedPath) {
        return Gdx.files.getFileHandle(resolvedPath, fileType);
    }

    public String readText(String path) {
        return getFile(path).readString("UTF-8");
    }

    public TextureAtlas getAtlas(String path) {
        String key = resolve(path);
        TextureAtlas atlas = atlases.get(key);
        if (atlas == null) {
            atlas = new TextureAtlas(fileAt(key));
            if (!key.endsWith(".atlas")) {
                // Sprites are drawn in a world whose y runs down; skeletons turn their own regions.
                for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
                    region.flip(false, true);
                }
            }
            atlases.put(key, atlas);
        }
        return atlas;
    }

    public boolean hasRegion(String atlasPath, String name) {
        return getFile(atlasPath).exists() && getAtlas(atlasPath).findRegion(name) != null;
    }

    public TextureRegion getTextureRegion(String atlasPath, String name) {
        TextureRegion region = getAtlas(atlasPath).findRegion(name);
        if (region == null) {
            throw new GdxRuntimeException("no region " + name + " in " + resolve(atlasPath));
        }
        return region;
    }

    /** The region of that name and index in an atlas: ("static.txt", "number", 2) is region number with index 2. */
    public TextureRegion getTextureRegion(String atlasPath, String name, int index) {
        TextureRegion region = getAtlas(atlasPath).findRegion(name, index);
        if (region == null) {
            throw new GdxRuntimeException("no region " + name + " " + index + " in " + resolve(atlasPath));
        }
        return region;
    }

    /**
     * The region of an entry of the asset table: its file names a texture ("bg.jpg"), or an atlas
     * and a region ("locale.txt/board"), or is empty for the entry's name in locale.txt or else
     * static.txt.
     */
    public TextureRegion getTextureRegion(String name) {
        String file = getAssetInfo(name).file;
        if (file.isEmpty()) {
            return hasRegion("locale.txt", name) ? getTextureRegion("locale.txt", name) : getTextureRegion("static.txt", name);
        }
        int slash = file.indexOf(".txt/");
        if (slash >= 0) {
            return getTextureRegion(file.substring(0, slash + 4), file.substring(slash + 5));
        }
        return loadRegion(file);
    }

    /** The numbered regions of a LIST entry of the asset table, in index order. */
    public TextureRegion[] getRegions(String name) {
        String file = getAssetInfo(name).file;
        String atlas = "static.txt";
        String region = name;
        int slash = file.indexOf(".txt/");
        if (slash >= 0) {
            atlas = file.substring(0, slash + 4);
            region = file.substring(slash + 5);
        }
        Array<TextureAtlas.AtlasRegion> regions = getAtlas(atlas).findRegions(region);
        if (regions.size == 0) {
            throw new GdxRuntimeException("no regions " + region + " in " + resolve(atlas));
        }
        return regions.toArray(TextureRegion.class);
    }

    /** A whole texture file as one region. */
    public TextureRegion loadRegion(String path) {
        String key = resolve(path);
        Texture texture = textures.get(key);
        if (texture == null) {
            texture = new Texture(fileAt(key));
            textures.put(key, texture);
        }
        TextureRegion region = new TextureRegion(texture);
        region.flip(false, true);
        return region;
    }

    public void unload(String path) {
        Texture texture = textures.remove(resolve(path));
        if (texture != null) {
            texture.dispose();
        }
    }

    /**
     * A skeleton: a binary or JSON skeleton file, with its regions in the atlas of the same name
     * ("door.skel" and "door.atlas"); a bare name is the skeleton file of that name ("egg" is egg.skel).
     */
    public SkeletonData getSpine(String path) {
        if (!path.endsWith(".skel")) {
            path += ".skel";
        }
        String key = resolve(path);
        SkeletonData data = skeletons.get(key);
        if (data == null) {
            FileHandle file = fileAt(key);
            TextureAtlas atlas = getAtlas(path.substring(0, path.lastIndexOf('.')) + ".atlas");
            data = file.readString("UTF-8").trim().startsWith("{") ? new SkeletonJson(atlas).readSkeletonData(file)
                    : new SkeletonBinary(atlas).readSkeletonData(file);
            skeletons.put(key, data);
        }
        return data;
    }

    public MusicAudio getMusicByPath(String path) {
        String key = resolve(path);
        MusicAudio music = musics.get(key);
        if (music == null) {
            music = new MusicAudio(fileAt(key));
            musics.put(key, music);
        }
        return music;
    }

    /** The music of that name: "yangyang_1" is yangyang_1.ogg. */
    public MusicAudio getMusicAsset(String name) {
        return getMusicByPath(name + ".ogg");
    }

    /** The sound of that name: "click_1" is click_1.ogg. */
    public SoundAudio getSoundAsset(String name) {
        return getSoundByPath(name + ".ogg");
    }

    public SoundAudio getSoundByPath(String path) {
        String key = resolve(path);
        SoundAudio sound = sounds.get(key);
        if (sound == null) {
            sound = new SoundAudio(fileAt(key));
            sounds.put(key, sound);
        }
        return sound;
    }

    /**
     * Reads the files of every entry of the asset table, then tells the listener whether all of
     * them could be read.
     */
    public void load(String[] args, LoadListener listener) {
        try {
            for (JadeAssetInfo info : infos) {
                if (info.kind.equals("IMAGE")) {
                    getTextureRegion(info.name);
                } else if (info.kind.equals("LIST")) {
                    getRegions(info.name);
                }
            }
        } catch (GdxRuntimeException e) {
            Gdx.app.error("JadeAsset", "cannot load " + game.getType(), e);
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }

    @Override
    public void dispose() {
        for (TextureAtlas atlas : atlases.values()) {
            atlas.dispose();
        }
        for (Texture texture : textures.values()) {
            texture.dispose();
        }
        for (MusicAudio music : musics.values()) {
            music.dispose();
        }
        for (SoundAudio sound : sounds.values()) {
            sound.dispose();
        }
        atlases.clear();
        textures.clear();
        skeletons.clear();
        musics.clear();
        sounds.clear();
    }
}
