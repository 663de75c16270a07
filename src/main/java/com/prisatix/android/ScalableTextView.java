/*
 * Shows text at a size equal to a pixel base size times a scale factor kept between 0.5 and 2, so
 * the factor read from the TextSizeFactor preference enlarges or shrinks each instance alike. Both
 * setTextSize overloads update the base, setSizeFactor updates the factor, and each reapplies the
 * product under the per-instance lock. setHtmlText can run TextFormatter first. It then turns tabs
 * after line breaks into blank lines when the static tab mode asks for it, keeps double spaces,
 * and renders the result as HTML with clickable links.
 */
package com.prisatix.android;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

public final class ScalableTextView extends TextView {
	
	/**
	 * Affects only views constructed afterwards, since the constructor reads the default.
	 */
	public static void resetDefaultSizeFactor() {
		defaultSizeFactor = 1.25f;
	}

	/**
	 * Class-wide: applies to every later setHtmlText call on any instance.
	 */
	public static void setTabMode(TabReplacementMode newMode) {
		tabMode = newMode;
	}
	
    public ScalableTextView(Context context) {
        super(context);
        synchronized (lock) {
	        setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.MAX_VALUE) });
	        // The size at this point becomes the pixel base before any factor is applied. For
	        // example, a base of 20 px with a factor of 1.25 gives 25 px.
	        baseTextSize = getTextSize();
			setSizeFactor(Preferences.getFloatPreference("TextSizeFactor", defaultSizeFactor));
			setMovementMethod(LinkMovementMethod.getInstance());
        }
	}

	public static float getDefaultSizeFactor() {
		return defaultSizeFactor;
	}

	public final void setSizeFactor(final float sizeFactor) {
		// Compares the request with the stored, already clamped value, so an out-of-range request
		// is clamped again on each call. The field starts at 1, so a factor of 1 leaves the base
		// size as it is.
		if (sizeFactor != this.sizeFactor) {
			synchronized (lock) {
				// Clamps to the range 0.5 to 2: 0.3 becomes 0.5, and 3 becomes 2.
				this.sizeFactor = sizeFactor < 0.5f ? 0.5f : (sizeFactor > 2f ? 2f : sizeFactor);
				super.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * this.sizeFactor);
			}
		}
	}

    public final void setHtmlText(final String text,
    		                      final Html.ImageGetter imageGetter,
    		                      final boolean performTextFormatting) {
    	String textCopy = text;
		if (performTextFormatting) {
			textCopy = TextFormatter.format(textCopy);
		}
		// Html.fromHtml collapses runs of whitespace, so each pair of spaces becomes two
		// non-breaking spaces. Replacement does not overlap, so three spaces become two entities
		// plus one plain space.
		textCopy = handleParagraphs(textCopy).replace("  ", "&nbsp;&nbsp;");
		final Spanned styledText = Html.fromHtml(textCopy, imageGetter, null);
		synchronized (lock) {
			super.setText(styledText);
		}
    }

    @Override
	public final void setTextSize(final float size) {
		// Takes size as pixels and stores it as the new base, with negative values becoming 0. The
		// displayed size is the base times the factor, not size itself.
		final float newSize = size < 0 ? 0 : size;
		synchronized (lock) {
			baseTextSize = newSize;
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * sizeFactor);
		}
	}

	@Override
	public final void setTextSize(final int unit, final float size) {
		// Converts any unit to pixels with the display metrics and goes through the pixel
		// overload, so the base is stored in pixels.
		setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
	}
	
	// Turns a tab following a line break into an empty line, depending on the tab mode.
	private static String handleParagraphs(final String text) {
		if (text != null) {
	        // Null gives an empty string below. Empty text, mode NONE, or text without a tab comes
	        // back unchanged.
	        if ((text.length() > 0) ? ((tabMode == TabReplacementMode.NONE) || !text.contains("\t")) : true) {
				return text;
			} else {
				String result = text;
	        	try {
	        		// \r\n comes before \n and \r, so a CRLF followed by a tab is handled as one
	        		// break.
	        		final String[] lineBreaks = new String[] { "\r\n", "\n", "\r", "<br>", "<BR>", "<br/>", "<BR/>", "<br />", "<BR />" };
	        		final String[] headings = new String[] { "h1>", "h2>", "h3>", "h4>", "h5>", "h6>", "H1>", "H2>", "H3>", "H4>", "H5>", "H6>" };
	        		// Any other mode falls through and returns the text unchanged.
	        		if (tabMode == TabReplacementMode.REPLACE_TAB_WITH_EMPTY_LINE) {
	        			for (String br : lineBreaks) {
							// A tab after a double break is only removed, since the blank line
							// already exists. This runs before the single-break step, so \n\n\t
							// becomes \n\n rather than three breaks.
							final String br2 = br + br;
		        			result = result.replace(br2 + "\t", br2);
		        			// The suffixes match both opening and closing heading tags. A tab
		        			// right after a heading tag and a break is dropped without adding a
		        			// blank line.
		        			for (String h : headings) {
		        				final String hBr = h + br;
		        				result = result.replace(hBr + "\t", hBr);
		        			}
		        			// Any remaining break plus tab becomes a double break; for example,
		        			// a\n\tb becomes a\n\nb.
		        			result = result.replace(br + "\t", br2);
		        		}
	        		}
	        		return result;
	        	} catch (Throwable ex) {
	        		// On failure, the partly replaced text is returned rather than the original.
	        		Log.e("ScalableTextView.handleParagraphs", ex.getMessage(), ex);
	        	}
	        	return result;
			}
		}
		return "";
	}
    
	private float baseTextSize;
    private Object lock = new Object();
	private float sizeFactor = 1f;
	
	private static final TabReplacementMode defaultTabMode = TabReplacementMode.NONE;

	private static TabReplacementMode tabMode = defaultTabMode;
	
	private static float defaultSizeFactor = 1.25f;
}
