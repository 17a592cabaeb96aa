package com.elrenia.recipeingujarationline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that scrolls its text upward by itself, one pixel every duration milliseconds. When
 * the text has left the top it comes in again from the bottom. Pausing keeps the place.
 */
public class VerticalMarqueeTextView extends TextView {

    private int duration = 40;
    private boolean started;
    private boolean paused;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (getLayout() != null && getScrollY() >= getLayout().getHeight()) {
                scrollTo(0, -getHeight());
            } else {
                scrollBy(0, 1);
            }
            postDelayed(this, duration);
        }
    };

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts scrolling the first time; later calls leave a running or paused marquee as it is.
     */
    public void startMarquee() {
        if (!started) {
            started = true;
            postDelayed(step, duration);
        }
    }

    public void pauseMarquee() {
        paused = true;
        removeCallbacks(step);
    }

    public void resumeMarquee() {
        paused = false;
        removeCallbacks(step);
        postDelayed(step, duration);
    }

    public boolean isPaused() {
        return paused;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
