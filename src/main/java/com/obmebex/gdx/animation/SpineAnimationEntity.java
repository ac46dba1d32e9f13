package com.obmebex.gdx.animation;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.BoneData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;
import com.obmebex.gdx.input.TouchListener;

/**
 * A Spine skeleton placed at the entity's position. An animation is chosen with
 * {@link #setAnimation(String, boolean)} and runs from {@link #play()}; the listener hears each
 * time it reaches its end.
 */
public class SpineAnimationEntity extends AnimationEntity implements TouchListener {
    /** Frames per second of the animations, for frame numbers. */
    private static final float FRAME_RATE = 30f;

    /**
     * A part of an animation, from a start frame to an end frame (or to the end), played the
     * given number of times (at least once).
     */
    public static class Segment {
        final int times;
        final int startFrame;
        final int endFrame;

        public Segment(int times, int startFrame) {
            this(times, startFrame, -1);
        }

        public Segment(int times, int startFrame, int endFrame) {
            this.times = times;
            this.startFrame = startFrame;
            this.endFrame = endFrame;
        }
    }

    private static SkeletonRenderer renderer;

    private final Skeleton skeleton;
    private final AnimationState state;
    private final SkeletonBounds bounds = new SkeletonBounds();
    private String animation;
    private boolean loop;
    private String defaultAnimation;
    private AnimationCompleteListener listener;
    private boolean paused;
    private int loopCount;
    private int loopsDone;
    private AnimationEventListener eventListener;
    private Segment[] segments;
    /** The track entry that has played its counted loops or segments and is held at its end. */
    private AnimationState.TrackEntry stoppedEntry;
    private int segmentIndex;

