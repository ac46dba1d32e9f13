/*
 * Builds the scene for a game that matches six pictured items with price tags. init works in
 * stages: six hint icons in a row, six items on a 3 by 2 grid with draw indices taken from six
 * random values, hidden highlights over the items, then six board slots. Each board slot gets a
 * tag, a hidden display icon and a touchable price entity laid out in two columns. rightOrders
 * ties the items to their price and display images by letter. onComplete disables input and
 * finishes the game half a second later.
 */
package com.obmebex.lms.math.comparing.symbol.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.comparing.symbol.object.entity.ComparingSymbolObjectEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ComparingSymbolObjectWorld extends BaseMathWorld {
    public static final int NUM_ITEMS = 6;
    public static final int NUM_ITEM_COLUMN = 3; // 题目界面排列列数
    public static final int NUM_PRICE_COLUMN = 2; // 价格排列列数
    public static final int Z_ORDER_LABEL_BOARD = 5; // 广告牌上贴的label
    public static final int Z_ORDER_ITEM = 3; // 关卡内容

    public SpriteEntity[] hintSprites = new SpriteEntity[NUM_ITEMS];
    public SpriteEntity[] itemSprites = new SpriteEntity[NUM_ITEMS];
    public SpriteEntity[] highlightSprites = new SpriteEntity[NUM_ITEMS];
    public ComparingSymbolObjectEntity[] priceEntities = new ComparingSymbolObjectEntity[NUM_ITEMS];
    public int[] hintIndices = new int[NUM_ITEMS]; //记录hint图像的顺序
    public int[] rightOrders = new int[NUM_ITEMS]; //记录itemSprite图像的顺序
    public SpineAnimationEntity doorEntity3;
    public int count;

    public ComparingSymbolObjectWorld(JadeAsset data) {
        super(data);
    }

    @Override
    public void init() {

        super.init();

        // Clears the order arrays so a repeated init starts from zeros.
        for (int i = 0; i < NUM_ITEMS; i++) {
            hintIndices[i] = 0;
            rightOrders[i] = 0;
        }

        doorEntity3 = (SpineAnimationEntity) getEntity("door");
        setRandomEggAnimation(doorEntity3,true);

        Vector2 hintPosition = getEntity("hint_init").getCenter();
        // Only the center of each POSITION entity is used; for the *_size entries that center
        // serves as the spacing between neighbours.
        Vector2 hintSize = getEntity("hint_size").getCenter();
        Vector2 obPosition = getEntity("ob_init").getCenter();
        Vector2 obSize = getEntity("ob_size").getCenter();
        Vector2 pricePosition = getEntity("price_init").getCenter();
        Vector2 priceSize = getEntity("price_size").getCenter();


        /* Hints Setup */

        for (int i = 0; i < NUM_ITEMS; i++) {

            // 97 + i yields the letters a, b, c and so on, so i = 2 loads "hint_c".
            TextureRegion hintRegion = mathAsset.getTextureRegion(
                    mathAsset.getPath() + "/static.txt", "hint_" + (char) (97 + i));

            hintSprites[i] = new SpriteEntity(hintRegion);

            hintSprites[i].setCenter(hintPosition.x + i * hintSize.x, hintPosition.y);

            addEntity(hintSprites[i]);
            hintSprites[i].setDrawIndex(i);
        }
        addEntities(hintSprites);
        for (int i = 0; i < NUM_ITEMS; i++) {
            // Each hint's draw index was set to i just above, so hintIndices picks item images in
            // hint order.
            hintIndices[i] = hintSprites[i].getDrawIndex();
        }


        // Question Items


        int[] index = pickRandomIndices(20, 6);
        sortEntities();
        List collections = new ArrayList();
        for (int each : index) {
            collections.add(new Integer(each));
        }
        Collections.sort(collections);
        for (int j=0; j<NUM_ITEMS;j++)
            System.out.println("*********************COLLECTIONS********************"+collections.get(j));

        for (int i = 0; i < NUM_ITEMS; i++) {

            // Row-major placement on three columns: i = 4 gives row 1, column 1.
            int rowIndex = i / NUM_ITEM_COLUMN;

            int columnIndex = i % NUM_ITEM_COLUMN;


            TextureRegion itemRegion = mathAsset.getTextureRegion(
                    mathAsset.getPath() + "/static.txt", "ob_" + (char) (97 + hintIndices[i]));

            itemSprites[i] = new SpriteEntity(itemRegion);

            itemSprites[i].setCenter(obPosition.x + columnIndex * obSize.x, obPosition.y + rowIndex * obSize.y);

            itemSprites[i].setZOrder(Z_ORDER_ITEM);
            // Item 0 gets the largest of the six values and item 5 the smallest, e.g. sorted {0,
            // 3, 7, 9, 12, 15} gives item 0 the value 15 and item 5 the value 0.
            itemSprites[i].setDrawIndex((Integer)collections.get(5-i));
            System.out.println("*********************ITEM STATUS********************"+(5-i));
            addEntity(itemSprites[i]);

            TextureRegion highlight = mathAsset.getTextureRegion(
                    mathAsset.getPath() + "/static.txt", "light_" + (char) (97 + hintIndices[i]));
            SpriteEntity highlightSprite = new SpriteEntity(highlight);
            // The highlight is carried as the item's tag and read back in the next loop.
            itemSprites[i].setTag(highlightSprite);
        }
        addEntities(itemSprites);

        for (int i = 0; i < NUM_ITEMS; i++) {
            // rightOrders holds the random draw indices, which can reach 19, so the display and
            // price images below are chosen by letters up to 't'.
            rightOrders[i] = itemSprites[i].getDrawIndex();
            Gdx.app.log("ComparingSymbolObjectWorld", "the right item order is:  " + rightOrders[i]);

            highlightSprites[i] = (SpriteEntity) itemSprites[i].getTag();
            // The highlight receives a copy of the item's center vector rather than the vector
            // itself.
            highlightSprites[i].setCenter(itemSprites[i].getCenter().cpy());
            highlightSprites[i].setZOrder(4);
            addEntity(highlightSprites[i]);
            // Highlights start fully transparent over their items.
            highlightSprites[i].setAlpha(0);
        }

        //生成广告牌
        for (int i = 0; i<NUM_ITEMS; i++) {
            TextureRegion tag = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "tag");
            Entity tagEntity = new SpriteEntity(tag);
            tagEntity.setCenter(getIndexedEntity("position", i).getCenter());
            tagEntity.setZOrder(Z_ORDER_LABEL_BOARD);
            addEntity(tagEntity);
            System.out.println("*********************PRICE ORDERS********************"+rightOrders[i]);
            //生成item icon
            TextureRegion displayRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "display_" + (char) (97 + rightOrders[i]));
            Entity displayEntity = new SpriteEntity(displayRegion);
            displayEntity.setCenter(getIndexedEntity("position",i).getCenter());
            displayEntity.setZOrder(Z_ORDER_LABEL_BOARD+1);
            // The display icon starts hidden; the price entity keeps it as its tag.
            displayEntity.setVisibility(Entity.INVISIBLE);
            addEntity(displayEntity);

            // Two columns here: i = 4 gives row 2, column 0, and i = 5 gives row 2, column 1.
            int rowIndex = i / NUM_PRICE_COLUMN;
            int columnIndex = i % NUM_PRICE_COLUMN;
            TextureRegion priceRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "price_" + (char) (97 + rightOrders[i]));
            SpriteEntity priceSprite = new SpriteEntity(priceRegion);
            priceSprite.setCenter(pricePosition.x + columnIndex * priceSize.x, pricePosition.y + rowIndex * priceSize.y);
            priceEntities[i] = new ComparingSymbolObjectEntity(priceSprite);
            priceEntities[i].setTag(displayEntity);
            priceEntities[i].setZOrder(Z_ORDER_LABEL_BOARD+1);

        }
        addEntities(priceEntities);

        // Re-sorts once all z-orders have been assigned.
        sortEntities();
    }

    @Override
    public void onStart() {
        startGame();
    }

    // picks n distinct values from 0..q-1 in random order
    public int[] pickRandomIndices(int q, int n) {
        int[] result = new int[q];
        int[] k = new int[n];
        int index = 0;
        for (int i = 0; i < q; i++) {
            result[i] = i;
        }
        for (int i = 0; i < n; i++) {
            Random rand = new Random();
            index = rand.nextInt(q - i);

            k[i] = result[index];
            for (int j = index; j < q - 1; j++) {
                result[j] = result[j + 1];
            }
            // The freed last slot lies beyond every later draw range, so -1 is never returned.
            result[q - 1] = -1;
        }
        return k;
    }

    public void onComplete() {
        // Input is disabled before the half-second delay, so no touches are handled while the game
        // finishes.
        disableInput();

        schedule(new Timer.Task() {
                @Override
                public void run() {
                mathGame.finish();
            }
        }, 0.5f);
    }
}
