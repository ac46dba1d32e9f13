/*
 * Describes the clock game's scene assets. The instance initializer fills the inherited data array
 * with one JadeAssetInfo per entry, each giving a name, a kind (IMAGE, POSITION, LIST or SPINE), a
 * source and two coordinates. MeasurementAnalogClockGame reports TYPE as its type, and the world
 * looks entries up by name.
 */
package com.obmebex.lms.math.measurement.analog.clock;

import com.obmebex.gdx.jade.JadeAssetInfo;

public class AssetInfo extends JadeAssetInfo {
    // 类型
    public static String TYPE = "measurement.analog.clock";
    
    {
        // Names here must match the world's lookups, such as "nut", "minute", "number" and "door";
        // the three light entries share one list source.
        data = new JadeAssetInfo[] {
        		//主场景
        		new JadeAssetInfo("scene","IMAGE","scene.jpg","-150","0"),
        		//钟表主体
        		new JadeAssetInfo("clock","IMAGE","","697c","437c"),
        		//分针
        		new JadeAssetInfo("minute","IMAGE","","693c","305.5c"),
        		//螺丝钉
        		new JadeAssetInfo("nut","IMAGE","","693c","440.5c"),
        		//钟表文字
        		new JadeAssetInfo("time","IMAGE","","271c","142.5c"),
        		//问题数字
        		new JadeAssetInfo("number","POSITION","","336.5c","144c"),
        		//灯泡
        		new JadeAssetInfo("light_a","LIST","static.txt/light","527c","71c"),
        		new JadeAssetInfo("light_b","LIST","static.txt/light","691c","44c"),
        		new JadeAssetInfo("light_c","LIST","static.txt/light","850c","71c"),
        		//门
        		new JadeAssetInfo("door","SPINE","","0","0"),
        		//阳阳
        		new JadeAssetInfo("yangyang","SPINE","[spine]/yangyang.skel","1106.5c","734c"),
        		//精灵
        		new JadeAssetInfo("fairy","SPINE","[spine]/fairy.skel","62c","252.5c"),
        		new JadeAssetInfo("fairy1","POSITION","","62c","252.5c"),
        		new JadeAssetInfo("fairy2","POSITION","","275c","357.5c"),
        		new JadeAssetInfo("fairy3","POSITION","","1067c","181.5c"),
        		
        		new JadeAssetInfo("egg", "SPINE", "[spine]/egg.skel", "184c", "609c"),
        };
    }
}
