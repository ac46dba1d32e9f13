/*
 * Holds a fixed in-memory table of 684 sound cues, each row naming a dotted scene key, a trigger,
 * an asset name, a kind of MUSIC or SOUND, a loop flag stored as text and a short caption. The
 * table is built once, when the class is first initialized: the field initializer allocates the
 * array, then the static block calls initEntries, which writes every slot from index 0 to 683 in
 * order. Callers can read rows only by position, with count() giving the bound and get(index)
 * returning a row, so collecting one scene's cues means walking the indices and comparing scene.
 * Each row is one shared instance whose fields are public and can be changed.
 */
package com.obmebex.lms.math.audio;

/**
 * One row of the sound table plus the static table itself; the type has no equals or hashCode, so
 * two rows with the same six strings are still different objects, and rows are found by position
 * rather than by value.
 */
public class SoundEntry {

    /**
     * Dotted key of the scene the row belongs to; rows of one scene sit in one unbroken run of
     * indices, for example the first scene covers indices 0 to 12, so a scan can stop at the first
     * row whose scene differs.
     */
    public String scene;
    /**
     * Either "INITIAL" or the empty string in this table; INITIAL marks the first row of each game
     * scene, and every such row is a MUSIC row captioned background, while the ui scenes have no
     * INITIAL row at all.
     */
    public String trigger;
    /**
     * Bare asset name with no path or extension; many names repeat across scenes, such as door,
     * put or tap_2, so an asset name alone does not say which scene a row belongs to.
     */
    public String asset;
    /**
     * Kind stored as plain text, "MUSIC" or "SOUND" here, so it must be compared as an exact,
     * case-sensitive string; MUSIC is not limited to INITIAL rows, for example index 4 is a MUSIC
     * row with an empty trigger.
     */
    public String kind;
    /**
     * Loop flag kept as text rather than a boolean; most rows hold either "False" or the empty
     * string, and Boolean.parseBoolean would turn both into false, so an empty value and "False"
     * read the same way under that parse.
     */
    public String loop;
    /**
     * Short human-readable label for the cue; captions are not unique even inside one scene, for
     * example six rows of count.object.blend, indices 143 to 148, all carry the caption finish, so
     * caption cannot serve as a lookup key.
     */
    public String caption;

    /**
     * Backing array whose length, 684, must equal the highest index written in initEntries plus
     * one, because count() reports the array length rather than the number of filled slots.
     * Writing index 684 without growing the array throws ArrayIndexOutOfBoundsException during
     * class initialization, which surfaces as ExceptionInInitializerError and leaves the class
     * unusable; growing it without filling the new slot leaves a null that get returns as is. The
     * field is static and package-private, so code in the same package shares and can change it.
     */
    static SoundEntry[] entries = new SoundEntry[684];

    static {
        // Static initializers run in textual order, so this call sees the array already allocated
        // by the field above; if this block were placed before that declaration, entries would
        // still be null here and the first assignment in initEntries would throw
        // NullPointerException.
        initEntries();
    }

    /**
     * Stores the six references exactly as given, with no checks, so null or empty values are
     * accepted; all six parameters are String in the same order as the fields, so swapping two
     * arguments, such as asset and kind, still compiles and only shows up as a wrong row.
     */
    public SoundEntry(String scene, String trigger, String asset, String kind, String loop, String caption) {
        this.scene = scene;
        this.trigger = trigger;
        this.asset = asset;
        this.kind = kind;
        this.loop = loop;
        this.caption = caption;
    }

