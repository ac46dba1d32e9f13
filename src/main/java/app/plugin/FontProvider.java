package app.plugin;

import app.font.GameFont;
import com.obmebex.gdx.text.TextStyle;
import com.obmebex.gdx.text.TextStyleKey;

/**
 * 字体提供者
 *
 *
 */
public interface FontProvider {

    /**
     * 获得字体样式
     *
     * @param key 样式键值
     * @return 字体样式
     */
    TextStyle getStyle(TextStyleKey key);

    /**
     * 获得字体对象
     *
     * @param key 样式键值
     * @return 字体对象
     */
    GameFont getFont(TextStyleKey key);
}
