package com.obmebex.gdx.jade;

/**
 * One entry of a game's asset table, or (in a game's AssetInfo subclass) the table itself in
 * {@link #data}. An entry names an entity of the world: its kind (IMAGE, SPINE, BUTTON, LIST,
 * ANIMATION or POSITION), the file it comes from and where it is placed. A coordinate "418c" places
 * the centre, "418" the edge, "!418" is read back raw, "t418" counts as "418", "143b" places the
 * bottom; y grows downwards; "" leaves the entity unplaced.
 */
public class JadeAssetInfo {
    public String name;
    public String kind;
    public String file;
    public String x;
    public String y;
    public String extra;

    protected JadeAssetInfo[] data;

    public JadeAssetInfo() {
    }

    public JadeAssetInfo(String name, String kind, String file) {
        this(name, kind, file, "", "", "");
    }

    public JadeAssetInfo(String name, String kind, String file, String x, String y) {
        this(name, kind, file, x, y, "");
    }

    public JadeAssetInfo(String name, String kind, String file, String x, String y, String extra) {
        this.name = name;
        this.kind = kind;
        this.file = file;
        this.x = x;
        this.y = y;
        this.extra = extra;
    }

    public JadeAssetInfo[] getData() {
        return data;
    }
}
