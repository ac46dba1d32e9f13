/*
 * Static table of sound names and weights held as strings, filled once when the class loads.
 * SoundWeights reads it through size() and get(i) and parses each value as a float, so every value
 * must be numeric text.
 */
package com.obmebex.lms.math.audio;

public class SoundTable {
	public String name;
	public String value;
	
	public SoundTable(String name, String value){
		this.name = name;
		this.value = value;
	}
	/**
	 * The array length must be one more than the highest index written in initTable. A shorter
	 * array makes class loading fail with an index error; a longer one leaves null slots that
	 * get() returns.
	 */
	static SoundTable[] table = new SoundTable[27];
	static {
		initTable();
	}
	
	private static void initTable(){
		table[0] = new SoundTable("bg_math","1");
		table[1] = new SoundTable("block_1","1");
		table[2] = new SoundTable("block_2","1");
		table[3] = new SoundTable("block_3","1");
		table[4] = new SoundTable("correct_1","1");
		table[5] = new SoundTable("correct_2","1");
		table[6] = new SoundTable("correct_3","1");
		table[7] = new SoundTable("correct_4","1");
		table[8] = new SoundTable("ding_1","1");
		table[9] = new SoundTable("ding_2","1");
		table[10] = new SoundTable("ding_3","1");
		table[11] = new SoundTable("ding_4","1");
		table[12] = new SoundTable("incorrect_1","1");
		table[13] = new SoundTable("incorrect_2","1");
		table[14] = new SoundTable("put_1","1");
		table[15] = new SoundTable("put_2","1");
		table[16] = new SoundTable("put_3","1");
		table[17] = new SoundTable("select_1","1");
		table[18] = new SoundTable("star_1","1");
		table[19] = new SoundTable("star_2","1");
		table[20] = new SoundTable("star_3","1");
		table[21] = new SoundTable("star_4","1");
		table[22] = new SoundTable("star_5","1");
		table[23] = new SoundTable("tap_1","1");
		table[24] = new SoundTable("tap_2","1");
		table[25] = new SoundTable("victory_1","1");
		table[26] = new SoundTable("yangyang_1","1");
	}
	
	public static int size(){
		return table.length;
	}
	
	public static SoundTable get(int index){
		return table[index];
	}
}
