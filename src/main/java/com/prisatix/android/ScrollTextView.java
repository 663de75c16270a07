/*
 * Scrolling wrapper around one ScalableTextView that tracks its position as a character offset
 * rather than pixels, so the same place can be found again after the text reflows. The offset is
 * saved to the instance, to a static shared by all instances and, when present, to a Bundle.
 * Scroll requests that arrive before the text is drawn or laid out go into scrollQueue. refresh
 * forces a redraw, and onDraw later feeds one queued offset per frame back into
 * setScrollTextOffset. getTextChunks turns the text from the current offset onward into chunks for
 * text to speech.
 */
package com.prisatix.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.LinkedList;

/**
 * ScrollView around a single ScalableTextView which keeps its scroll position as a text offset.
 */
public final class ScrollTextView extends ScrollView {

  /**
   * False from construction and after every refresh until onDraw runs; it decides whether scroll
   * requests run now or are queued, and whether scrolls are saved.
   */
  private boolean drawn = false;

  /**
   * Last offset passed to saveScroll by any instance; applySavedScroll uses it when no Bundle is
   * held.
   */
  private static int savedScrollOffset = 0; // shared across instances
  public int getScrollTextOffset() {
    int result = 0;
    int lineNo = 0;
    int linePos = getScrollY();
    if (textView != null && linePos >= 0) { // getScrollY() may return a negative value
      Layout layout = textView.getLayout();
      if (layout != null) {
        lineNo = layout.getLineForVertical(linePos);
        result = layout.getOffsetForHorizontal(lineNo, 0);
      } else {
        // -1 means no layout exists yet; setScrollTextOffset treats any negative offset as a cue
        // to queue and redraw.
        result = -1;
      }
    }
    Logger.log("ScrollTextView", ".getScrollTextOffset:"
        +" result="+result
        +" line="+lineNo
        +" scroll="+linePos
    );
    return result;
  }

  /**
   * Returns the text string as chunks for text to speech.
   */
  public String[] getTextChunks() {
    // Reading starts at the first line visible at the top; an offset of 0 or -1 reads the whole
    // text.
    int textOffset = getScrollTextOffset();

    String text = textView.getText().toString();
    String textToRead = TextFormatter.normalizeText(textOffset > 0 ? text.substring(textOffset) : text);
    // Ten passes cover the digits 0 to 9, so "3]" becomes "3" plus a newline, which later turns
    // into a sentence end.
    for (int i=0; i<10; i++) {
      // Break the line after a digit followed by a closing bracket:
      textToRead = textToRead.replace(String.valueOf(i)+"]", String.valueOf(i)+"\n");
    }
    // Normalise line breaks and punctuation; newlines become sentence ends:
    textToRead = TextFormatter.normalizeText(
        textToRead.replace("<br>", "\n")
                  .replace("<br/>", "\n")
                  .replace("<br />", "\n")
                  .replaceAll("\n\n", "\n")
                  .replace("[", " ") // Show square brackets as separate "words"
                  .replace("]", " ")
                  .replace("\t", " ")
                  .replace("art.", "art .") // Protect references to articles.
                  .replace(". ", ".. ")
              )
              .replace("\n", ". ");
    // Texts up to 3999 characters go out as one chunk; longer ones are split at every ". " left
    // after formatting. Earlier, replaceAll collapses "\n\n" in a single pass, so three newlines
    // in a row still leave two.
    final int TTS_MAXLEN = 3999;
    // Split into sentences if the text is too long:
    return textToRead.length() <= TTS_MAXLEN ? new String[]{textToRead} : textToRead.split("\\. ");
  }

  /**
   * Writes the offset to three places: this instance, the static shared copy, and the Bundle under
   * scrollTextOffset when one was passed in.
   */
  protected void saveScroll(int textOffset) {
    scrollOffset = textOffset;
    savedScrollOffset = scrollOffset;
    Logger.log("ScrollTextView", "saveScroll: _scrollTextOffset="+scrollOffset);
    if (savedState != null) {
      savedState.putInt("scrollTextOffset", scrollOffset);
    }
  }

  private int scrollOffset = 0;

  /**
   * Scrolls so the line holding newOffset is at the top, or defers the request until a draw has
   * produced a usable layout.
   */
  public void setScrollTextOffset(int newOffset) {
    // Zero needs no layout, so the top is applied and saved at once.
    if (textView == null || newOffset == 0) {
      scrollTo(0, 0);
      saveScroll(0);
      Logger.log("ScrollTextView", ".setScrollTextOffset: textOffset=0 line=0 lineTop=0");
      return;
    }

    // Before the first draw after a refresh the layout may be stale, so the request waits in
    // scrollQueue for onDraw.
    if (!drawn) {
      scrollQueue.add(newOffset);
      refresh(); // Causes rendering for later processing in onDraw().
      Logger.log("ScrollTextView", ".setScrollTextOffset: not yet drawn - scrolling enqueued. *"+"*********");
    } else {
      // A negative offset, such as the -1 from a missing layout, queues whatever
      // getScrollTextOffset returns now, not the value passed in.
      if (newOffset < 0) {
        scrollQueue.add(getScrollTextOffset());
        refresh();
        Logger.log("ScrollTextView", ".setScrollTextOffset: offset error - scrolling enqueued. *"+"*********");
      } else {
        // The scroll runs 100 ms later on the UI thread, mapping the offset to its line and that
        // line's top pixel.
        postDelayed(new Runnable() {
          public void run() {
            Layout myLayout = textView.getLayout();
            boolean done = false;
            if (myLayout != null) {
              int lineNo = myLayout.getLineForOffset(newOffset);
              if (lineNo >= 0) {
                int lineTop = myLayout.getLineTop(lineNo);
                if (lineTop >= 0) {
                  // saveScroll records the position read right after the smooth scroll starts;
                  // onScrollChanged keeps saving as it moves.
                  smoothScrollTo(0, lineTop);
                  saveScroll(getScrollTextOffset());
                  Logger.log("ScrollTextView", ".setScrollTextOffset: textOffset="+newOffset+" line="+lineNo+"/"+myLayout.getLineCount()+" lineTop="+lineTop);
                  done = true;
                }
              }
            }
            // Without a layout the request is both queued for onDraw and retried every 200 ms.
            if (!done) {
              Logger.log("ScrollTextView", ".setScrollTextOffset: layout missing! *"+"*********");
              scrollQueue.add(newOffset);
              refresh();
              postDelayed(this, 200); // Retry later.
            }
          }
        }, 100);
      }
    }
  }

