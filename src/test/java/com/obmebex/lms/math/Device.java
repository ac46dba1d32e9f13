package com.obmebex.lms.math;

import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.SkeletonBounds;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameLauncher;
import com.obmebex.lms.math.BaseMathGame;
import com.obmebex.lms.math.android.LmsMathActivity;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.session.GameInfo;
import com.obmebex.lms.math.session.GameManager;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;

import stubs.gdx.GdxHost;

/**
 * A fresh device for a test: empty storage with the placeholder art installed as a download would
 * install it, empty preferences, and the program started from its activity.
 */
public final class Device {
    private ActivityController<LmsMathActivity> activity;
    public GdxHost host;

    public static Device fresh() {
        try {
            System.setProperty("lms.prefs", Files.createTempDirectory("lms-prefs").toString());
            Path storage = Files.createTempDirectory("lms-storage");
            System.setProperty("lms.storage", storage.toString());
            Path assets = new File("../assets").toPath();
            try (Stream<Path> files = Files.walk(assets)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = storage.resolve(assets.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Device();
    }

    /** Starts the program as after a new process: no state is left in memory. */
    public Device start() {
        DataManager.instance = null;
        GameManager.instance = null;
        UiLessonGame.newInstance();
        activity = Robolectric.buildActivity(LmsMathActivity.class).setup();
        host = GdxHost.current;
        host.step(1);
        return this;
    }

    /** Runs the program through the splash and the door into the lesson grid. */
    public Device startHome() {
        start();
        host.runFor(4f);
        return this;
    }

    /** A tap at a point of the world, which fills the 1200x800 screen. */
    public void tap(float x, float y) {
        host.tap(Math.round(x), Math.round(y));
        host.runFor(0.5f);
    }

    public void tap(Entity entity) {
        tap(entity.getCenterX(), entity.getCenterY());
    }

    /**
     * Taps the egg a played lesson shows (the centre of its 150 px box, drawn above its position)
     * and runs yangyang's cheering on into the finish dialog.
     */
    public void tapEgg(BaseMathWorld world) {
        tap(world.eggEntity.getX(), world.eggEntity.getY() - 75);
        host.runFor(5f);
    }

    /** Opens a lesson as the lesson grid does once its unit is bought and downloaded. */
    public void openLesson(final int index) {
        openLesson(index, GameInfo.getGame(index).modulePath);
    }

    /**
     * Opens a lesson with the game the lesson grid picks: the lesson's game with its words as
     * arguments, or for numbers the numbered variant given ("pattern.puzzle.map2").
     */
    public void openLesson(final int index, final String type) {
        String[] params = GameInfo.getGame(index).paramList.split(",");
        open(index, type, params[0].equals("2") || params[0].equals("") ? null : params);
    }

    private void open(final int index, final String type, final String[] arguments) {
        host.postRunnable(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().setCurrentIndex(index);
                BaseMathGame<?, ?> game = GameManager.getInstance().loadGame(type);
                if (arguments != null) {
                    game.setArguments(arguments);
                }
                GameLauncher.getInstance().launch(game);
            }
        });
        host.runFor(3f);
    }

    /** Drags an entity by its centre to a point of the world and lifts the finger there. */
    public void drag(Entity entity, float x, float y) {
        drag(entity.getCenterX(), entity.getCenterY(), x, y);
    }

    /** A drag from one point of the world to another. */
    public void drag(float x0, float y0, float x1, float y1) {
        host.drag(Math.round(x0), Math.round(y0), Math.round(x1), Math.round(y1), 10);
        host.runFor(0.5f);
    }

    /** A finger put down at the first point of the world, moved through the others and lifted at the last. */
    public void trace(Vector2... points) {
        for (int i = 0; i < points.length; i++) {
            int x = Math.round(points[i].x);
            int y = Math.round(points[i].y);
            if (i == 0) {
                host.touchDown(x, y);
            } else {
                host.touchDragged(x, y);
            }
            host.step(1);
        }
        host.touchUp(Math.round(points[points.length - 1].x), Math.round(points[points.length - 1].y));
        host.runFor(0.5f);
    }

    public void trace(List<Vector2> points) {
        trace(points.toArray(new Vector2[0]));
    }

    /** The centre of a skeleton's bounding box of that name, in world coordinates. */
    public static Vector2 box(SpineAnimationEntity entity, String name) {
        SkeletonBounds bounds = new SkeletonBounds();
        bounds.update(entity.getSkeleton(), true);
        for (int i = 0; i < bounds.getBoundingBoxes().size; i++) {
            if (bounds.getBoundingBoxes().get(i).getName().equals(name)) {
                float[] v = bounds.getPolygons().get(i).items;
                return new Vector2((v[0] + v[4]) / 2, (v[1] + v[5]) / 2);
            }
        }
        throw new IllegalArgumentException("no box " + name);
    }

    public void stop() {
        activity.pause().stop().destroy();
    }
}