    /**
     * Writes each slot of entries once, by explicit index, in ascending order from 0 to 683;
     * because the indices are literal, inserting a row in the middle means renumbering every later
     * row, and reusing an index silently replaces the earlier row. Each game scene is written as
     * one block that opens with its INITIAL background row and closes with the happy-animation
     * row, while the ui rows near the end have neither.
     */
    private static void initEntries() {
        // Indices 0 to 12, thirteen rows, form the first scene; besides the INITIAL background,
        // index 4 is also MUSIC, and three rows at indices 6 to 8 share the caption egg while
        // naming different assets.
        entries[0] = new SoundEntry("addition.number.cashier", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[1] = new SoundEntry("addition.number.cashier", "", "tab", "SOUND", "False", "click down");
        entries[2] = new SoundEntry("addition.number.cashier", "", "cashier_ting", "SOUND", "False", "correct");
        entries[3] = new SoundEntry("addition.number.cashier", "", "pack", "SOUND", "False", "pack th bag");
        entries[4] = new SoundEntry("addition.number.cashier", "", "carrier", "MUSIC", "False", "carrier");
        entries[5] = new SoundEntry("addition.number.cashier", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[6] = new SoundEntry("addition.number.cashier", "", "egg_loop", "SOUND", "", "egg");
        entries[7] = new SoundEntry("addition.number.cashier", "", "egg_move", "SOUND", "", "egg");
        entries[8] = new SoundEntry("addition.number.cashier", "", "egg_open", "SOUND", "", "egg");
        entries[9] = new SoundEntry("addition.number.cashier", "", "yangyang_2", "SOUND", "", "yangyang's happy animation");
        entries[10] = new SoundEntry("addition.number.cashier", "", "flap", "SOUND", "", "falriy");
        entries[11] = new SoundEntry("addition.number.cashier", "", "object", "SOUND", "False", "object in");
        entries[12] = new SoundEntry("addition.number.cashier", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 13 to 23, eleven rows, reuse several asset names from the previous scene, such
        // as tab, egg_loop and flap, as separate row objects, so changing one scene's row leaves
        // the other scene's row untouched.
        entries[13] = new SoundEntry("addition.number.elevator", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[14] = new SoundEntry("addition.number.elevator", "", "tab", "SOUND", "False", "click down");
        entries[15] = new SoundEntry("addition.number.elevator", "", "light", "SOUND", "False", "light on");
        entries[16] = new SoundEntry("addition.number.elevator", "", "wrong", "SOUND", "False", "wrong");
        entries[17] = new SoundEntry("addition.number.elevator", "", "door_open", "SOUND", "False", "door open");
        entries[18] = new SoundEntry("addition.number.elevator", "", "egg_loop", "SOUND", "", "egg");
        entries[19] = new SoundEntry("addition.number.elevator", "", "egg_move", "SOUND", "", "egg");
        entries[20] = new SoundEntry("addition.number.elevator", "", "egg_open", "SOUND", "", "egg");
        entries[21] = new SoundEntry("addition.number.elevator", "", "yangyang_2", "SOUND", "", "yangyang's happy animation");
        entries[22] = new SoundEntry("addition.number.elevator", "", "flap", "SOUND", "", "falriy");
        entries[23] = new SoundEntry("addition.number.elevator", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 24 to 32, nine rows; this scene and the one at index 13 both start with the same
        // background asset, which shows that background music is chosen per scene and can be
        // shared.
        entries[24] = new SoundEntry("addition.number.equation", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[25] = new SoundEntry("addition.number.equation", "", "pick", "SOUND", "False", "touch");
        entries[26] = new SoundEntry("addition.number.equation", "", "put", "SOUND", "False", "put");
        entries[27] = new SoundEntry("addition.number.equation", "", "light", "SOUND", "False", "final light");
        entries[28] = new SoundEntry("addition.number.equation", "", "card_switch", "SOUND", "False", "switch");
        entries[29] = new SoundEntry("addition.number.equation", "", "domino", "SOUND", "False", "settle");
        entries[30] = new SoundEntry("addition.number.equation", "", "door_open", "SOUND", "False", "finish");
        entries[31] = new SoundEntry("addition.number.equation", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[32] = new SoundEntry("addition.number.equation", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 33 to 37, five rows; the light and rockdoor rows are MUSIC even though their
        // trigger is empty, so kind cannot be inferred from trigger.
        entries[33] = new SoundEntry("addition.number.grid", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[34] = new SoundEntry("addition.number.grid", "", "tap_2", "SOUND", "", "tap");
        entries[35] = new SoundEntry("addition.number.grid", "", "light", "MUSIC", "False", "light");
        entries[36] = new SoundEntry("addition.number.grid", "", "rockdoor", "MUSIC", "False", "finish");
        entries[37] = new SoundEntry("addition.number.grid", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 38 to 43, six rows; treasure and wall are both MUSIC rows captioned finish, a
        // case where one caption maps to two assets in the same scene.
        entries[38] = new SoundEntry("addition.number.rule", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[39] = new SoundEntry("addition.number.rule", "", "tap_2", "SOUND", "", "touch down");
        entries[40] = new SoundEntry("addition.number.rule", "", "light", "SOUND", "False", "light on");
        entries[41] = new SoundEntry("addition.number.rule", "", "treasure", "MUSIC", "False", "finish");
        entries[42] = new SoundEntry("addition.number.rule", "", "wall", "MUSIC", "False", "finish");
        entries[43] = new SoundEntry("addition.number.rule", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 44 to 47, four rows, the shortest shape a game scene takes here: background, one
        // touch cue, one finish cue and the happy-animation row.
        entries[44] = new SoundEntry("addition.number.math", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[45] = new SoundEntry("addition.number.math", "", "tap_2", "SOUND", "", "touch down");
        entries[46] = new SoundEntry("addition.number.math", "", "strongbox", "MUSIC", "False", "finish");
        entries[47] = new SoundEntry("addition.number.math", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 48 to 53, six rows; put_2 and incorrect_1 carry an empty loop value while light
        // and door carry "False", so within one scene the loop text varies from row to row.
        entries[48] = new SoundEntry("addition.number.triangle", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[49] = new SoundEntry("addition.number.triangle", "", "put_2", "SOUND", "", "put");
        entries[50] = new SoundEntry("addition.number.triangle", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[51] = new SoundEntry("addition.number.triangle", "", "light", "SOUND", "False", "light");
        entries[52] = new SoundEntry("addition.number.triangle", "", "door", "SOUND", "False", "finish");
        entries[53] = new SoundEntry("addition.number.triangle", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 54 to 61, eight rows; in, out and last are three finish rows, so a caller
        // picking the finish cue by caption would match three assets here.
        entries[54] = new SoundEntry("addition.object.candy", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[55] = new SoundEntry("addition.object.candy", "", "tap_2", "SOUND", "", "touch down");
        entries[56] = new SoundEntry("addition.object.candy", "", "put_2", "SOUND", "", "settle");
        entries[57] = new SoundEntry("addition.object.candy", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[58] = new SoundEntry("addition.object.candy", "", "in", "SOUND", "False", "finish");
        entries[59] = new SoundEntry("addition.object.candy", "", "out", "SOUND", "False", "finish");
        entries[60] = new SoundEntry("addition.object.candy", "", "last", "SOUND", "False", "finish");
        entries[61] = new SoundEntry("addition.object.candy", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 62 to 70, nine rows, using the domino, domino_switch and domino_door assets for
        // settle, switch and finish.
        entries[62] = new SoundEntry("addition.object.domino", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[63] = new SoundEntry("addition.object.domino", "", "pick", "SOUND", "False", "touch down");
        entries[64] = new SoundEntry("addition.object.domino", "", "put", "SOUND", "False", "put");
        entries[65] = new SoundEntry("addition.object.domino", "", "light", "SOUND", "False", "light");
        entries[66] = new SoundEntry("addition.object.domino", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[67] = new SoundEntry("addition.object.domino", "", "domino", "SOUND", "False", "settle");
        entries[68] = new SoundEntry("addition.object.domino", "", "domino_switch", "SOUND", "False", "switch");
        entries[69] = new SoundEntry("addition.object.domino", "", "domino_door", "SOUND", "False", "finish");
        entries[70] = new SoundEntry("addition.object.domino", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 71 to 74, four rows; tab here is captioned tap, while at index 1 the same asset
        // is captioned click down, so one asset can carry different captions in different scenes.
        entries[71] = new SoundEntry("addition.object.shape", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[72] = new SoundEntry("addition.object.shape", "", "tab", "SOUND", "False", "tap");
        entries[73] = new SoundEntry("addition.object.shape", "", "hole", "SOUND", "False", "finish");
        entries[74] = new SoundEntry("addition.object.shape", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 75 to 78, four rows, with the same four-row layout as the previous scene but
        // different background and finish assets.
        entries[75] = new SoundEntry("addition.pattern.password", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[76] = new SoundEntry("addition.pattern.password", "", "tab", "SOUND", "False", "tap");
        entries[77] = new SoundEntry("addition.pattern.password", "", "pc", "SOUND", "False", "finish");
        entries[78] = new SoundEntry("addition.pattern.password", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 79 to 82, four rows; the finish cue door is a MUSIC row here, while elsewhere,
        // for example at index 52, an asset named door is SOUND, so kind belongs to the row, not
        // to the asset name.
        entries[79] = new SoundEntry("addition.repeat.equation", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[80] = new SoundEntry("addition.repeat.equation", "", "tab", "SOUND", "False", "click");
        entries[81] = new SoundEntry("addition.repeat.equation", "", "door", "MUSIC", "False", "finish");
        entries[82] = new SoundEntry("addition.repeat.equation", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 83 to 89, seven rows, laid out as background, touch down, settle, incorrect,
        // light, finish and the closing happy-animation row.
        entries[83] = new SoundEntry("classify.sort.egg", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[84] = new SoundEntry("classify.sort.egg", "", "pick", "SOUND", "False", "touch down");
        entries[85] = new SoundEntry("classify.sort.egg", "", "put", "SOUND", "False", "settle");
        entries[86] = new SoundEntry("classify.sort.egg", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[87] = new SoundEntry("classify.sort.egg", "", "light", "SOUND", "False", "light");
        entries[88] = new SoundEntry("classify.sort.egg", "", "door", "SOUND", "False", "finish");
        entries[89] = new SoundEntry("classify.sort.egg", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 90 to 100, eleven rows; color1, color2 and color3 are distinct assets captioned
        // mix, barrel and apple, and two walkout rows split the right and wrong outcomes.
        entries[90] = new SoundEntry("color.mix.elf", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[91] = new SoundEntry("color.mix.elf", "", "tap_2", "SOUND", "", "tap");
        entries[92] = new SoundEntry("color.mix.elf", "", "color1", "SOUND", "False", "mix");
        entries[93] = new SoundEntry("color.mix.elf", "", "color2", "SOUND", "False", "barrel");
        entries[94] = new SoundEntry("color.mix.elf", "", "color3", "SOUND", "False", "apple");
        entries[95] = new SoundEntry("color.mix.elf", "", "jumpin", "SOUND", "False", "jumpin");
        entries[96] = new SoundEntry("color.mix.elf", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[97] = new SoundEntry("color.mix.elf", "", "walkout_right", "SOUND", "False", "elf walk out right");
        entries[98] = new SoundEntry("color.mix.elf", "", "walkout_wrong", "SOUND", "False", "elf walk out wrong");
        entries[99] = new SoundEntry("color.mix.elf", "", "stonein", "SOUND", "False", "put stone in the bowl");
        entries[100] = new SoundEntry("color.mix.elf", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 101 to 105, five rows; tab and put share one caption, so the caption does not
        // tell the two cues apart.
        entries[101] = new SoundEntry("color.symmetry.statue", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[102] = new SoundEntry("color.symmetry.statue", "", "tab", "SOUND", "False", "click color board and statue");
        entries[103] = new SoundEntry("color.symmetry.statue", "", "put", "SOUND", "False", "click color board and statue");
        entries[104] = new SoundEntry("color.symmetry.statue", "", "stone", "SOUND", "False", "finish");
        entries[105] = new SoundEntry("color.symmetry.statue", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 106 to 110 repeat the five assets and captions of the previous scene under their
        // own scene key; they are separate objects, so editing one scene's row does not reach the
        // other.
        entries[106] = new SoundEntry("color.symmetry.statue2", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[107] = new SoundEntry("color.symmetry.statue2", "", "tab", "SOUND", "False", "click color board and statue");
        entries[108] = new SoundEntry("color.symmetry.statue2", "", "put", "SOUND", "False", "click color board and statue");
        entries[109] = new SoundEntry("color.symmetry.statue2", "", "stone", "SOUND", "False", "finish");
        entries[110] = new SoundEntry("color.symmetry.statue2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 111 to 115, a third five-row copy of the same cue set under another scene key,
        // again fully independent rows.
        entries[111] = new SoundEntry("color.symmetry.statue3", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[112] = new SoundEntry("color.symmetry.statue3", "", "tab", "SOUND", "False", "click color board and statue");
        entries[113] = new SoundEntry("color.symmetry.statue3", "", "put", "SOUND", "False", "click color board and statue");
        entries[114] = new SoundEntry("color.symmetry.statue3", "", "stone", "SOUND", "False", "finish");
        entries[115] = new SoundEntry("color.symmetry.statue3", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 116 to 121, six rows, with circle_2 and correct_4 carrying an empty loop value
        // and disappear and mirror carrying "False".
        entries[116] = new SoundEntry("comparing.match.difference", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[117] = new SoundEntry("comparing.match.difference", "", "circle_2", "SOUND", "", "circle animation");
        entries[118] = new SoundEntry("comparing.match.difference", "", "correct_4", "SOUND", "", "correct");
        entries[119] = new SoundEntry("comparing.match.difference", "", "disappear", "SOUND", "False", "circle disappear");
        entries[120] = new SoundEntry("comparing.match.difference", "", "mirror", "SOUND", "False", "finish");
        entries[121] = new SoundEntry("comparing.match.difference", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 122 to 129, eight rows; unlock and door are both captioned finish, so this scene
        // has two finish cues.
        entries[122] = new SoundEntry("comparing.symbol.object", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[123] = new SoundEntry("comparing.symbol.object", "", "pick", "SOUND", "False", "touch down");
        entries[124] = new SoundEntry("comparing.symbol.object", "", "put", "SOUND", "False", "settle");
        entries[125] = new SoundEntry("comparing.symbol.object", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[126] = new SoundEntry("comparing.symbol.object", "", "unlock", "SOUND", "False", "finish");
        entries[127] = new SoundEntry("comparing.symbol.object", "", "light", "SOUND", "False", "light");
        entries[128] = new SoundEntry("comparing.symbol.object", "", "door", "SOUND", "False", "finish");
        entries[129] = new SoundEntry("comparing.symbol.object", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 130 to 137, eight rows; incorrect_1 is captioned revert here, while most scenes
        // caption the same asset incorrect.
        entries[130] = new SoundEntry("count.count.jade", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[131] = new SoundEntry("count.count.jade", "", "tap_2", "SOUND", "", "touch down");
        entries[132] = new SoundEntry("count.count.jade", "", "block", "SOUND", "False", "fly up");
        entries[133] = new SoundEntry("count.count.jade", "", "block_2", "SOUND", "", "jades falling down");
        entries[134] = new SoundEntry("count.count.jade", "", "incorrect_1", "SOUND", "", "revert");
        entries[135] = new SoundEntry("count.count.jade", "", "light", "SOUND", "False", "light on");
        entries[136] = new SoundEntry("count.count.jade", "", "sally_port_on_ground", "SOUND", "False", "finish");
        entries[137] = new SoundEntry("count.count.jade", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 138 to 149, twelve rows, the largest game scene; idle is a MUSIC row and the six
        // rows from index 143 to 148 all share the caption finish.
        entries[138] = new SoundEntry("count.object.blend", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[139] = new SoundEntry("count.object.blend", "", "pick", "SOUND", "False", "touch down");
        entries[140] = new SoundEntry("count.object.blend", "", "button", "SOUND", "False", "button");
        entries[141] = new SoundEntry("count.object.blend", "", "splash", "SOUND", "False", "splash");
        entries[142] = new SoundEntry("count.object.blend", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[143] = new SoundEntry("count.object.blend", "", "idle", "MUSIC", "False", "finish");
        entries[144] = new SoundEntry("count.object.blend", "", "fill", "SOUND", "False", "finish");
        entries[145] = new SoundEntry("count.object.blend", "", "blend", "SOUND", "False", "finish");
        entries[146] = new SoundEntry("count.object.blend", "", "drink", "SOUND", "False", "finish");
        entries[147] = new SoundEntry("count.object.blend", "", "happy", "SOUND", "False", "finish");
        entries[148] = new SoundEntry("count.object.blend", "", "jump", "SOUND", "False", "finish");
        entries[149] = new SoundEntry("count.object.blend", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 150 to 158, nine rows, with separate pick and put assets for the bottle and the
        // diamond, all captioned tap or put.
        entries[150] = new SoundEntry("count.object.diamond", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[151] = new SoundEntry("count.object.diamond", "", "pick_bottle", "SOUND", "False", "tap");
        entries[152] = new SoundEntry("count.object.diamond", "", "pick_diamond", "SOUND", "False", "tap");
        entries[153] = new SoundEntry("count.object.diamond", "", "put_bottle", "SOUND", "False", "put");
        entries[154] = new SoundEntry("count.object.diamond", "", "put_diamond", "SOUND", "False", "put");
        entries[155] = new SoundEntry("count.object.diamond", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[156] = new SoundEntry("count.object.diamond", "", "other", "SOUND", "False", "finish");
        entries[157] = new SoundEntry("count.object.diamond", "", "tobalance", "SOUND", "False", "finish");
        entries[158] = new SoundEntry("count.object.diamond", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 159 to 163, five rows: background, touch down, light, the finish animation and
        // the happy-animation row.
        entries[159] = new SoundEntry("count.up.trace", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[160] = new SoundEntry("count.up.trace", "", "tab", "SOUND", "False", "touch down");
        entries[161] = new SoundEntry("count.up.trace", "", "light", "SOUND", "False", "light");
        entries[162] = new SoundEntry("count.up.trace", "", "animation", "SOUND", "False", "finish");
        entries[163] = new SoundEntry("count.up.trace", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 164 to 168 repeat the five cues of the previous scene under their own key, in
        // the same row order.
        entries[164] = new SoundEntry("count.up.trace2", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[165] = new SoundEntry("count.up.trace2", "", "tab", "SOUND", "False", "touch down");
        entries[166] = new SoundEntry("count.up.trace2", "", "light", "SOUND", "False", "light");
        entries[167] = new SoundEntry("count.up.trace2", "", "animation", "SOUND", "False", "finish");
        entries[168] = new SoundEntry("count.up.trace2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 169 to 173 hold the same five assets, but light comes before tab, so code that
        // expects a given asset at a fixed offset inside a scene block would read a different cue
        // here.
        entries[169] = new SoundEntry("count.up.trace3", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[170] = new SoundEntry("count.up.trace3", "", "light", "SOUND", "False", "light");
        entries[171] = new SoundEntry("count.up.trace3", "", "tab", "SOUND", "False", "touch down");
        entries[172] = new SoundEntry("count.up.trace3", "", "animation", "SOUND", "False", "finish");
        entries[173] = new SoundEntry("count.up.trace3", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 174 to 180, seven rows; walkin is a MUSIC row captioned correct, and put is
        // captioned for two different placements.
        entries[174] = new SoundEntry("fraction.divide.cake", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[175] = new SoundEntry("fraction.divide.cake", "", "cut", "SOUND", "False", "cut cake");
        entries[176] = new SoundEntry("fraction.divide.cake", "", "put", "SOUND", "False", "cake on the dish or knife on the cake");
        entries[177] = new SoundEntry("fraction.divide.cake", "", "walkin", "MUSIC", "False", "correct");
        entries[178] = new SoundEntry("fraction.divide.cake", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[179] = new SoundEntry("fraction.divide.cake", "", "jumpin", "SOUND", "False", "finish");
        entries[180] = new SoundEntry("fraction.divide.cake", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 181 to 184, four rows: background, tap, a window finish cue and the
        // happy-animation row.
        entries[181] = new SoundEntry("math.logic.jigsaw", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[182] = new SoundEntry("math.logic.jigsaw", "", "tap_2", "SOUND", "", "tap");
        entries[183] = new SoundEntry("math.logic.jigsaw", "", "window", "SOUND", "False", "finish");
        entries[184] = new SoundEntry("math.logic.jigsaw", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 185 to 188, the same four cues as the previous scene under their own key.
        entries[185] = new SoundEntry("math.logic.jigsaw2", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[186] = new SoundEntry("math.logic.jigsaw2", "", "tap_2", "SOUND", "", "tap");
        entries[187] = new SoundEntry("math.logic.jigsaw2", "", "window", "SOUND", "False", "finish");
        entries[188] = new SoundEntry("math.logic.jigsaw2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 189 to 192, a third independent four-row copy of that cue set.
        entries[189] = new SoundEntry("math.logic.jigsaw3", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[190] = new SoundEntry("math.logic.jigsaw3", "", "tap_2", "SOUND", "", "tap");
        entries[191] = new SoundEntry("math.logic.jigsaw3", "", "window", "SOUND", "False", "finish");
        entries[192] = new SoundEntry("math.logic.jigsaw3", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 193 to 198, six rows; rotate and door are MUSIC rows with empty triggers, while
        // tec and light are SOUND.
        entries[193] = new SoundEntry("measurement.analog.clock", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[194] = new SoundEntry("measurement.analog.clock", "", "rotate", "MUSIC", "False", "tap");
        entries[195] = new SoundEntry("measurement.analog.clock", "", "tec", "SOUND", "False", "tec");
        entries[196] = new SoundEntry("measurement.analog.clock", "", "light", "SOUND", "False", "light");
        entries[197] = new SoundEntry("measurement.analog.clock", "", "door", "MUSIC", "False", "finish");
        entries[198] = new SoundEntry("measurement.analog.clock", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 199 to 204, six rows; write is a MUSIC row, and correct_4 is captioned finish
        // the stroke here.
        entries[199] = new SoundEntry("number.name.trace", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[200] = new SoundEntry("number.name.trace", "", "tap_2", "SOUND", "", "touch down");
        entries[201] = new SoundEntry("number.name.trace", "", "correct_4", "SOUND", "", "finish the stroke");
        entries[202] = new SoundEntry("number.name.trace", "", "write", "MUSIC", "False", "write");
        entries[203] = new SoundEntry("number.name.trace", "", "trace_door", "SOUND", "False", "final animation");
        entries[204] = new SoundEntry("number.name.trace", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 205 to 210, six rows, with separate correct and incorrect_1 cues before the
        // finish cue.
        entries[205] = new SoundEntry("number.represent.book", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[206] = new SoundEntry("number.represent.book", "", "tab", "SOUND", "False", "touch down");
        entries[207] = new SoundEntry("number.represent.book", "", "correct", "SOUND", "False", "correct");
        entries[208] = new SoundEntry("number.represent.book", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[209] = new SoundEntry("number.represent.book", "", "book", "SOUND", "False", "finish");
        entries[210] = new SoundEntry("number.represent.book", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 211 to 214, four rows; tap_2 is captioned click down in this scene.
        entries[211] = new SoundEntry("number.represent.room", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[212] = new SoundEntry("number.represent.room", "", "tap_2", "SOUND", "", "click down");
        entries[213] = new SoundEntry("number.represent.room", "", "door", "SOUND", "False", "finish");
        entries[214] = new SoundEntry("number.represent.room", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 215 to 218, four rows, ending on a trap finish cue before the closing row.
        entries[215] = new SoundEntry("number.represent.shape", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[216] = new SoundEntry("number.represent.shape", "", "tap_2", "SOUND", "", "tap");
        entries[217] = new SoundEntry("number.represent.shape", "", "trap", "SOUND", "False", "finish");
        entries[218] = new SoundEntry("number.represent.shape", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 219 to 225, seven rows, opening with the INITIAL MUSIC row and using pick and
        // put for drag and drop.
        entries[219] = new SoundEntry("pattern.classify.music", "INITIAL", "", "MUSIC", "", "background");
        entries[220] = new SoundEntry("pattern.classify.music", "", "tap_2", "SOUND", "", "touch the speaker");
        entries[221] = new SoundEntry("pattern.classify.music", "", "pick", "SOUND", "False", "drag");
        entries[222] = new SoundEntry("pattern.classify.music", "", "put", "SOUND", "False", "put");
        entries[223] = new SoundEntry("pattern.classify.music", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[224] = new SoundEntry("pattern.classify.music", "", "door", "SOUND", "FASLE", "finish");
        entries[225] = new SoundEntry("pattern.classify.music", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 226 to 231, six rows: touch down, settle, incorrect and a christmas_tree finish
        // cue between the opening and closing rows.
        entries[226] = new SoundEntry("pattern.color.christmas", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[227] = new SoundEntry("pattern.color.christmas", "", "pick", "SOUND", "False", "touch down");
        entries[228] = new SoundEntry("pattern.color.christmas", "", "put", "SOUND", "False", "settle");
        entries[229] = new SoundEntry("pattern.color.christmas", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[230] = new SoundEntry("pattern.color.christmas", "", "christmas_tree", "SOUND", "False", "finish");
        entries[231] = new SoundEntry("pattern.color.christmas", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 232 to 235, four rows; the paper finish cue is MUSIC.
        entries[232] = new SoundEntry("pattern.color.lateral", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[233] = new SoundEntry("pattern.color.lateral", "", "tap_2", "SOUND", "", "tap");
        entries[234] = new SoundEntry("pattern.color.lateral", "", "paper", "MUSIC", "False", "finish");
        entries[235] = new SoundEntry("pattern.color.lateral", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 236 to 239, four rows; write is a SOUND row here, whereas the same asset name is
        // MUSIC at index 202, another case where kind depends on the row.
        entries[236] = new SoundEntry("pattern.color.shape", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[237] = new SoundEntry("pattern.color.shape", "", "write", "SOUND", "False", "touch down");
        entries[238] = new SoundEntry("pattern.color.shape", "", "painting", "SOUND", "False", "finish");
        entries[239] = new SoundEntry("pattern.color.shape", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 240 to 246, seven rows, with light placed between settle and incorrect.
        entries[240] = new SoundEntry("pattern.match.animal", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[241] = new SoundEntry("pattern.match.animal", "", "pick", "SOUND", "False", "touch down");
        entries[242] = new SoundEntry("pattern.match.animal", "", "put", "SOUND", "False", "settle");
        entries[243] = new SoundEntry("pattern.match.animal", "", "light", "SOUND", "False", "light");
        entries[244] = new SoundEntry("pattern.match.animal", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[245] = new SoundEntry("pattern.match.animal", "", "door", "SOUND", "False", "finish");
        entries[246] = new SoundEntry("pattern.match.animal", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 247 to 253, seven rows; go and door are both finish cues, captioned finish go
        // sound and finish.
        entries[247] = new SoundEntry("pattern.match.go", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[248] = new SoundEntry("pattern.match.go", "", "pick", "SOUND", "False", "touch down");
        entries[249] = new SoundEntry("pattern.match.go", "", "put", "SOUND", "False", "settle");
        entries[250] = new SoundEntry("pattern.match.go", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[251] = new SoundEntry("pattern.match.go", "", "go", "SOUND", "False", "finish go sound");
        entries[252] = new SoundEntry("pattern.match.go", "", "door", "SOUND", "False", "finish");
        entries[253] = new SoundEntry("pattern.match.go", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 254 to 260, the same seven cues as the previous scene under their own key.
        entries[254] = new SoundEntry("pattern.match.go2", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[255] = new SoundEntry("pattern.match.go2", "", "pick", "SOUND", "False", "touch down");
        entries[256] = new SoundEntry("pattern.match.go2", "", "put", "SOUND", "False", "settle");
        entries[257] = new SoundEntry("pattern.match.go2", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[258] = new SoundEntry("pattern.match.go2", "", "go", "SOUND", "False", "finish go sound");
        entries[259] = new SoundEntry("pattern.match.go2", "", "door", "SOUND", "False", "finish");
        entries[260] = new SoundEntry("pattern.match.go2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 261 to 264, four rows; rotate is SOUND here and captioned tap, while at index
        // 194 it is MUSIC.
        entries[261] = new SoundEntry("pattern.match.plate", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[262] = new SoundEntry("pattern.match.plate", "", "rotate", "SOUND", "False", "tap");
        entries[263] = new SoundEntry("pattern.match.plate", "", "plate", "SOUND", "False", "finish");
        entries[264] = new SoundEntry("pattern.match.plate", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 265 to 270, six rows: touch down, put, incorrect and a door finish cue.
        entries[265] = new SoundEntry("pattern.next.animal", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[266] = new SoundEntry("pattern.next.animal", "", "pick", "SOUND", "False", "touch down");
        entries[267] = new SoundEntry("pattern.next.animal", "", "put", "SOUND", "False", "put");
        entries[268] = new SoundEntry("pattern.next.animal", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[269] = new SoundEntry("pattern.next.animal", "", "door", "SOUND", "False", "finish");
        entries[270] = new SoundEntry("pattern.next.animal", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 271 to 275, five rows; assets finish and door are both captioned finish.
        entries[271] = new SoundEntry("pattern.next.arrow", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[272] = new SoundEntry("pattern.next.arrow", "", "tap_2", "SOUND", "", "tap");
        entries[273] = new SoundEntry("pattern.next.arrow", "", "finish", "SOUND", "False", "finish");
        entries[274] = new SoundEntry("pattern.next.arrow", "", "door", "SOUND", "False", "finish");
        entries[275] = new SoundEntry("pattern.next.arrow", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 276 to 282, seven rows; box and lights are both MUSIC finish cues.
        entries[276] = new SoundEntry("pattern.next.doll", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[277] = new SoundEntry("pattern.next.doll", "", "tap_2", "SOUND", "", "touch down");
        entries[278] = new SoundEntry("pattern.next.doll", "", "put_2", "SOUND", "", "put");
        entries[279] = new SoundEntry("pattern.next.doll", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[280] = new SoundEntry("pattern.next.doll", "", "box", "MUSIC", "False", "finish");
        entries[281] = new SoundEntry("pattern.next.doll", "", "lights", "MUSIC", "False", "finish");
        entries[282] = new SoundEntry("pattern.next.doll", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 283 to 287, five rows; electric is a MUSIC row captioned with its own name.
        entries[283] = new SoundEntry("pattern.next.dot", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[284] = new SoundEntry("pattern.next.dot", "", "tap_2", "SOUND", "", "tap");
        entries[285] = new SoundEntry("pattern.next.dot", "", "electric", "MUSIC", "False", "electric");
        entries[286] = new SoundEntry("pattern.next.dot", "", "card", "SOUND", "False", "finish");
        entries[287] = new SoundEntry("pattern.next.dot", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 288 to 291, four rows, the plain layout of background, tap, door finish and the
        // closing row.
        entries[288] = new SoundEntry("pattern.next.number", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[289] = new SoundEntry("pattern.next.number", "", "tab", "SOUND", "False", "tap");
        entries[290] = new SoundEntry("pattern.next.number", "", "door", "SOUND", "False", "finish");
        entries[291] = new SoundEntry("pattern.next.number", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 292 to 302, eleven rows; gong1 to gong3 are three separate rows, and the lion
        // cues use both lion_ and lion- spellings as distinct asset names, so lookups must match
        // the exact text.
        entries[292] = new SoundEntry("pattern.number.lion", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[293] = new SoundEntry("pattern.number.lion", "", "gong1", "SOUND", "False", "gong1");
        entries[294] = new SoundEntry("pattern.number.lion", "", "gong2", "SOUND", "False", "gong2");
        entries[295] = new SoundEntry("pattern.number.lion", "", "gong3", "SOUND", "False", "gong3");
        entries[296] = new SoundEntry("pattern.number.lion", "", "bingo", "SOUND", "False", "all right");
        entries[297] = new SoundEntry("pattern.number.lion", "", "light", "SOUND", "False", "light idle");
        entries[298] = new SoundEntry("pattern.number.lion", "", "lion_sleep", "SOUND", "False", "lion sleep");
        entries[299] = new SoundEntry("pattern.number.lion", "", "lion_asleep", "SOUND", "False", "lion asleep");
        entries[300] = new SoundEntry("pattern.number.lion", "", "lion-idle", "SOUND", "False", "lion idle");
        entries[301] = new SoundEntry("pattern.number.lion", "", "treasure", "SOUND", "False", "treasure");
        entries[302] = new SoundEntry("pattern.number.lion", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 303 to 306, four rows; the window finish cue is MUSIC here, while the window
        // assets at indices 183, 187 and 191 are SOUND.
        entries[303] = new SoundEntry("pattern.puzzle.line", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[304] = new SoundEntry("pattern.puzzle.line", "", "tap_2", "SOUND", "", "tap");
        entries[305] = new SoundEntry("pattern.puzzle.line", "", "window", "MUSIC", "False", "finish");
        entries[306] = new SoundEntry("pattern.puzzle.line", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 307 to 312, six rows; sail is a MUSIC finish cue.
        entries[307] = new SoundEntry("pattern.puzzle.map", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[308] = new SoundEntry("pattern.puzzle.map", "", "pick", "SOUND", "False", "tap");
        entries[309] = new SoundEntry("pattern.puzzle.map", "", "put", "SOUND", "False", "put");
        entries[310] = new SoundEntry("pattern.puzzle.map", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[311] = new SoundEntry("pattern.puzzle.map", "", "sail", "MUSIC", "False", "finish");
        entries[312] = new SoundEntry("pattern.puzzle.map", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 313 to 318, the same six cues as the previous scene under their own key.
        entries[313] = new SoundEntry("pattern.puzzle.map2", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[314] = new SoundEntry("pattern.puzzle.map2", "", "pick", "SOUND", "False", "tap");
        entries[315] = new SoundEntry("pattern.puzzle.map2", "", "put", "SOUND", "False", "put");
        entries[316] = new SoundEntry("pattern.puzzle.map2", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[317] = new SoundEntry("pattern.puzzle.map2", "", "sail", "MUSIC", "False", "finish");
        entries[318] = new SoundEntry("pattern.puzzle.map2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 319 to 324, a third independent six-row copy of that cue set.
        entries[319] = new SoundEntry("pattern.puzzle.map3", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[320] = new SoundEntry("pattern.puzzle.map3", "", "pick", "SOUND", "False", "tap");
        entries[321] = new SoundEntry("pattern.puzzle.map3", "", "put", "SOUND", "False", "put");
        entries[322] = new SoundEntry("pattern.puzzle.map3", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[323] = new SoundEntry("pattern.puzzle.map3", "", "sail", "MUSIC", "False", "finish");
        entries[324] = new SoundEntry("pattern.puzzle.map3", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 325 to 329, five rows; box is a MUSIC finish cue.
        entries[325] = new SoundEntry("pattern.remember.chessboard", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[326] = new SoundEntry("pattern.remember.chessboard", "", "tab", "SOUND", "False", "touch down");
        entries[327] = new SoundEntry("pattern.remember.chessboard", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[328] = new SoundEntry("pattern.remember.chessboard", "", "box", "MUSIC", "False", "finish");
        entries[329] = new SoundEntry("pattern.remember.chessboard", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 330 to 335, six rows; door here is MUSIC with an empty loop value, unlike most
        // door rows, which carry "False".
        entries[330] = new SoundEntry("pattern.represent.character", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[331] = new SoundEntry("pattern.represent.character", "", "pick", "SOUND", "False", "tap");
        entries[332] = new SoundEntry("pattern.represent.character", "", "put", "SOUND", "False", "put");
        entries[333] = new SoundEntry("pattern.represent.character", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[334] = new SoundEntry("pattern.represent.character", "", "door", "MUSIC", "", "finish");
        entries[335] = new SoundEntry("pattern.represent.character", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 336 to 346, eleven rows; disappear and appear come first, and door_switch and
        // door_open are both captioned finish.
        entries[336] = new SoundEntry("pattern.sequence.domino", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[337] = new SoundEntry("pattern.sequence.domino", "", "disappear", "SOUND", "False", "number disappear");
        entries[338] = new SoundEntry("pattern.sequence.domino", "", "appear", "SOUND", "False", "number appear");
        entries[339] = new SoundEntry("pattern.sequence.domino", "", "pick", "SOUND", "False", "touch down");
        entries[340] = new SoundEntry("pattern.sequence.domino", "", "put", "SOUND", "False", "settle");
        entries[341] = new SoundEntry("pattern.sequence.domino", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[342] = new SoundEntry("pattern.sequence.domino", "", "light", "SOUND", "False", "light");
        entries[343] = new SoundEntry("pattern.sequence.domino", "", "domino", "SOUND", "False", "domino");
        entries[344] = new SoundEntry("pattern.sequence.domino", "", "door_switch", "SOUND", "False", "finish");
        entries[345] = new SoundEntry("pattern.sequence.domino", "", "door_open", "SOUND", "False", "finish");
        entries[346] = new SoundEntry("pattern.sequence.domino", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 347 to 352, six rows; ding_4 and ding_3 are captioned red light on and yellow
        // lights on.
        entries[347] = new SoundEntry("pattern.sequence.elevator", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[348] = new SoundEntry("pattern.sequence.elevator", "", "button", "SOUND", "False", "touch down");
        entries[349] = new SoundEntry("pattern.sequence.elevator", "", "ding_4", "SOUND", "", "red light on");
        entries[350] = new SoundEntry("pattern.sequence.elevator", "", "ding_3", "SOUND", "", "yellow lights on");
        entries[351] = new SoundEntry("pattern.sequence.elevator", "", "arrange", "SOUND", "False", "finish");
        entries[352] = new SoundEntry("pattern.sequence.elevator", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 353 to 359, seven rows; fence and cart follow the put and incorrect cues, with
        // cart as the finish cue.
        entries[353] = new SoundEntry("pattern.sequence.fence", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[354] = new SoundEntry("pattern.sequence.fence", "", "pick", "SOUND", "False", "touch down");
        entries[355] = new SoundEntry("pattern.sequence.fence", "", "put", "SOUND", "False", "put");
        entries[356] = new SoundEntry("pattern.sequence.fence", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[357] = new SoundEntry("pattern.sequence.fence", "", "fence", "SOUND", "False", "fence");
        entries[358] = new SoundEntry("pattern.sequence.fence", "", "cart", "SOUND", "False", "finish");
        entries[359] = new SoundEntry("pattern.sequence.fence", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 360 to 369, ten rows; every cue after the background has an empty loop value,
        // and the same eight assets appear in this order in other scenes, for example from index
        // 403 onward.
        entries[360] = new SoundEntry("pattern.sequence.order", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[361] = new SoundEntry("pattern.sequence.order", "", "tap_2", "SOUND", "", "tap");
        entries[362] = new SoundEntry("pattern.sequence.order", "", "select_1", "SOUND", "", "touch");
        entries[363] = new SoundEntry("pattern.sequence.order", "", "put_2", "SOUND", "", "put");
        entries[364] = new SoundEntry("pattern.sequence.order", "", "block_2", "SOUND", "", "match");
        entries[365] = new SoundEntry("pattern.sequence.order", "", "ding_4", "SOUND", "", "light on");
        entries[366] = new SoundEntry("pattern.sequence.order", "", "correct_4", "SOUND", "", "correct");
        entries[367] = new SoundEntry("pattern.sequence.order", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[368] = new SoundEntry("pattern.sequence.order", "", "victory_1", "SOUND", "", "finish");
        entries[369] = new SoundEntry("pattern.sequence.order", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 370 to 380, eleven rows; eight of them, a to g with c1 and c2, are separate key
        // assets that all share the caption key, so only the asset name tells them apart.
        entries[370] = new SoundEntry("pattern.sequence.piano", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[371] = new SoundEntry("pattern.sequence.piano", "", "a", "SOUND", "False", "key");
        entries[372] = new SoundEntry("pattern.sequence.piano", "", "b", "SOUND", "False", "key");
        entries[373] = new SoundEntry("pattern.sequence.piano", "", "c1", "SOUND", "False", "key");
        entries[374] = new SoundEntry("pattern.sequence.piano", "", "c2", "SOUND", "False", "key");
        entries[375] = new SoundEntry("pattern.sequence.piano", "", "d", "SOUND", "False", "key");
        entries[376] = new SoundEntry("pattern.sequence.piano", "", "e", "SOUND", "False", "key");
        entries[377] = new SoundEntry("pattern.sequence.piano", "", "f", "SOUND", "False", "key");
        entries[378] = new SoundEntry("pattern.sequence.piano", "", "g", "SOUND", "False", "key");
        entries[379] = new SoundEntry("pattern.sequence.piano", "", "piano_open", "SOUND", "False", "finish");
        entries[380] = new SoundEntry("pattern.sequence.piano", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 381 to 386, six rows, ending with a garner finish cue.
        entries[381] = new SoundEntry("pattern.sequence.schedule", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[382] = new SoundEntry("pattern.sequence.schedule", "", "pick", "SOUND", "False", "tap");
        entries[383] = new SoundEntry("pattern.sequence.schedule", "", "put", "SOUND", "False", "put");
        entries[384] = new SoundEntry("pattern.sequence.schedule", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[385] = new SoundEntry("pattern.sequence.schedule", "", "garner", "SOUND", "False", "finish");
        entries[386] = new SoundEntry("pattern.sequence.schedule", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 387 to 393, seven rows; wrong is captioned incorrect, and sword and door are
        // both finish cues.
        entries[387] = new SoundEntry("pattern.sequence.shield", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[388] = new SoundEntry("pattern.sequence.shield", "", "pick", "SOUND", "False", "tap");
        entries[389] = new SoundEntry("pattern.sequence.shield", "", "put", "SOUND", "False", "put");
        entries[390] = new SoundEntry("pattern.sequence.shield", "", "wrong", "SOUND", "False", "incorrect");
        entries[391] = new SoundEntry("pattern.sequence.shield", "", "sword", "SOUND", "False", "finish");
        entries[392] = new SoundEntry("pattern.sequence.shield", "", "door", "SOUND", "False", "finish");
        entries[393] = new SoundEntry("pattern.sequence.shield", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 394 to 401, eight rows; fall, half and skywheel follow the incorrect cue, and
        // skywheel is a MUSIC row captioned final animation.
        entries[394] = new SoundEntry("pattern.sequence.skywheel", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[395] = new SoundEntry("pattern.sequence.skywheel", "", "tap_2", "SOUND", "", "touch down");
        entries[396] = new SoundEntry("pattern.sequence.skywheel", "", "put_2", "SOUND", "", "put");
        entries[397] = new SoundEntry("pattern.sequence.skywheel", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[398] = new SoundEntry("pattern.sequence.skywheel", "", "fall", "SOUND", "False", "drop");
        entries[399] = new SoundEntry("pattern.sequence.skywheel", "", "half", "SOUND", "False", "skywheel rotate half round");
        entries[400] = new SoundEntry("pattern.sequence.skywheel", "", "skywheel", "MUSIC", "False", "final animation");
        entries[401] = new SoundEntry("pattern.sequence.skywheel", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 402 to 411, ten rows with the same eight cue assets, in the same order, as the
        // scene at index 360.
        entries[402] = new SoundEntry("pattern.sequence.time", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[403] = new SoundEntry("pattern.sequence.time", "", "tap_2", "SOUND", "", "tap");
        entries[404] = new SoundEntry("pattern.sequence.time", "", "select_1", "SOUND", "", "touch");
        entries[405] = new SoundEntry("pattern.sequence.time", "", "put_2", "SOUND", "", "put");
        entries[406] = new SoundEntry("pattern.sequence.time", "", "block_2", "SOUND", "", "match");
        entries[407] = new SoundEntry("pattern.sequence.time", "", "ding_4", "SOUND", "", "light on");
        entries[408] = new SoundEntry("pattern.sequence.time", "", "correct_4", "SOUND", "", "correct");
        entries[409] = new SoundEntry("pattern.sequence.time", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[410] = new SoundEntry("pattern.sequence.time", "", "victory_1", "SOUND", "", "finish");
        entries[411] = new SoundEntry("pattern.sequence.time", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 412 to 417, six rows; the correct row's caption ends with a trailing space, so
        // exact caption comparisons must keep it.
        entries[412] = new SoundEntry("pattern.sequence.vase", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[413] = new SoundEntry("pattern.sequence.vase", "", "pick", "SOUND", "False", "touch down");
        entries[414] = new SoundEntry("pattern.sequence.vase", "", "correct", "SOUND", "False", "settle ");
        entries[415] = new SoundEntry("pattern.sequence.vase", "", "wrong", "SOUND", "False", "incorrect, drop");
        entries[416] = new SoundEntry("pattern.sequence.vase", "", "shelf", "SOUND", "False", "finish");
        entries[417] = new SoundEntry("pattern.sequence.vase", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 418 to 422, five rows; eggholder is a MUSIC finish cue after burning.
        entries[418] = new SoundEntry("pattern.shape.candle", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[419] = new SoundEntry("pattern.shape.candle", "", "tab", "SOUND", "False", "tap");
        entries[420] = new SoundEntry("pattern.shape.candle", "", "burning", "SOUND", "False", "candle burning");
        entries[421] = new SoundEntry("pattern.shape.candle", "", "eggholder", "MUSIC", "False", "finish");
        entries[422] = new SoundEntry("pattern.shape.candle", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 423 to 428, six rows; show is captioned finish show and math_match_shape is the
        // MUSIC finish cue.
        entries[423] = new SoundEntry("pattern.shape.grid", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[424] = new SoundEntry("pattern.shape.grid", "", "tab", "SOUND", "False", "touch down");
        entries[425] = new SoundEntry("pattern.shape.grid", "", "board", "SOUND", "False", "board");
        entries[426] = new SoundEntry("pattern.shape.grid", "", "show", "SOUND", "False", "finish show");
        entries[427] = new SoundEntry("pattern.shape.grid", "", "math_match_shape", "MUSIC", "False", "finish");
        entries[428] = new SoundEntry("pattern.shape.grid", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 429 to 433, five rows, the same cues as the previous scene without the show row,
        // so the two blocks differ in length by one.
        entries[429] = new SoundEntry("pattern.shape.grid2", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[430] = new SoundEntry("pattern.shape.grid2", "", "tab", "SOUND", "False", "touch down");
        entries[431] = new SoundEntry("pattern.shape.grid2", "", "board", "SOUND", "False", "board");
        entries[432] = new SoundEntry("pattern.shape.grid2", "", "math_match_shape", "MUSIC", "False", "finish");
        entries[433] = new SoundEntry("pattern.shape.grid2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 434 to 443, ten rows; pick and put carry "False" while select_1, block_2,
        // ding_4, correct_4 and incorrect_1 carry an empty loop value.
        entries[434] = new SoundEntry("pattern.shape.painting", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[435] = new SoundEntry("pattern.shape.painting", "", "pick", "SOUND", "False", "tap");
        entries[436] = new SoundEntry("pattern.shape.painting", "", "select_1", "SOUND", "", "touch");
        entries[437] = new SoundEntry("pattern.shape.painting", "", "put", "SOUND", "False", "put");
        entries[438] = new SoundEntry("pattern.shape.painting", "", "block_2", "SOUND", "", "match");
        entries[439] = new SoundEntry("pattern.shape.painting", "", "ding_4", "SOUND", "", "light on");
        entries[440] = new SoundEntry("pattern.shape.painting", "", "correct_4", "SOUND", "", "correct");
        entries[441] = new SoundEntry("pattern.shape.painting", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[442] = new SoundEntry("pattern.shape.painting", "", "rabbit", "SOUND", "False", "finish");
        entries[443] = new SoundEntry("pattern.shape.painting", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 444 to 454, eleven rows, adding an unlock row before the house finish cue.
        entries[444] = new SoundEntry("pattern.shape.painting2", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[445] = new SoundEntry("pattern.shape.painting2", "", "pick", "SOUND", "False", "tap");
        entries[446] = new SoundEntry("pattern.shape.painting2", "", "select_1", "SOUND", "", "touch");
        entries[447] = new SoundEntry("pattern.shape.painting2", "", "put", "SOUND", "False", "put");
        entries[448] = new SoundEntry("pattern.shape.painting2", "", "block_2", "SOUND", "", "match");
        entries[449] = new SoundEntry("pattern.shape.painting2", "", "ding_4", "SOUND", "", "light on");
        entries[450] = new SoundEntry("pattern.shape.painting2", "", "correct_4", "SOUND", "", "correct");
        entries[451] = new SoundEntry("pattern.shape.painting2", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[452] = new SoundEntry("pattern.shape.painting2", "", "unlock", "SOUND", "False", "unlock");
        entries[453] = new SoundEntry("pattern.shape.painting2", "", "house", "SOUND", "False", "finish");
        entries[454] = new SoundEntry("pattern.shape.painting2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 455 to 464, ten rows; bgmusic is a MUSIC row used as the finish cue, not as the
        // INITIAL background.
        entries[455] = new SoundEntry("pattern.shape.painting3", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[456] = new SoundEntry("pattern.shape.painting3", "", "pick", "SOUND", "False", "tap");
        entries[457] = new SoundEntry("pattern.shape.painting3", "", "select_1", "SOUND", "", "touch");
        entries[458] = new SoundEntry("pattern.shape.painting3", "", "put", "SOUND", "False", "put");
        entries[459] = new SoundEntry("pattern.shape.painting3", "", "block_2", "SOUND", "", "match");
        entries[460] = new SoundEntry("pattern.shape.painting3", "", "ding_4", "SOUND", "", "light on");
        entries[461] = new SoundEntry("pattern.shape.painting3", "", "correct_4", "SOUND", "", "correct");
        entries[462] = new SoundEntry("pattern.shape.painting3", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[463] = new SoundEntry("pattern.shape.painting3", "", "bgmusic", "MUSIC", "False", "finish");
        entries[464] = new SoundEntry("pattern.shape.painting3", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 465 to 471, seven rows; incorrect_1 comes first and is captioned wrong, and door
        // is a MUSIC finish cue.
        entries[465] = new SoundEntry("position.color.line", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[466] = new SoundEntry("position.color.line", "", "incorrect_1", "SOUND", "", "wrong");
        entries[467] = new SoundEntry("position.color.line", "", "tap_2", "SOUND", "", "tap");
        entries[468] = new SoundEntry("position.color.line", "", "correct", "SOUND", "False", "correct");
        entries[469] = new SoundEntry("position.color.line", "", "light", "SOUND", "False", "light");
        entries[470] = new SoundEntry("position.color.line", "", "door", "MUSIC", "False", "finish");
        entries[471] = new SoundEntry("position.color.line", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 472 to 476, five rows: tap, correct, an open finish cue and the closing row.
        entries[472] = new SoundEntry("position.grid.tile", "INITIAL", "bg_math3", "MUSIC", "", "background");
        entries[473] = new SoundEntry("position.grid.tile", "", "tab", "SOUND", "False", "tap");
        entries[474] = new SoundEntry("position.grid.tile", "", "correct_4", "SOUND", "", "correct");
        entries[475] = new SoundEntry("position.grid.tile", "", "open", "SOUND", "False", "finish");
        entries[476] = new SoundEntry("position.grid.tile", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 477 to 485, nine rows; put_1 is captioned incorrect revert and is separate from
        // wrong, which is captioned incorrect.
        entries[477] = new SoundEntry("position.grid.window", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[478] = new SoundEntry("position.grid.window", "", "pick", "SOUND", "False", "touch down");
        entries[479] = new SoundEntry("position.grid.window", "", "put_2", "SOUND", "", "settle");
        entries[480] = new SoundEntry("position.grid.window", "", "put_1", "SOUND", "", "incorrect revert");
        entries[481] = new SoundEntry("position.grid.window", "", "shake_head", "SOUND", "False", "shake head");
        entries[482] = new SoundEntry("position.grid.window", "", "wrong", "SOUND", "False", "incorrect");
        entries[483] = new SoundEntry("position.grid.window", "", "window", "SOUND", "False", "window");
        entries[484] = new SoundEntry("position.grid.window", "", "house", "SOUND", "False", "finish");
        entries[485] = new SoundEntry("position.grid.window", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 486 to 493, eight rows, the previous scene's cues without put_1; the window
        // row's caption is empty.
        entries[486] = new SoundEntry("position.grid.window2", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[487] = new SoundEntry("position.grid.window2", "", "pick", "SOUND", "False", "touch down");
        entries[488] = new SoundEntry("position.grid.window2", "", "put_2", "SOUND", "", "settle");
        entries[489] = new SoundEntry("position.grid.window2", "", "shake_head", "SOUND", "False", "shake head");
        entries[490] = new SoundEntry("position.grid.window2", "", "wrong", "SOUND", "False", "incorrect");
        entries[491] = new SoundEntry("position.grid.window2", "", "window", "SOUND", "False", "");
        entries[492] = new SoundEntry("position.grid.window2", "", "house", "SOUND", "False", "finish");
        entries[493] = new SoundEntry("position.grid.window2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 494 to 499, six rows; car is captioned car run and wheel is the finish cue.
        entries[494] = new SoundEntry("position.location.grid", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[495] = new SoundEntry("position.location.grid", "", "tab", "SOUND", "False", "tap");
        entries[496] = new SoundEntry("position.location.grid", "", "car", "SOUND", "False", "car run");
        entries[497] = new SoundEntry("position.location.grid", "", "light", "SOUND", "False", "light");
        entries[498] = new SoundEntry("position.location.grid", "", "wheel", "SOUND", "False", "finish");
        entries[499] = new SoundEntry("position.location.grid", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 500 to 503, four rows; door is a MUSIC finish cue after turn.
        entries[500] = new SoundEntry("position.location.shape", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[501] = new SoundEntry("position.location.shape", "", "turn", "SOUND", "False", "turn");
        entries[502] = new SoundEntry("position.location.shape", "", "door", "MUSIC", "False", "finish");
        entries[503] = new SoundEntry("position.location.shape", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 504 to 507, four rows: background, tap, door finish and the closing row.
        entries[504] = new SoundEntry("position.match.cave", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[505] = new SoundEntry("position.match.cave", "", "tab", "SOUND", "False", "tap");
        entries[506] = new SoundEntry("position.match.cave", "", "door", "SOUND", "False", "finish");
        entries[507] = new SoundEntry("position.match.cave", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 508 to 511, the same four cues as the previous scene under their own key.
        entries[508] = new SoundEntry("position.match.cave2", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[509] = new SoundEntry("position.match.cave2", "", "tab", "SOUND", "False", "tap");
        entries[510] = new SoundEntry("position.match.cave2", "", "door", "SOUND", "False", "finish");
        entries[511] = new SoundEntry("position.match.cave2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 512 to 521, ten rows with the same eight cue assets, in the same order, as the
        // scene at index 360.
        entries[512] = new SoundEntry("position.maze.field", "INITIAL", "bg_math2", "MUSIC", "", "background");
        entries[513] = new SoundEntry("position.maze.field", "", "tap_2", "SOUND", "", "tap");
        entries[514] = new SoundEntry("position.maze.field", "", "select_1", "SOUND", "", "touch");
        entries[515] = new SoundEntry("position.maze.field", "", "put_2", "SOUND", "", "put");
        entries[516] = new SoundEntry("position.maze.field", "", "block_2", "SOUND", "", "match");
        entries[517] = new SoundEntry("position.maze.field", "", "ding_4", "SOUND", "", "light on");
        entries[518] = new SoundEntry("position.maze.field", "", "correct_4", "SOUND", "", "correct");
        entries[519] = new SoundEntry("position.maze.field", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[520] = new SoundEntry("position.maze.field", "", "victory_1", "SOUND", "", "finish");
        entries[521] = new SoundEntry("position.maze.field", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 522 to 533, twelve rows; eight assets from bottle to tree are all captioned
        // finish, so the caption cannot pick one of them, and change is captioned change line
        // color.
        entries[522] = new SoundEntry("position.symmetry.electrical", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[523] = new SoundEntry("position.symmetry.electrical", "", "tap_2", "SOUND", "", "tap");
        entries[524] = new SoundEntry("position.symmetry.electrical", "", "bottle", "SOUND", "False", "finish");
        entries[525] = new SoundEntry("position.symmetry.electrical", "", "haxegon", "SOUND", "False", "finish");
        entries[526] = new SoundEntry("position.symmetry.electrical", "", "house", "SOUND", "False", "finish");
        entries[527] = new SoundEntry("position.symmetry.electrical", "", "pencil", "SOUND", "False", "finish");
        entries[528] = new SoundEntry("position.symmetry.electrical", "", "radio", "SOUND", "False", "finish");
        entries[529] = new SoundEntry("position.symmetry.electrical", "", "square", "SOUND", "False", "finish");
        entries[530] = new SoundEntry("position.symmetry.electrical", "", "stairs", "SOUND", "False", "finish");
        entries[531] = new SoundEntry("position.symmetry.electrical", "", "tree", "SOUND", "False", "finish");
        entries[532] = new SoundEntry("position.symmetry.electrical", "", "change", "SOUND", "False", "change line color");
        entries[533] = new SoundEntry("position.symmetry.electrical", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 534 to 539, six rows; door is a MUSIC finish cue.
        entries[534] = new SoundEntry("shape.classify.bottle", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[535] = new SoundEntry("shape.classify.bottle", "", "tap_2", "SOUND", "", "tap");
        entries[536] = new SoundEntry("shape.classify.bottle", "", "put_2", "SOUND", "", "put");
        entries[537] = new SoundEntry("shape.classify.bottle", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[538] = new SoundEntry("shape.classify.bottle", "", "door", "MUSIC", "False", "finish");
        entries[539] = new SoundEntry("shape.classify.bottle", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 540 to 545, the same six cues as the previous scene under their own key.
        entries[540] = new SoundEntry("shape.classify.bottle2", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[541] = new SoundEntry("shape.classify.bottle2", "", "tap_2", "SOUND", "", "tap");
        entries[542] = new SoundEntry("shape.classify.bottle2", "", "put_2", "SOUND", "", "put");
        entries[543] = new SoundEntry("shape.classify.bottle2", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[544] = new SoundEntry("shape.classify.bottle2", "", "door", "MUSIC", "False", "finish");
        entries[545] = new SoundEntry("shape.classify.bottle2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 546 to 551, a third independent copy of those six cues.
        entries[546] = new SoundEntry("shape.classify.bottle3", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[547] = new SoundEntry("shape.classify.bottle3", "", "tap_2", "SOUND", "", "tap");
        entries[548] = new SoundEntry("shape.classify.bottle3", "", "put_2", "SOUND", "", "put");
        entries[549] = new SoundEntry("shape.classify.bottle3", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[550] = new SoundEntry("shape.classify.bottle3", "", "door", "MUSIC", "False", "finish");
        entries[551] = new SoundEntry("shape.classify.bottle3", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 552 to 557, a fourth copy, so four scene keys in a row hold identical cue sets.
        entries[552] = new SoundEntry("shape.classify.bottle4", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[553] = new SoundEntry("shape.classify.bottle4", "", "tap_2", "SOUND", "", "tap");
        entries[554] = new SoundEntry("shape.classify.bottle4", "", "put_2", "SOUND", "", "put");
        entries[555] = new SoundEntry("shape.classify.bottle4", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[556] = new SoundEntry("shape.classify.bottle4", "", "door", "MUSIC", "False", "finish");
        entries[557] = new SoundEntry("shape.classify.bottle4", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 558 to 562, five rows; light is MUSIC while the box finish cue is SOUND.
        entries[558] = new SoundEntry("shape.count.sky", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[559] = new SoundEntry("shape.count.sky", "", "tap_2", "SOUND", "", "tap");
        entries[560] = new SoundEntry("shape.count.sky", "", "light", "MUSIC", "False", "light");
        entries[561] = new SoundEntry("shape.count.sky", "", "box", "SOUND", "False", "finish");
        entries[562] = new SoundEntry("shape.count.sky", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 563 to 568, six rows; domino is captioned object appear here, a different use of
        // the asset than at index 67.
        entries[563] = new SoundEntry("shape.find.object", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[564] = new SoundEntry("shape.find.object", "", "domino", "SOUND", "False", "object appear");
        entries[565] = new SoundEntry("shape.find.object", "", "pick", "SOUND", "False", "tap");
        entries[566] = new SoundEntry("shape.find.object", "", "put", "SOUND", "False", "settle");
        entries[567] = new SoundEntry("shape.find.object", "", "box", "SOUND", "False", "finish");
        entries[568] = new SoundEntry("shape.find.object", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 569 to 574, the same six cues as the previous scene under their own key.
        entries[569] = new SoundEntry("shape.find.object2", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[570] = new SoundEntry("shape.find.object2", "", "domino", "SOUND", "False", "object appear");
        entries[571] = new SoundEntry("shape.find.object2", "", "pick", "SOUND", "False", "tap");
        entries[572] = new SoundEntry("shape.find.object2", "", "put", "SOUND", "False", "settle");
        entries[573] = new SoundEntry("shape.find.object2", "", "box", "SOUND", "False", "finish");
        entries[574] = new SoundEntry("shape.find.object2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 575 to 580, a third independent six-row copy of that cue set.
        entries[575] = new SoundEntry("shape.find.object3", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[576] = new SoundEntry("shape.find.object3", "", "domino", "SOUND", "False", "object appear");
        entries[577] = new SoundEntry("shape.find.object3", "", "pick", "SOUND", "False", "tap");
        entries[578] = new SoundEntry("shape.find.object3", "", "put", "SOUND", "False", "settle");
        entries[579] = new SoundEntry("shape.find.object3", "", "box", "SOUND", "False", "finish");
        entries[580] = new SoundEntry("shape.find.object3", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 581 to 590, ten rows with the same eight cue assets, in the same order, as the
        // scene at index 360.
        entries[581] = new SoundEntry("shape.match.castle", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[582] = new SoundEntry("shape.match.castle", "", "tap_2", "SOUND", "", "tap");
        entries[583] = new SoundEntry("shape.match.castle", "", "select_1", "SOUND", "", "touch");
        entries[584] = new SoundEntry("shape.match.castle", "", "put_2", "SOUND", "", "put");
        entries[585] = new SoundEntry("shape.match.castle", "", "block_2", "SOUND", "", "match");
        entries[586] = new SoundEntry("shape.match.castle", "", "ding_4", "SOUND", "", "light on");
        entries[587] = new SoundEntry("shape.match.castle", "", "correct_4", "SOUND", "", "correct");
        entries[588] = new SoundEntry("shape.match.castle", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[589] = new SoundEntry("shape.match.castle", "", "victory_1", "SOUND", "", "finish");
        entries[590] = new SoundEntry("shape.match.castle", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 591 to 596, six rows, ending with a mechanism finish cue.
        entries[591] = new SoundEntry("shape.match.glass", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[592] = new SoundEntry("shape.match.glass", "", "pick", "SOUND", "False", "touch down");
        entries[593] = new SoundEntry("shape.match.glass", "", "put", "SOUND", "False", "put");
        entries[594] = new SoundEntry("shape.match.glass", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[595] = new SoundEntry("shape.match.glass", "", "mechanism", "SOUND", "False", "finish");
        entries[596] = new SoundEntry("shape.match.glass", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 597 to 602, the same six cues as the previous scene under their own key.
        entries[597] = new SoundEntry("shape.match.glass2", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[598] = new SoundEntry("shape.match.glass2", "", "pick", "SOUND", "False", "touch down");
        entries[599] = new SoundEntry("shape.match.glass2", "", "put", "SOUND", "False", "put");
        entries[600] = new SoundEntry("shape.match.glass2", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[601] = new SoundEntry("shape.match.glass2", "", "mechanism", "SOUND", "False", "finish");
        entries[602] = new SoundEntry("shape.match.glass2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 603 to 608, a third independent copy of those six cues.
        entries[603] = new SoundEntry("shape.match.glass3", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[604] = new SoundEntry("shape.match.glass3", "", "pick", "SOUND", "False", "touch down");
        entries[605] = new SoundEntry("shape.match.glass3", "", "put", "SOUND", "False", "put");
        entries[606] = new SoundEntry("shape.match.glass3", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[607] = new SoundEntry("shape.match.glass3", "", "mechanism", "SOUND", "False", "finish");
        entries[608] = new SoundEntry("shape.match.glass3", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 609 to 614, a fourth copy under yet another scene key.
        entries[609] = new SoundEntry("shape.match.glass4", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[610] = new SoundEntry("shape.match.glass4", "", "pick", "SOUND", "False", "touch down");
        entries[611] = new SoundEntry("shape.match.glass4", "", "put", "SOUND", "False", "put");
        entries[612] = new SoundEntry("shape.match.glass4", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[613] = new SoundEntry("shape.match.glass4", "", "mechanism", "SOUND", "False", "finish");
        entries[614] = new SoundEntry("shape.match.glass4", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 615 to 620, six rows: tap, put, incorrect and a door finish cue.
        entries[615] = new SoundEntry("shape.match.tetris", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[616] = new SoundEntry("shape.match.tetris", "", "pick", "SOUND", "False", "tap");
        entries[617] = new SoundEntry("shape.match.tetris", "", "put", "SOUND", "False", "put");
        entries[618] = new SoundEntry("shape.match.tetris", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[619] = new SoundEntry("shape.match.tetris", "", "door", "SOUND", "False", "finish");
        entries[620] = new SoundEntry("shape.match.tetris", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 621 to 626, six rows with the cues of the scene at index 199, but write comes
        // before correct_4 here, so row order inside a block is not fixed across scenes.
        entries[621] = new SoundEntry("shape.name.trace", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[622] = new SoundEntry("shape.name.trace", "", "tap_2", "SOUND", "", "touch down");
        entries[623] = new SoundEntry("shape.name.trace", "", "write", "MUSIC", "False", "write");
        entries[624] = new SoundEntry("shape.name.trace", "", "correct_4", "SOUND", "", "finish the stroke");
        entries[625] = new SoundEntry("shape.name.trace", "", "trace_door", "SOUND", "False", "final animation");
        entries[626] = new SoundEntry("shape.name.trace", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 627 to 633, seven rows; put_2 is captioned settle and correct_4 correct.
        entries[627] = new SoundEntry("subtraction.number.match", "INITIAL", "bg_math1", "MUSIC", "", "background");
        entries[628] = new SoundEntry("subtraction.number.match", "", "tap_2", "SOUND", "", "tap");
        entries[629] = new SoundEntry("subtraction.number.match", "", "put_2", "SOUND", "", "settle");
        entries[630] = new SoundEntry("subtraction.number.match", "", "correct_4", "SOUND", "", "correct");
        entries[631] = new SoundEntry("subtraction.number.match", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[632] = new SoundEntry("subtraction.number.match", "", "door", "SOUND", "False", "finish");
        entries[633] = new SoundEntry("subtraction.number.match", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 634 to 638, five rows; blink is a MUSIC row captioned blink.
        entries[634] = new SoundEntry("subtraction.number.painting", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[635] = new SoundEntry("subtraction.number.painting", "", "tap_2", "SOUND", "", "tap");
        entries[636] = new SoundEntry("subtraction.number.painting", "", "blink", "MUSIC", "False", "blink");
        entries[637] = new SoundEntry("subtraction.number.painting", "", "door", "SOUND", "False", "finish");
        entries[638] = new SoundEntry("subtraction.number.painting", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 639 to 643, the same five cues as the previous scene under their own key.
        entries[639] = new SoundEntry("subtraction.number.painting2", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[640] = new SoundEntry("subtraction.number.painting2", "", "tap_2", "SOUND", "", "tap");
        entries[641] = new SoundEntry("subtraction.number.painting2", "", "blink", "MUSIC", "False", "blink");
        entries[642] = new SoundEntry("subtraction.number.painting2", "", "door", "SOUND", "False", "finish");
        entries[643] = new SoundEntry("subtraction.number.painting2", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 644 to 648, a third independent five-row copy of that cue set.
        entries[644] = new SoundEntry("subtraction.number.painting3", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[645] = new SoundEntry("subtraction.number.painting3", "", "tap_2", "SOUND", "", "tap");
        entries[646] = new SoundEntry("subtraction.number.painting3", "", "blink", "MUSIC", "False", "blink");
        entries[647] = new SoundEntry("subtraction.number.painting3", "", "door", "SOUND", "False", "finish");
        entries[648] = new SoundEntry("subtraction.number.painting3", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 649 to 658, ten rows with the same eight cue assets, in the same order, as the
        // scene at index 360.
        entries[649] = new SoundEntry("subtraction.patch.block", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[650] = new SoundEntry("subtraction.patch.block", "", "tap_2", "SOUND", "", "tap");
        entries[651] = new SoundEntry("subtraction.patch.block", "", "select_1", "SOUND", "", "touch");
        entries[652] = new SoundEntry("subtraction.patch.block", "", "put_2", "SOUND", "", "put");
        entries[653] = new SoundEntry("subtraction.patch.block", "", "block_2", "SOUND", "", "match");
        entries[654] = new SoundEntry("subtraction.patch.block", "", "ding_4", "SOUND", "", "light on");
        entries[655] = new SoundEntry("subtraction.patch.block", "", "correct_4", "SOUND", "", "correct");
        entries[656] = new SoundEntry("subtraction.patch.block", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[657] = new SoundEntry("subtraction.patch.block", "", "victory_1", "SOUND", "", "finish");
        entries[658] = new SoundEntry("subtraction.patch.block", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 659 to 663, five rows; correct carries "False" while tap_2 carries an empty loop
        // value.
        entries[659] = new SoundEntry("time.match.train", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[660] = new SoundEntry("time.match.train", "", "tap_2", "SOUND", "", "tap");
        entries[661] = new SoundEntry("time.match.train", "", "correct", "SOUND", "False", "correct");
        entries[662] = new SoundEntry("time.match.train", "", "train", "SOUND", "False", "finish");
        entries[663] = new SoundEntry("time.match.train", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 664 to 673, ten rows; correct_1 stands where the similar scenes use correct_4,
        // and clock is the finish cue in place of victory_1.
        entries[664] = new SoundEntry("time.patch.clock", "INITIAL", "bg_math5", "MUSIC", "", "background");
        entries[665] = new SoundEntry("time.patch.clock", "", "tap_2", "SOUND", "", "tap");
        entries[666] = new SoundEntry("time.patch.clock", "", "select_1", "SOUND", "", "touch");
        entries[667] = new SoundEntry("time.patch.clock", "", "put_2", "SOUND", "", "put");
        entries[668] = new SoundEntry("time.patch.clock", "", "block_2", "SOUND", "", "match");
        entries[669] = new SoundEntry("time.patch.clock", "", "ding_4", "SOUND", "", "light on");
        entries[670] = new SoundEntry("time.patch.clock", "", "correct_1", "SOUND", "", "correct");
        entries[671] = new SoundEntry("time.patch.clock", "", "incorrect_1", "SOUND", "", "incorrect");
        entries[672] = new SoundEntry("time.patch.clock", "", "clock", "SOUND", "False", "finish");
        entries[673] = new SoundEntry("time.patch.clock", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
        // Indices 674 to 678 belong to three ui scene keys; none has an INITIAL row or a
        // background, and click_1 appears under both ui.base and ui.lesson as separate rows.
        entries[674] = new SoundEntry("ui.base", "", "click_1", "SOUND", "", "back button click");
        entries[675] = new SoundEntry("ui.dialog.finish", "", "swoosh", "SOUND", "", "swoosh");
        entries[676] = new SoundEntry("ui.dialog.finish", "", "button_2", "SOUND", "", "button click for all three buttons");
        entries[677] = new SoundEntry("ui.lesson", "", "menu_select", "SOUND", "", "lesson icon click");
        entries[678] = new SoundEntry("ui.lesson", "", "click_1", "SOUND", "", "previous / next button click");
        // Indices 679 to 683, five rows, placed after the ui rows, so the table is not kept in one
        // sort order and a lookup must scan to the end instead of stopping early.
        entries[679] = new SoundEntry("shape.count.button", "INITIAL", "bg_math4", "MUSIC", "", "background");
        entries[680] = new SoundEntry("shape.count.button", "", "tab", "SOUND", "False", "click");
        entries[681] = new SoundEntry("shape.count.button", "", "door", "MUSIC", "False", "finish");
        entries[682] = new SoundEntry("shape.count.button", "", "light", "SOUND", "False", "light");
        entries[683] = new SoundEntry("shape.count.button", "", "yangyang_1", "SOUND", "", "yangyang's happy animation");
    }

    /**
     * Returns the array length, 684, which equals the number of rows only because initEntries
     * fills every slot; valid indices for get run from 0 to count() minus 1, that is 0 to 683.
     */
    public static int count() {
        return entries.length;
    }

    /**
     * Returns the shared row stored at the given position, with no copy, so changes to its public
     * fields are seen by every later caller; an index below 0 or at count() or above, such as 684,
     * throws ArrayIndexOutOfBoundsException. For example, get(0) returns the first INITIAL
     * background row and get(683) the last happy-animation row.
     */
    public static SoundEntry get(int index) {
        return entries[index];
    }
}
