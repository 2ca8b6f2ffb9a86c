/*
 * Lets a WebView scroll together with a nested scrolling parent. The NestedScrollingChild methods
 * delegate to a NestedScrollingChildHelper, and onTouchEvent drives them. A down event starts a
 * vertical nested scroll, and each move first offers its distance to the parent, then lets the
 * WebView handle the event and reports the remainder. Up or cancel stops the scroll. lastMotionY
 * and nestedYOffset carry the finger position and the view's accumulated shift from one event to
 * the next.
 */
package com.wellavio.sinardaily.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

// WebView that takes part in nested scrolling:
// it forwards its vertical scroll movement to a nested scrolling parent
public class NestedWebView extends WebView implements NestedScrollingChild {
    public NestedScrollingChildHelper childHelper;
    /**
     * Reused output arrays for the helper calls; index 1 holds the vertical value.
     */
    public final int[] scrollConsumed;
    public int lastMotionY;
    public int nestedYOffset;
    public final int[] scrollOffset;

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.webViewStyle);

        this.scrollOffset = new int[2];
        this.scrollConsumed = new int[2];
        // The helper must exist before setNestedScrollingEnabled, which this class routes through
        // it.
        this.childHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    // Set nested scrolling enabled for this view
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    // Flag indicating whether this view has nested scrolling enabled for this view
    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    // Start a nested scroll
    @Override
    public final boolean startNestedScroll(int axes) {
        // Type 0 is ViewCompat.TYPE_TOUCH, so this is a touch-driven scroll.
        return this.childHelper.startNestedScroll(axes, 0);
    }

    // Stop a nested scroll in progress
    @Override
    public final void stopNestedScroll() {
        this.childHelper.stopNestedScroll(0);
    }

    // Flag indicating whether this view has a nested scrolling parent
    @Override
    public final boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent(0);
    }

    // Dispatch nested scroll in progress
    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    // Dispatch nested pre-scrolled
    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    // Dispatch Fling event
    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    // Dispatch Pre-fling
    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    // Touch event of the nested scrolling
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled;

        // Works on a copy so the caller's event keeps its original coordinates while the copy is
        // shifted.
        MotionEvent motionEvent = MotionEvent.obtain(event);
        int action = event.getActionMasked();
        if (action == 0) {
            // A new gesture resets the accumulated shift; 0, 1, 2 and 3 are ACTION_DOWN,
            // ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
            this.nestedYOffset = 0;
        }
        int eventY = (int) motionEvent.getY();
        // Shifts the copy by how far the view has moved with the parent during this gesture, so
        // the WebView sees coordinates as if it had stayed in place.
        motionEvent.offsetLocation(0.0F, this.nestedYOffset);

        switch (action) {
            case 2:
                // Positive when the finger moves up. Example: last y 500, now 470 gives 30; if the
                // parent consumes 20, 10 remains for the WebView and for the unconsumed report
                // below.
                int deltaY = this.lastMotionY - eventY;
                this.lastMotionY = eventY;

                if (this.dispatchNestedPreScroll(0, deltaY, this.scrollConsumed, this.scrollOffset)) {
                    deltaY -= this.scrollConsumed[1];

                    // The parent may have moved this view in the window; subtracting that offset
                    // keeps the next delta relative to the view's new position.
                    this.lastMotionY = eventY - this.scrollOffset[1];

                    motionEvent.offsetLocation(0.0F, (float) (-this.scrollOffset[1]));
                    this.nestedYOffset += this.scrollOffset[1];
                }

                handled = super.onTouchEvent(motionEvent);

                // Scroll event
                if (this.dispatchNestedScroll(0, this.scrollOffset[1], 0, deltaY, this.scrollOffset)) {
                    // The parent may move the view again while handling the post-scroll report, so
                    // the copy, the accumulated shift and lastMotionY are adjusted by the new
                    // offset.
                    motionEvent.offsetLocation(0.0f, (float) this.scrollOffset[1]);
                    this.nestedYOffset += this.scrollOffset[1];
                    this.lastMotionY -= this.scrollOffset[1];
                }

                return handled;

            case 0:
                handled = super.onTouchEvent(motionEvent);
                this.lastMotionY = eventY;
                // The nested scroll begins only after the WebView has seen the down event.
                this.startNestedScroll(View.SCROLL_AXIS_VERTICAL);

                return handled;

            case 1:
            case 3:
                handled = super.onTouchEvent(motionEvent);
                // Up and cancel both end the nested scroll after the WebView handles the event.
                this.stopNestedScroll();
                return handled;

            // Other actions, such as extra pointers, go to the WebView.
            default:
                return super.onTouchEvent(motionEvent);
        }
    }
}
