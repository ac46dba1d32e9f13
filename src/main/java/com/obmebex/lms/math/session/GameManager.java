/*
 * A singleton created on first use turns the GameInfo catalogue into an ordered list of GameItems
 * and launches games through one cursor, currentIndex. launchCurrentGame builds the game through
 * JadeGameFactory. nextGame moves the cursor on and builds the game through createGame, which
 * loads the game class by reflection in loadGame. The session data is loaded only when a libGDX
 * application is running, and nextGame updates it every eighth game.
 */
package com.obmebex.lms.math.session;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.game.GameLauncher;
import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.gdx.jade.JadeGameFactory;
import com.obmebex.lms.math.AppConfig;
import com.obmebex.lms.math.BaseMathGame;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.data.SessionData;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import com.obmebex.gdx.util.RandomUtil;

/**
 * 游戏封装类，通过唯一标识name调用游戏
 */
public class GameManager {

    public static GameManager instance;

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    public SessionData session;

    public List<GameItem> games;
    private int currentIndex;

    public GameManager() {
        games = new ArrayList<GameItem>();
        loadGames();
        // Without a running libGDX application, session stays null.
        if (Gdx.app != null) {
            loadSession();
        }
    }

    private void loadGames() {
        games.clear();
        currentIndex = 0;
        GameItem game;
        for (int i = 0; i < GameInfo.count(); i++) {
            game = new GameItem(GameInfo.getGame(i));
            games.add(game);
        }
    }

    private void loadSession() {
        session = DataManager.getInstance().getSessionData();
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public String getCurrentGameName() {
        return games.get(currentIndex).getModulePath();
    }

    public List<GameItem> getGames() {
        return games;
    }

    public boolean hasNextGame() {
        // With 75 games, index 73 gives true and index 74 gives false.
        return currentIndex < games.size() - 1 ? true : false;
    }

    public void nextGame() {
        currentIndex++;
        // every 8 games the session letter advances and the session is saved
        if (currentIndex % 8 == 0) {
            // The letter must parse as an integer, such as "3" becoming "4"; anything else throws
            // NumberFormatException. This first runs when the cursor moves from 7 to 8.
            int letter = Integer.parseInt(session.getLetter()) + 1;
            session.setLetter(Integer.toString(letter));
            DataManager.getInstance().saveSession();
        }
        // There is no bounds check here, so callers should check hasNextGame first; past the end,
        // games.get throws.
        JadeGame<?, ?> game = createGame(games.get(currentIndex));
        GameLauncher.getInstance().launch(game);
    }

    public void launchCurrentGame() {
        String gameName = games.get(currentIndex).getModulePath();
        String params = games.get(currentIndex).getParams();
        String[] arg = params.split(",");

        JadeGame game;

        // A first parameter of "2" selects variant mode. Any other list is passed whole as
        // arguments unless it is the single empty element.
        if (!arg[0].equals("2")) {
            game = JadeGameFactory.create(gameName, AppConfig.packageName);
            if (!arg[0].equals("")) {
                game.setArguments(arg);
            }

        }
        else {
            // pick one variant at random; "1" means the base game
            int i = RandomUtil.nextInt(arg.length);
            String bundleName;
            // For example, with "2,3,1" and i = 1, arg[i] is "3", so the bundle becomes gameName +
            // "3".
            if (!arg[i].equals("1")) {
                bundleName = gameName + arg[i];
            }
            else {
                bundleName = gameName;
            }

            game = JadeGameFactory.create(bundleName, AppConfig.packageName);
        }

        GameLauncher.getInstance().launch(game);

    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public JadeGame<?, ?> createGame(GameItem info) {
        String params = info.getParams();
        String[] arg = params.split(",");

        // Picks one parameter, possibly the empty string, as the sub-game.
        String subGame = RandomUtil.randomItem(arg);

        return createGameWithArgs(info, subGame);
    }

    public JadeGame<?, ?> createGameWithArgs(GameItem info, String subGame) {
        String gameName = info.getModulePath();
        // numeric arguments other than "1" select a numbered variant of the game
        String bundleName = subGame.matches("[0-9]+") && !subGame.equals("1") ? gameName + subGame : gameName;

        // Calls loadGame through the singleton rather than through this object.
        BaseMathGame<?, ?> game = getInstance().loadGame(bundleName);

        // game is null when loadGame could not find or call the class. An empty sub-game gives no
        // arguments.
        if (game != null && !subGame.equals("")) {
            game.setArguments(new String[] { subGame });
        }

        return game;
    }

    public BaseMathGame<?, ?> loadGame(String gameName) {
        // Capitalises each dotted segment and joins them. "count.up.trace3" becomes
        // "CountUpTrace3", and the static getInstance of AppConfig.packageName +
        // ".count.up.trace3.CountUpTrace3Game" is invoked.
        String[] nameArray = gameName.split("\\.");
        String className = "";
        for (int i = 0; i < nameArray.length; i++) {
            className += nameArray[i].substring(0, 1).toUpperCase() + nameArray[i].substring(1);
        }

        BaseMathGame<?, ?> game;
        try {
            game = (BaseMathGame<?, ?>) Class.forName(AppConfig.packageName + "." + gameName + "." + className + "Game")
                    .getMethod("getInstance", new Class[] {}).invoke(null, new Object[] {});
        } catch (NoSuchMethodException | SecurityException | ClassNotFoundException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException e) {
            // Any of the caught reflection failures leads to a logged message and a null result.
            game = null;
            Gdx.app.log("GameManager", "game doesn't exist, type:" + gameName);
        }

        return game;
    }

}