    public SpineAnimationEntity(SkeletonData data) {
        super();
        skeleton = new Skeleton(data);
        // Skeletons are made y up; the world's y runs down.
        skeleton.setFlipY(true);
        state = new AnimationState(new AnimationStateData(data));
        state.addListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(AnimationState.TrackEntry entry) {
                if (entry == stoppedEntry) {
                    return;
                }
                if (segments != null) {
                    if (++loopsDone < Math.max(1, segments[segmentIndex].times)) {
                        return;
                    }
                    if (++segmentIndex < segments.length) {
                        playSegment(entry.getAnimation().getName());
                        return;
                    }
                    entry.setLoop(false);
                    stoppedEntry = entry;
                } else if (loopCount > 0) {
                    if (++loopsDone < loopCount) {
                        return;
                    }
                    entry.setLoop(false);
                    stoppedEntry = entry;
                }
                if (listener != null) {
                    listener.onComplete(SpineAnimationEntity.this);
                }
            }

            @Override
            public void event(AnimationState.TrackEntry entry, Event event) {
                if (eventListener != null) {
                    eventListener.onEvent(SpineAnimationEntity.this, event.getData().getName(), entry.getAnimation().getName());
                }
            }
        });
    }

    public SpineAnimationEntity(SpineAnimationEntity entity) {
        this(entity.getSkeleton().getData());
        setName(entity.getName());
        setPosition(entity.getX(), entity.getY());
        // The copy looks as the entity does: its skin and the attachment each slot shows.
        skeleton.setSkin(entity.skeleton.getSkin());
        for (int i = 0; i < skeleton.getSlots().size; i++) {
            skeleton.getSlots().get(i).setAttachment(entity.skeleton.getSlots().get(i).getAttachment());
        }
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public void setAnimation(String name, boolean loop) {
        this.animation = name;
        this.loop = loop;
    }

    /** The animation play() runs when none has been chosen. */
    public void setDefaultAnimation(String name) {
        this.defaultAnimation = name;
    }

    @Override
    public void play() {
        if (paused && state.getCurrent(0) != null) {
            paused = false;
            return;
        }
        paused = false;
        loopsDone = 0;
        stoppedEntry = null;
        String name = animation != null ? animation : defaultAnimation;
        if (name != null && segments != null) {
            segmentIndex = 0;
            playSegment(name);
        } else if (name != null) {
            state.setAnimation(0, name, animation != null && loop || loopCount > 0);
        }
    }

    /** The animation plays this many times, then stops (0: once, or on and on when looping). */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    /** How long the change from one animation to another is blended, in seconds. */
    public void setMix(String from, String to, float duration) {
        state.getData().setMix(from, to, duration);
    }

    /** Whether an animation is running and not paused. */
    public boolean isPlaying() {
        return !paused && state.getCurrent(0) != null
                && (state.getCurrent(0).getLoop() || !state.getCurrent(0).isComplete());
    }

    /** The animation play() runs is played in these parts, one after another. */
    public void setSegments(Segment... segments) {
        this.segments = segments;
    }

    private void playSegment(String name) {
        Segment segment = segments[segmentIndex];
        AnimationState.TrackEntry entry = state.setAnimation(0, name, true);
        float start = segment.startFrame / FRAME_RATE;
        float end = segment.endFrame / FRAME_RATE;
        entry.setAnimationStart(Math.min(start, entry.getAnimationEnd()));
        if (end > entry.getAnimationStart() && end < entry.getAnimationEnd()) {
            entry.setAnimationEnd(end);
        }
        loopsDone = 0;
    }

    /** How many frames the animation play() runs has, or 0 when none is chosen. */
    public int getFrameCount() {
        String name = animation != null ? animation : defaultAnimation;
        Animation anim = name == null ? null : skeleton.getData().findAnimation(name);
        return anim == null ? 0 : (int) (anim.getDuration() * FRAME_RATE);
    }

    /** Stops the animation; the skeleton keeps its pose. */
    public void stop() {
        state.clearTracks();
    }

    /** Holds the animation where it is; play() goes on from there. */
    public void pause() {
        paused = true;
    }

    public void setEventListener(AnimationEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setAnimationListener(AnimationCompleteListener listener) {
        this.listener = listener;
    }

    public void setSkin(String name) {
        skeleton.setSkin(name);
        skeleton.setSlotsToSetupPose();
    }

    public void setAttachment(String slot, String attachment) {
        skeleton.setAttachment(slot, attachment);
    }

    /** Shows the region attachment of that name in the slot, drawn with the given region. */
    public void setAttachmentRegion(String slot, String attachment, TextureRegion region) {
        Attachment found = skeleton.getAttachment(slot, attachment);
        if (found instanceof RegionAttachment) {
            ((RegionAttachment) found).setRegion(region);
            ((RegionAttachment) found).updateOffset();
        }
        skeleton.setAttachment(slot, attachment);
    }

    /**
     * Moves a bone in one key of an animation (or in the setup pose, when the animation does not
     * move that bone) by the given offset.
     */
    public void moveBone(String animationName, String bone, int frame, float dx, float dy) {
        Animation anim = skeleton.getData().findAnimation(animationName);
        BoneData boneData = skeleton.getData().findBone(bone);
        if (anim != null) {
            for (Animation.Timeline timeline : anim.getTimelines()) {
                if (timeline instanceof Animation.TranslateTimeline
                        && ((Animation.TranslateTimeline) timeline).getBoneIndex() == boneData.getIndex()) {
                    float[] frames = ((Animation.TranslateTimeline) timeline).getFrames();
                    frames[frame * 3 + 1] += dx;
                    frames[frame * 3 + 2] += dy;
                    return;
                }
            }
        }
        boneData.setX(boneData.getX() + dx);
        boneData.setY(boneData.getY() + dy);
    }

    /** Whether a world point lies in the skeleton's bounding box attachment of that name. */
    public boolean hitBoundingBox(String name, float x, float y) {
        bounds.update(skeleton, true);
        Array<BoundingBoxAttachment> boxes = bounds.getBoundingBoxes();
        for (int i = 0; i < boxes.size; i++) {
            if (boxes.get(i).getName().equals(name) && bounds.getPolygons().get(i).size > 0
                    && bounds.containsPoint(bounds.getPolygons().get(i), x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void act(float delta) {
        state.update(paused ? 0 : delta);
        state.apply(skeleton);
        skeleton.setPosition(getX(), getY());
        skeleton.getRootBone().setScaleX(getScale());
        skeleton.getRootBone().setScaleY(getScale());
        skeleton.getColor().a = getAlpha();
        skeleton.updateWorldTransform();
    }

    @Override
    public void draw(Batch batch) {
        if (renderer == null) {
            renderer = new SkeletonRenderer();
        }
        renderer.draw(batch, skeleton);
    }

    /** Touches of the world on this entity; nothing by default. */
    @Override
    public void onTouch(int type, float x, float y) {
    }

    @Override
    public boolean containsPoint(float x, float y) {
        bounds.update(skeleton, true);
        return bounds.aabbContainsPoint(x, y) || super.containsPoint(x, y);
    }
}
