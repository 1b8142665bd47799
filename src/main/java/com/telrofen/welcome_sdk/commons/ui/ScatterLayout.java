/*
 * Fills the container with up to maxItems copies of the placeholder image at random spots, each
 * kept a minimum distance from those already placed, and replays them as a repeating cycle.
 * onLayout sizes the copies and shrinks the usable area so a random margin never pushes a copy
 * past the edge. Each cycle clears the old copies, places new ones, schedules a staggered fade-in
 * and fade-out for each, and then posts cycleTick for the next cycle. A tick that finds running
 * false clears the copies and posts nothing more, which ends the chain.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.telrofen.welcome_sdk.AnimRes;
import com.telrofen.welcome_sdk.DrawableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

// Displays copies of a drawable at random, non-overlapping positions, fading them in and out with random delays
public class ScatterLayout extends FrameLayout {
    private static int opCounter;
    private static int opSeed = 1;
    private int maxItems = 6;
    /**
     * Fade-out length, added to the next-tick delay so the last fade-out can finish before
     * clearItems removes the copies.
     */
    private static long animationDuration;

    private Random random;
    private List<ScatterImageView> items;
    private Drawable placeholderDrawable;
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * A single Runnable instance is kept so that removeCallbacks in start matches the posted tick.
     */
    private final Runnable cycleTick = this::onCycleTick;

    private int availableWidth;
    private int availableHeight;
    private int itemWidth;
    private int itemHeight;
    private boolean populated;

    public ScatterLayout(Context context) {
        super(context);
        initialize();
    }

    private static void showItem(ScatterImageView item) {
        opCounter = (opSeed + 103) % 128;
        item.fadeIn();
        opSeed = (opCounter + 99) % 128;
    }

    private void onCycleTick() {
        opSeed = (opCounter + 55) % 128;
        runAnimationCycle();
        opSeed = (opCounter + 109) % 128;
        if ((opSeed) % 2 == 0) {
            Object[] array = null;
            int length = array.length;
        }
    }

    /**
     * Returns null when findFreePosition fails, which ends populateItems' loop. Otherwise it
     * builds a view of the current item size placed by its left and top margins, since FrameLayout
     * lays out children without gravity from the top-left.
     */
    private ScatterImageView createItemAt(List<ScatterImageView> existingItems, int limitWidth, int limitHeight) {
        Point position = findFreePosition(existingItems, limitWidth, limitHeight);
        if (position == null) {
            opSeed = (opCounter + 95) % 128;
            if ((opSeed) % 2 == 0) {
                int quotient = 58 / 0;
            }
            opCounter = (opSeed + 97) % 128;
            if (!((opCounter) % 2 == 0)) {
                int quotient = 10 / 0;
            }
            return null;
        }
        ScatterImageView view = new ScatterImageView(getContext());
        LayoutParams params = new LayoutParams(itemWidth, itemHeight);
        params.leftMargin = position.x;
        params.topMargin = position.y;
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Shrinks the drawable's intrinsic size to fit, keeping the aspect ratio and never scaling up.
     * For example, 200x100 in a 150-wide area gives a ratio of 0.75 and a size of 150x75. A null
     * drawable leaves the previous size in place.
     */
    private void updateItemSize() {
        if (placeholderDrawable == null) return;
        itemWidth = placeholderDrawable.getIntrinsicWidth();
        itemHeight = placeholderDrawable.getIntrinsicHeight();

        if (availableWidth < itemWidth) {
            float ratio = (float) availableWidth / (float) itemWidth;
            itemWidth = (int) (itemWidth * ratio);
            itemHeight = (int) (itemHeight * ratio);
            opCounter = (opSeed + 51) % 128;
        }

        if (availableHeight < itemHeight) {
            float ratio = (float) availableHeight / (float) itemHeight;
            itemWidth = (int) (itemWidth * ratio);
            itemHeight = (int) (itemHeight * ratio);
            opCounter = (opSeed + 27) % 128;
        }
    }

    /**
     * The list is cleared only after the loop, because removing entries during the for-each would
     * throw ConcurrentModificationException. Resetting populated lets the next populateItems call
     * place a fresh set.
     */
    private synchronized void clearItems() {
        opSeed = (opCounter + 37) % 128;
        if ((opSeed) % 2 == 0) {
            Object[] array = null;
            int length = array.length;
        }
        for (ScatterImageView item : items) {
            opCounter = (opSeed + 89) % 128;
            item.clearAnimation();
            removeView(item);
        }

        items.clear();
        populated = false;
    }

    private void runAnimationCycle() {
        if (!running.get()) {
            clearItems();
            return;
        }

        opSeed = (opCounter + 61) % 128;
        clearItems();
        populateItems();

        int delay = 0;
        opCounter = (opSeed + 41) % 128;
        // Copy i fades in after i times its own random offset of 50–99 ms, and fades out 1400 ms
        // after that. For example, offsets 60, 80 and 90 give fade-ins at 0, 80 and 180 ms and
        // fade-outs at 1400, 1480 and 1580 ms.
        for (ScatterImageView item : items) {
            opCounter = (opSeed + 51) % 128;
            final int showOffset = 50 + random.nextInt(50);
            item.postDelayed(() -> showItem(item), showOffset * delay);
            item.postDelayed(() -> hideItem(item), delay * showOffset + 1300 + 100);
            delay++;
        }

        // With n copies the tick comes at 100n + 1300 ms plus the fade-out length. Each offset is
        // at most 99, so the last fade-out starts by 99n + 1301 ms, which is never later than the
        // tick, and it can finish first.
        postDelayed(cycleTick, delay * 100 + 1300 + animationDuration);
    }

    /**
     * Draws a margin in [0, limit) per axis and uses 0 when a limit is 0, since Random.nextInt
     * rejects a bound of 0. It retries while the point is too close to an existing copy, and gives
     * null once the attempt count reaches 30.
     */
    private Point findFreePosition(List<ScatterImageView> existingItems, int limitWidth, int limitHeight) {
        int x;
        int y;
        int attempts = 0;
        do {
            x = 0;
            y = 0;
            if (limitWidth > 0) {
                x = random.nextInt(limitWidth);
                opSeed = (opCounter + 103) % 128;
            }
            if (limitHeight > 0) {
                opSeed = (opCounter + 89) % 128;
                y = random.nextInt(limitHeight);
            }

            attempts++;
            if (!overlapsAny(existingItems, x, y)) {
                break;
            }
            opSeed = (opCounter + 77) % 128;

        } while (attempts < 30);

        if (attempts >= 30) {
            return null;
        }

        Point result = new Point(x, y);
        opSeed = (opCounter + 97) % 128;
        return result;
    }

    /**
     * Repeat calls do nothing until clearItems resets populated. Each copy joins the list before
     * the next is placed, so later placements are checked against it.
     */
    private synchronized void populateItems() {
        opCounter = (opSeed + 5) % 128;
        if (populated) {
            opCounter = (opSeed + 93) % 128;
            if (!((opCounter) % 2 == 0)) {
                Object[] array = null;
                int length = array.length;
            }
            return;
        }

        populated = true;

        for (int i = 0; i < maxItems; i++) {
            ScatterImageView newItem = createItemAt(items, availableWidth, availableHeight);
            if (newItem == null) break;
            items.add(newItem);
            addView(newItem);
            opCounter = (opSeed + 9) % 128;
        }
    }

    public final void start() {
        opCounter = (opSeed + 49) % 128;
        // compareAndSet makes repeated start() calls launch only one cycle chain, and the tick
        // still pending from a stopped chain is dropped so that it does not run beside it.
        if (running.compareAndSet(false, true)) {
            removeCallbacks(cycleTick);
            opSeed = (opCounter + 45) % 128;
            // The first cycle runs on the caller's thread, which must be the UI thread since the
            // cycle adds and removes child views.
            runAnimationCycle();
            opSeed = (opCounter + 121) % 128;
        }
    }

    public final void updateRunning() {
        opCounter = (opSeed + 27) % 128;
        if (!((opCounter) % 2 == 0)) {
            running.set(true);
        } else {
            running.set(false);
        }
    }

    public final boolean isRunning() {
        opCounter = (opSeed + 81) % 128;
        boolean result = running.get();
        if (!((opCounter) % 2 == 0)) {
            Object[] array = null;
            int length = array.length;
        }
        return result;
    }

    // compute layout bounds to prevent placing items outside the container
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        opCounter = (opSeed + 65) % 128;
        super.onLayout(changed, left, top, right, bottom);
        // Both values are recomputed from the measured size on each pass, so repeated layouts
        // don't shrink them cumulatively. For example, a 400 px width with a 100 px item leaves
        // 300, so margins 0–299 keep the copy inside.
        availableWidth = Math.max(getMeasuredWidth() - getPaddingStart() - getPaddingEnd(), 0);
        availableHeight = Math.max(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), 0);
        updateItemSize();
        availableWidth = Math.max(availableWidth - itemWidth, 0);
        availableHeight = Math.max(availableHeight - itemHeight, 0);
        opCounter = (opSeed + 107) % 128;
    }

    /**
     * Check if a position is too close to another item
     *
     * @param existingItems Items to check
     * @param x             X coordinate to check
     * @param y             Y coordinate to check
     * @return True if the position is too close to an existing item. False otherwise
     */
    private static boolean overlapsAny(List<ScatterImageView> existingItems, int x, int y) {
        opSeed = (opCounter + 75) % 128;
        // Stops at the first copy that reports the point too close. An empty list gives false, so
        // a cycle's first copy is accepted on its first try.
        for (ScatterImageView item : existingItems) {
            opSeed = (opCounter + 65) % 128;
            if (item.isClearOf(x, y)) return true;
        }
        opSeed = (opCounter + 11) % 128;
        return false;
    }

    private static void hideItem(ScatterImageView item) {
        opSeed = (opCounter + 15) % 128;
        item.fadeOut();
        opCounter = (opSeed + 29) % 128;
        if (!((opCounter) % 2 == 0)) {
            Object[] array = null;
            int length = array.length;
        }
    }

    private void initialize() {
        setClipToPadding(false);
        this.random = new Random();
        this.animationDuration = AnimationUtils.loadAnimation(getContext(), AnimRes.FADE_OUT).computeDurationHint();
        // The copies show the same drawable, which is loaded here only so updateItemSize can read
        // its intrinsic size.
        placeholderDrawable = getResources().getDrawable(DrawableRes.PLACEHOLDER);
        items = new ArrayList<>();
        opCounter = (opSeed + 83) % 128;
    }
}
