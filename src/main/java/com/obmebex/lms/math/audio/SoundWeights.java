/*
 * Float weights per sound name, parsed from SoundTable once per instance. getWeight falls back to
 * 1 for any name the table lacks.
 */
package com.obmebex.lms.math.audio;

import com.obmebex.gdx.audio.SoundWeightProvider;

import java.util.HashMap;

public class SoundWeights implements SoundWeightProvider {
	private HashMap<String, Float> weights = new HashMap<String, Float>();
	public static SoundWeights instance;
	
	// 读进内存
	public SoundWeights(){
		weights.clear();
		int len = SoundTable.size();
		for(int i = 0; i < len; i++){
			SoundTable entry = SoundTable.get(i);
			if (entry.name.equals("") || entry.value.equals("")){
				continue;
			}
			// A non-numeric value makes parseFloat throw NumberFormatException, which aborts
			// construction.
			Float weightFloat = Float.parseFloat(entry.value);
			weights.put(entry.name, weightFloat);
		}
	}
	
	public static SoundWeights getInstance(){
		if (instance == null){
			instance = new SoundWeights();
		}
		return instance;
	}
	
	// 未配置的音效默认为1
	@Override
	public float getWeight(String name) {
		if (weights.containsKey(name)){
			return weights.get(name);
		}
		return 1;
	}
}
