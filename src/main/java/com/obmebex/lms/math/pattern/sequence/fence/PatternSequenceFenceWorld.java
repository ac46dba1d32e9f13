/*
 * Sets up the fence pattern round. init picks six of fifteen alternating white and brown slots to
 * show as hints and places all fifteen hint sprites at named positions. It also builds six
 * selection fences, three white and three brown, each tagged with its own fence animation. Hint
 * positions come from the asset table's white_ and brown_ entries, and selection areas come from
 * its select_w and select_b entries. finish plays the cart animation half a second after it is
 * called.
 */
package com.obmebex.lms.math.pattern.sequence.fence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.sequence.fence.entity.PatternSequenceFenceEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatternSequenceFenceWorld extends BaseMathWorld {
    // 笼子
    public SpineAnimationEntity cartEntity;
    public int fenceCount = 0;
    public PatternSequenceFenceEntity[] selectFences = new PatternSequenceFenceEntity[6];
    /**
     * Indexed by slot 0 to 14: even slots hold white fences and odd slots hold brown ones.
     */
    public SpriteEntity[] hintFences = new SpriteEntity[15];

    // 图层顺序
    public static final int Z_ORDER_HINT_FENCE = 7;
    public static final int Z_ORDER_CART = 10;
    public static final int Z_ORDER_FENCE_ANIMATION = 11;

    // 栏杆的数量
    public static final int NUM_HINT_FENCES = 15;
    public static final int NUM_SELECT_FENCES = 6;

    // 栏杆的状态
    public static final int STATUS_WHITE_FENCE = 0;
    public static final int STATUS_BROWN_FENCE = 1;
    /**
     * STATUS_EMPTY and STATUS_DISPLAY reuse the values 0 and 1 of the colour statuses, so a status
     * number alone does not show which pair it belongs to.
     */
    public static final int STATUS_EMPTY = 0;
    public static final int STATUS_DISPLAY = 1;
    
    /**
     * After init it holds six slot numbers in ascending order, three brown and three white.
     */
    public List<Integer> hintNumbers = new ArrayList<Integer>();

    public PatternSequenceFenceWorld(JadeAsset asset) {
        super(asset);
    }

    
    @Override
    public void init() {
        super.init();

        // Reset on each init so a repeated round starts from zero.
        fenceCount = 0;

        // 车子
        setRandomEggAnimation(cartEntity = (SpineAnimationEntity) getEntity( "cart" ), true);
        cartEntity.setEnabled(true);
        cartEntity.setZOrder(Z_ORDER_CART);

        List<Integer> whiteHintnumbers = new ArrayList<Integer>();
        List<Integer> brownHintnumbers = new ArrayList<Integer>();
        // 确定hint栏杆的位置，直到剩下的白色栏杆多于3个
        do  {    
            whiteHintnumbers.clear();
            brownHintnumbers.clear();
            hintNumbers.clear();
            
            for ( int m = 0 ; m < NUM_HINT_FENCES ; m++ ) {
                if ( m % 2 == 0 ) {
                    whiteHintnumbers.add( new Integer(m) );
                }
                else {
                    brownHintnumbers.add( new Integer(m) );
                }
            }
            // Picks three distinct brown slots and drops the white neighbours of each. For
            // example, browns 1, 3 and 5 remove whites 0, 2, 4 and 6, leaving 8, 10, 12 and 14, so
            // the draw is kept. Browns 1, 5 and 9 leave only 12 and 14, so the draw repeats.
            for ( int m = 0 ; m < 3 ; m++ ) {
                int index = RandomUtil.nextInt( brownHintnumbers.size() );
                int currentNumber = brownHintnumbers.get( index ) ;
                hintNumbers.add( new Integer(currentNumber) );
                brownHintnumbers.remove( index );
                
                // The boxed argument selects List.remove(Object), which removes the value rather
                // than the element at that index; a neighbour already removed by an earlier pick
                // is simply not found.
                whiteHintnumbers.remove( new Integer(currentNumber-1) );
                whiteHintnumbers.remove( new Integer(currentNumber+1) );
            }
            Gdx.app.log("PatternSequenceFenceWorld", "loop");
        } while ( whiteHintnumbers.size() <= 3 );
      
        // Draws three of the remaining whites, none of which sits next to a chosen brown.
        for ( int m = 0 ; m < 3 ; m++ ) {
            int index = RandomUtil.nextInt( whiteHintnumbers.size() );
            hintNumbers.add(whiteHintnumbers.get( index ));
            whiteHintnumbers.remove( index );
        }
        // Sorting lets the display loop below match the chosen slots in one pass using the counter
        // n.
        Collections.sort( hintNumbers );
        
        // 验证
        for (int m = 0 ; m < hintNumbers.size() ; m++ ) {
            Gdx.app.log("PatternSequenceFenceWorld", "this number is:   "+ String.valueOf( hintNumbers.get( m ) ) );
        }
        // 显示提示的栏杆
        for ( int i = 0 , n = 0 ; i < NUM_HINT_FENCES; i++ ) {
            TextureRegion currentRegion = new TextureRegion();
            Vector2 currentPosition = new Vector2();
            if ( i % 2 == 0 ) {
                currentRegion =  mathAsset.getTextureRegion( mathAsset.getPath() + "/static.txt", "white" );
                // The letter is 'a' (97) plus i/2, so slot 0 reads white_a, slot 14 white_h, slot
                // 1 brown_a and slot 13 brown_g.
                currentPosition = getEntity( "white_" + (char) ( 97 + i/2 ) ).getPosition();
            }
            else {
                currentRegion =  mathAsset.getTextureRegion( mathAsset.getPath() + "/static.txt", "brown" ); 
                currentPosition = getEntity( "brown_" + (char) ( 97 + i/2 ) ).getPosition();
            }
            hintFences[i] = new SpriteEntity( currentRegion );
            hintFences[i].setPosition( currentPosition );
            addEntity(hintFences[i]);
            hintFences[i].setZOrder( Z_ORDER_HINT_FENCE );
            // The bound on n keeps get(n) within the six hint numbers once all of them have been
            // matched.
            if ( ( n < NUM_SELECT_FENCES ) && ( i == hintNumbers.get( n ).intValue() )  ) {
                hintFences[i].setEnabled(true);
                hintFences[i].setVisibility( Entity.VISIBLE );
                n++;
            } 
            else {
                // Slots not chosen as hints stay in the world but are invisible.
                hintFences[i].setVisibility( Entity.INVISIBLE ); hintFences[i].setDrawIndex(1);
            }
        }
        // 显示选择栏杆
        for ( int i = 0 ; i < NUM_SELECT_FENCES ; i++ ) {
            // fence 动画
            SpineAnimationEntity currentFence = new SpineAnimationEntity( mathAsset.getSpine( "fence" ) );
            // 栏杆的图片
            TextureRegion currentRegion = new TextureRegion( );
            // 栏杆的状态
            int currentFenceStatus  = 0;
            // 选择栏杆区域
            SpriteEntity currentSpriteEntity;
            // Indices 0 to 2 become white selection fences and 3 to 5 brown ones; the brown index
            // is shifted down by 3 to address select_b.
            if ( i < NUM_SELECT_FENCES / 2 ) {
                currentSpriteEntity =  (SpriteEntity) getIndexedEntity( "select_w", i );
                currentRegion =  mathAsset.getTextureRegion( mathAsset.getPath() + "/static.txt", "white1" );
                currentFence.setAttachment( "fence" , "white" );
                currentFenceStatus  = STATUS_WHITE_FENCE;
            }
            else {
                currentSpriteEntity =  (SpriteEntity) getIndexedEntity( "select_b", i - 3 );
                currentRegion =  mathAsset.getTextureRegion( mathAsset.getPath() + "/static.txt", "brown1" );
                currentFence.setAttachment( "fence" , "brown" );
                currentFenceStatus  = STATUS_BROWN_FENCE;
            }
            // 单个fence
            selectFences[i] = new PatternSequenceFenceEntity( currentSpriteEntity, currentFenceStatus );
            selectFences[i].getContent().setRegion( currentRegion );
        
            currentFence.setPosition( currentSpriteEntity.getPosition() );
            currentFence.setZOrder( Z_ORDER_FENCE_ANIMATION );
            // The animation is only stored as the tag here and is not added to the world.
            selectFences[i].setTag( currentFence );          // 显示对应的fence
        }
      
        // Re-sorts once, after all hint sprites have been added with their z orders.
        sortEntities();
    }

    @Override
    public void enter() {

        super.enter();
    }

    public void finish() {
        schedule( new Timer.Task() {
            @Override
            public void run() {
                // Z order 100 lifts the cart above the hint and fence layers before the re-sort.
                // The left cart image is removed before the cart animation plays with its sound.
                cartEntity.setEnabled(false);
                cartEntity.setZOrder(100);
                sortEntities();
                removeEntity( getEntity( "left_cart" ) );
                
                playSound( "cart", 1.0f );
                playEntityThenEgg( cartEntity );
            }
        }, 0.5f);

    }
}
