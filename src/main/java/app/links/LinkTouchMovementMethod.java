/*
 * Turns touches on clickable spans in a TextView into link clicks and long clicks, with a
 * temporary background highlight on the pressed link. onTouchEvent finds the span under the finger
 * with findSpanAt and keeps the span pressed at ACTION_DOWN. When a long-click listener is set, it
 * arms a LongPressRunnable. On ACTION_UP it dispatches a click only if the finger lifts on that
 * same span and no long press fired. Highlight, pressed span and pending long press are
 * per-instance state, shared by every TextView the instance is installed on, and reset clears it
 * all when a gesture ends.
 */
package app.links;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import me.saket.bettermovementmethod.R;

public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * Created on the first sharedInstance() call and reused by later calls.
     */
    private static LinkTouchMovementMethod sharedInstance;
    /**
     * Scratch rectangle that findSpanAt reuses for the touched line's bounds instead of allocating
     * one per touch event.
     */
    private final RectF lineBounds = new RectF();
    private OnLinkClickListener clickListener;
    private OnLinkLongClickListener longClickListener;
    /**
     * True while the BackgroundColorSpan added by highlight is on the text; it keeps highlight
     * from adding a second span and removeHighlight from removing one that is absent.
     */
    private boolean highlighted;
    /**
     * Hash of the last TextView seen by onTouchEvent, so the auto-link mask is cleared only when
     * the view changes.
     */
    private int lastViewHash;
    private LongPressRunnable longPressRunnable;
    /**
     * Span under the finger at ACTION_DOWN, or null when the press began outside any link.
     */
    private ClickableSpan pressedSpan;
    /**
     * Set once the long-press callback has run, so the following ACTION_UP does not also dispatch
     * a normal click.
     */
    private boolean longPressTriggered;

    protected LinkTouchMovementMethod() {
    }

    private static void applyTo(int linkifyMask, LinkTouchMovementMethod method, TextView textView) {
        textView.setMovementMethod(method);
        // -2 leaves the text without Linkify
        if (linkifyMask != -2) {
            Linkify.addLinks(textView, linkifyMask);
        }
    }

    /**
     * Ends a gesture by clearing the long-press flag and the pressed span, removing the highlight
     * and dropping any pending long press, so the next ACTION_DOWN starts clean.
     */
    private void reset(TextView view) {
        this.longPressTriggered = false;
        this.pressedSpan = null;
        removeHighlight(view);
        cancelLongPress(view);
    }

    public static LinkTouchMovementMethod sharedInstance() {
        LinkTouchMovementMethod instance = sharedInstance;
        if (instance != null) {
            return instance;
        }
        LinkTouchMovementMethod linkTouchMovementMethod = new LinkTouchMovementMethod();
        sharedInstance = linkTouchMovementMethod;
        return linkTouchMovementMethod;
    }

    /**
     * Uses a fresh instance rather than the shared one, so the touch state of the returned object
     * belongs only to the given views.
     */
    public static LinkTouchMovementMethod installLinks(int linkifyMask, TextView... textViews) {
        LinkTouchMovementMethod method = newInstance();
        for (TextView textView : textViews) {
            applyTo(linkifyMask, method, textView);
        }
        return method;
    }

    /**
     * The click listener gets the span's URL first; the span's own onClick runs only when there is
     * no listener or the listener returns false.
     */
    protected void dispatchClick(TextView textView, ClickableSpan span) {
        SpanInfo spanInfo = SpanInfo.of(textView, span);
        OnLinkClickListener onLinkClickListener = this.clickListener;
        if (!((onLinkClickListener != null && onLinkClickListener.onLinkClick(textView, spanInfo.getUrl())))) {
            spanInfo.getSpan().onClick(textView);
        }
    }

    /**
     * Same fallback as dispatchClick: without a consuming long-click listener, the span receives
     * an ordinary onClick.
     */
    protected void dispatchLongClick(TextView textView, ClickableSpan span) {
        SpanInfo spanInfo = SpanInfo.of(textView, span);
        OnLinkLongClickListener onLinkLongClickListener = this.longClickListener;
        if (!((onLinkLongClickListener != null && onLinkLongClickListener.onLinkLongClick(textView, spanInfo.getUrl())))) {
            spanInfo.getSpan().onClick(textView);
        }
    }

    protected ClickableSpan findSpanAt(TextView textView, Spannable text, MotionEvent event) {
        ClickableSpan clickableSpan = null;
        // Converts the event point to layout coordinates by subtracting total padding and then
        // adding scroll. For example, a touch at x=120 with 16 px left padding and scrollX 0 is
        // looked up at x=104.
        int x = ((int) event.getX()) - textView.getTotalPaddingLeft();
        int y = ((int) event.getY()) - textView.getTotalPaddingTop();
        int x2 = x + textView.getScrollX();
        int y2 = y + textView.getScrollY();
        Layout layout = textView.getLayout();
        int touchedLine = layout.getLineForVertical(y2);
        int touchOffset = layout.getOffsetForHorizontal(touchedLine, (float) x2);
        // getOffsetForHorizontal snaps to the nearest character, so without checking the line's
        // real text extent, a tap in the blank space after a short line would still hit a link at
        // its end.
        this.lineBounds.left = layout.getLineLeft(touchedLine);
        this.lineBounds.top = (float) layout.getLineTop(touchedLine);
        this.lineBounds.right = this.lineBounds.left + layout.getLineWidth(touchedLine);
        this.lineBounds.bottom = (float) layout.getLineBottom(touchedLine);
        if (this.lineBounds.contains((float) x2, (float) y2)) {
            // A zero-width query at the touched offset returns the spans covering that character,
            // and the first one is used.
            ClickableSpan[] spans = (ClickableSpan[]) text.getSpans(touchOffset, touchOffset, ClickableSpan.class);
            int length = spans.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                ClickableSpan span = spans[i];
                if (span instanceof ClickableSpan) {
                    clickableSpan = span;
                    break;
                }
                i++;
            }
        }
        return clickableSpan;
    }

    /**
     * Covers the span's range with a BackgroundColorSpan in the view's highlight color, stores
     * that span as a view tag for removeHighlight, and selects the same range. Further calls do
     * nothing while highlighted is true.
     */
    protected void highlight(TextView textView, ClickableSpan span, Spannable text) {
        if (!this.highlighted) {
            this.highlighted = true;
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            BackgroundColorSpan highlightSpan = new BackgroundColorSpan(textView.getHighlightColor());
            text.setSpan(highlightSpan, start, end, 18);
            textView.setTag(R.id.bettermovementmethod_highlight_background_span, highlightSpan);
            Selection.setSelection(text, start, end);
        }
    }

    /**
     * Takes the pending runnable out of the view's queue and forgets it, so no long press can fire
     * for this gesture.
     */
    protected void cancelLongPress(TextView textView) {
        LongPressRunnable longPressRunnable2 = this.longPressRunnable;
        if (longPressRunnable2 != null) {
            textView.removeCallbacks(longPressRunnable2);
            this.longPressRunnable = null;
        }
    }

    protected void removeHighlight(TextView textView) {
        if (this.highlighted) {
            this.highlighted = false;
            Spannable text = (Spannable) textView.getText();
            text.removeSpan((BackgroundColorSpan) textView.getTag(R.id.bettermovementmethod_highlight_background_span));
            Selection.removeSelection(text);
        }
    }

    /**
     * Posts a runnable that fires after the system long-press timeout unless cancelLongPress
     * removes it first.
     */
    protected void scheduleLongPress(TextView textView, LongPressRunnable.LongPressCallback longPressCallback) {
        this.longPressRunnable = new LongPressRunnable();
        this.longPressRunnable.setCallback(longPressCallback);
        textView.postDelayed(this.longPressRunnable, (long) ViewConfiguration.getLongPressTimeout());
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable text, MotionEvent motionEvent) {
        ClickableSpan touchedSpan;
        // Clearing the auto-link mask keeps later setText calls on this view from auto-linking on
        // their own; it is done once for each newly seen view.
        if (this.lastViewHash != textView.hashCode()) {
            this.lastViewHash = textView.hashCode();
            textView.setAutoLinkMask(0);
        }
        boolean linkOverlap = false;
        ClickableSpan span = findSpanAt(textView, text, motionEvent);
        // Action 0 is ACTION_DOWN: the span under the finger at that moment becomes the pressed
        // span for the rest of the gesture.
        if (motionEvent.getAction() == 0) {
            this.pressedSpan = span;
        }
        // linkOverlap records whether the gesture began on a link. Every branch except cancel
        // returns it, so touches that began elsewhere report as not handled.
        if (this.pressedSpan != null) {
            linkOverlap = true;
        }
        switch (motionEvent.getAction()) {
            case 0:
                if (span != null) {
                    highlight(textView, span, text);
                }
                // A long press is armed only when a long-click listener exists; otherwise holding
                // a link just ends in a normal click on release.
                if (linkOverlap && this.longClickListener != null) {
                    scheduleLongPress(textView, new LongPressRunnable.LongPressCallback() {
                        @Override
                        public void onLongPress() {
                            // Runs after the timeout. It marks the long press so ACTION_UP skips
                            // the click, clears the highlight and long-clicks the span pressed at
                            // down time.
                            LinkTouchMovementMethod.this.longPressTriggered = true;
                            textView.performHapticFeedback(0);
                            LinkTouchMovementMethod.this.removeHighlight(textView);
                            LinkTouchMovementMethod.this.dispatchLongClick(textView, span);
                        }
                    });
                }
                return linkOverlap;
            // ACTION_UP clicks only if no long press fired, the gesture began on a link and the
            // finger lifts over that same span; lifting off the link gives no click.
            case 1:
                if (!this.longPressTriggered && linkOverlap && span == (touchedSpan = this.pressedSpan)) {
                    dispatchClick(textView, touchedSpan);
                }
                reset(textView);
                return linkOverlap;
            // On ACTION_MOVE, leaving the pressed span cancels the pending long press, and the
            // highlight follows the finger until a long press has fired.
            case 2:
                if (span != this.pressedSpan) {
                    cancelLongPress(textView);
                }
                if (this.longPressTriggered) {
                    return linkOverlap;
                }
                if (span != null) {
                    highlight(textView, span, text);
                } else {
                    removeHighlight(textView);
                }
                return linkOverlap;
            // ACTION_CANCEL clears all gesture state and reports the event as not handled.
            case 3:
                reset(textView);
                return false;
            default:
                return false;
        }
    }

    public static LinkTouchMovementMethod install(TextView... textViews) {
        return installLinks(-2, textViews);
    }

    public static LinkTouchMovementMethod newInstance() {
        return new LinkTouchMovementMethod();
    }

    public interface OnLinkLongClickListener {
        boolean onLinkLongClick(TextView textView, String str);
    }

    public interface OnLinkClickListener {
        boolean onLinkClick(TextView textView, String str);
    }

    protected static class SpanInfo {
        private ClickableSpan span;
        private String url;

        protected SpanInfo(ClickableSpan span2, String url2) {
            this.span = span2;
            this.url = url2;
        }

        /**
         * A URLSpan reports its URL. Any other clickable span reports the text it covers, so a
         * span over "Help" yields "Help". The view's text must be Spanned for the cast to succeed.
         */
        protected static SpanInfo of(TextView textView, ClickableSpan span) {
            Spanned s = (Spanned) textView.getText();
            String url = span instanceof URLSpan ? ((URLSpan) span).getURL() : s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString();
            return new SpanInfo(span, url);
        }

        protected ClickableSpan getSpan() {
            return this.span;
        }

        protected String getUrl() {
            return this.url;
        }
    }

    /**
     * setCallback must be called before posting, since run calls the callback without a null
     * check.
     */
    protected static final class LongPressRunnable implements Runnable {
        private LongPressCallback callback;

        protected interface LongPressCallback {
            void onLongPress();
        }

        public void setCallback(LongPressCallback callback2) {
            this.callback = callback2;
        }

        @Override
        public void run() {
            this.callback.onLongPress();
        }
    }
}
