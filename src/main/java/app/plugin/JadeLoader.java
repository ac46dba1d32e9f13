package app.plugin;

import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.jade.JadeAssetInfo;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.gdx.jade.JadeItem;
import com.obmebex.gdx.jade.JadeItemInfo;
import com.obmebex.gdx.jade.JadeWorld;

/**
 * 项目加载器
 *
 *
 */
public interface JadeLoader {

	/**
	 * 加载项目
	 * 
	 * @param path
	 *            项目路径
	 * @return 项目
	 */
	public JadeGame loadGame(String path);

	/**
	 * 加载项目物品
	 * 
	 * @param game
	 *            项目
	 * @return 项目物品
	 */
	public JadeItem loadItem(JadeGame game);

	/**
	 * 加载项目资源
	 * 
	 * @param game
	 *            项目
	 * @return 项目资源
	 */
	public JadeAsset loadAsset(JadeGame game);

	/**
	 * 加载项目世界
	 * 
	 * @param game
	 *            项目
	 * @return 项目世界
	 */
	public JadeWorld loadWorld(JadeGame game);

	/**
	 * 加载项目物品信息
	 * 
	 * @param game
	 *            项目
	 * @return 项目物品信息
	 */
	public JadeItemInfo[] loadItemInfos(JadeGame game);

	/**
	 * 加载项目资源信息
	 * 
	 * @param game
	 *            项目
	 * @return 项目资源信息
	 */
	public JadeAssetInfo[] loadAssetInfos(JadeGame game);
}