  /**
   * Pending offsets, polled one per onDraw once drawn is true and the text has a layout.
   */
  LinkedList<Integer> scrollQueue = new LinkedList<Integer>();

  private ScrollHost scrollHost = null;

  /**
   * Because drawn is cleared, the next onDraw only marks the view as drawn, and queued scrolls run
   * on the draw after that.
   */
  public void refresh() {
    // Enforce complete redraw and reflow.
    drawn = false;
    if (textView != null) {
      textView.forceLayout();
      textView.requestLayout();
      textView.invalidate();
    }
    forceLayout();
    requestLayout();
    invalidate();
    postInvalidate();
  }

  public void setSizeFactor(float sizeFactor) {
    textView.setSizeFactor(sizeFactor);
  }

  public void setPaddingAll(int padding) {
    if (textView != null) {
      textView.setPadding(padding, padding, padding, padding);
    }
  }

  /**
   * Created in initViews by both constructors, so it is set for the life of the view.
   */
  ScalableTextView textView = null;

  /**
   * Bundle from a restart; when present it supplies the restored offset instead of the static copy
   * and receives every saved offset.
   */
  private Bundle savedState = null;

  public ScrollTextView(Context context, Bundle savedState) {
    super(context);
    this.savedState = savedState;
    initViews(context);
    if (savedState != null) { // Only a restart brings a saved scroll position.
      applySavedScroll();
    }
  }

  public ScrollTextView(Context context) {
    super(context);
    initViews(context);
  }

  /**
   * The text fills the width and wraps its height so it can grow past the viewport; the scroll
   * view fills its FrameLayout parent.
   */
  private void initViews(Context context) {
    textView = new ScalableTextView(context);
    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(textView);
    setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
  }

  /**
   * Handles at most one queued request per frame, and only when a draw has already happened since
   * the last refresh and the text has a layout.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!scrollQueue.isEmpty()) {
      if (drawn && textView != null && textView.getLayout() != null) {
        // Process one queued scroll request once the text layout exists:
        Integer scrollTextOffset = scrollQueue.poll();
        if (scrollTextOffset != null) {
          Logger.log("ScrollTextView", "onDraw: Delayed scrolling - scrollTextOffset="+scrollTextOffset+" ++++++++++"
              );
          setScrollTextOffset(scrollTextOffset);
        }
      }
      // Redrawing until the queue is empty keeps polling it frame by frame.
      invalidate();
    }
    drawn = true;
  }

  /**
   * Null becomes empty text; the scroll returns to the top at once before the forced reflow.
   */
  public void setText(String text) {
    if (text == null) {
      text = "";
    }
    textView.setText(text);
    setScrollTextOffset(0);
    refresh();
  }

  /**
   * Same flow as setText, with the HTML, image getter and formatting flag passed on to the text
   * view.
   */
  public void setHtmlText(String text, Html.ImageGetter imageGetter, boolean performTextFormatting) {
    if (text == null) {
      text = "";
    }
    textView.setHtmlText(text, imageGetter, performTextFormatting);
    setScrollTextOffset(0);
    refresh();
  }

  /**
   * Because refresh clears drawn, a non-zero restored offset is queued and applied on the second
   * draw after this call.
   */
  public void reapplyScroll() {
    refresh();
    applySavedScroll();
  }

  /**
   * A held Bundle wins and defaults to 0; otherwise the static offset from the last saveScroll in
   * any instance is used.
   */
  private void applySavedScroll() {
    if (savedState != null) {
      // First call after a restart:
      scrollOffset = savedState.getInt("scrollTextOffset", 0);
    } else {
      scrollOffset = savedScrollOffset;
    }
    Logger.log("ScrollTextView", ".applySavedScroll: _scrollTextOffset="+scrollOffset);
    setScrollTextOffset(scrollOffset);
  }

  public void setTextColor(int textColor) {
    textView.setTextColor(textColor);
    refresh();
  }

  public void resetTypeface() {
    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
  }

  /**
   * Each scroll, whether by the user or by code, is turned into a text offset and saved, so the
   * stored position follows the view.
   */
  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (drawn) { // Skip saving before the first draw.
      saveScroll(getScrollTextOffset());
    }
  }
}
