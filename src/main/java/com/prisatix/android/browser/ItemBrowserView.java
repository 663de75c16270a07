/*
 * Pages through the files of one asset folder under data, showing each as either an image or
 * formatted text, with a four-button toolbar and an ad area. listItemNames picks the items.
 * setItem wraps the index, loads the asset (text through a PageLoadTask or directly into
 * displayText) and reads the matching info and web link companion files. setContentType switches
 * which of the image and text views is visible. Before leaving for settings or the info screen,
 * saveInternalBookmark stores the position and sets bookmarkPending, so the next applyPreferences
 * reopens the same item and offset. Touch, click and menu listeners call back into the public
 * navigation methods.
 */
package com.prisatix.android.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prisatix.android.AbstractAdLayout;
import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.AppEnvironment;
import com.prisatix.android.BackButtonTextActivity;
import com.prisatix.android.Button;
import com.prisatix.android.IntentUtils;
import com.prisatix.android.Preferences;
import com.prisatix.android.ReadAloudController;
import com.prisatix.android.ScrollTextView;
import com.prisatix.android.SettingsActivity;
import com.prisatix.android.TextFormatter;

import java.util.HashMap;
import java.util.Vector;

public final class ItemBrowserView extends AbstractAdLayout
{
	/**
	 * When true, setItem hands text assets to a PageLoadTask instead of reading and showing them
	 * during the call.
	 */
	private static boolean asyncTextLoading = true;
	/**
	 * These three flags decide whether readFormattedText puts a block from buildDisplayText ahead
	 * of each text; setTextWrapperTag sets all three to false.
	 */
	private static boolean headerEnabled = false;
	private static boolean footerEnabled = false;
	private static boolean notesEnabled = false;
	/**
	 * Wrapped around that prefix block; empty strings leave the block bare.
	 */
	private static String prefixTag = "";
	private static String suffixTag = "";

	/**
	 * Lists the asset folder data/<subdirectory> and keeps entries that are not companion files.
	 * For example, a.txt.[weblink][de] contains ".[weblink][" and ends in "]", so it is skipped.
	 * With foldersAllowed false, only plain files are kept. Names keep the order the asset manager
	 * returns. When no listing can be read, a message is shown, the error is logged and the result
	 * may be null.
	 */
	public static String[] listItemNames(Context context, AssetManager assets,
			String subdirectory, boolean foldersAllowed)
	{
		String dataPath = "";
		String[] list = null;
		try
		{
			dataPath = TextFormatter.joinPath("data", subdirectory);
			list = assets.list(dataPath);
		}
		catch (Throwable e)
		{
			// Deliberately ignored.
		}
		try
		{
			if (list == null)
			{
				IntentUtils.showMessage(context, "MISSING DATA", "Can't read item names!");
			}
			Vector<String> result = new Vector<String>();
			for (String item : list)
			{
				// Info text and web link companion files are not items of their own.
				boolean isAuxiliary =
						item.endsWith(".[infotext]") || (item.contains(".[infotext][") && item.endsWith("]")) || item.endsWith(".[weblink]") || (item.contains(".[weblink][") && item.endsWith("]"));
				if (!isAuxiliary)
				{
					String filePath = TextFormatter.joinPath(dataPath, item);
					if (foldersAllowed || IntentUtils.isFile(assets, filePath))
					{
						result.add(item);
					}
				}
			}
			list = new String[result.size()];
			list = result.toArray(list);
		}
		catch (Throwable e)
		{
			Log.e("ExtendedVerticalScrollView", e.getMessage(), e);
		}
		return list;
	}

	/**
	 * Becomes true only once all four buttons exist; until then relayout leaves the button bar
	 * alone.
	 */
	private boolean buttonsReady = false;
	/**
	 * True between saveInternalBookmark and the next applyPreferences, which then restores the
	 * stored position.
	 */
	private boolean bookmarkPending = false;
	private boolean toolbarVisible = true;
	/**
	 * Set by a long press and cleared on the next touch down, so the tap ending a long press does
	 * not also turn the page.
	 */
	private boolean swipeLocked = false;
	/**
	 * Records which half of the zone the last touch went down in; navigateByTap reads it to choose
	 * next or previous.
	 */
	private boolean tapUpperHalf = true;
	private int itemCount = 0;
	private int itemIndex = 0;
	/**
	 * Scroll offset for the next text shown. displayText sets it back to 0 once it has been
	 * applied.
	 */
	protected int textOffset = 0;
	private String subdirectory = "";
	private String infoText = null;
	private String webLink = null;
	private Button firstButton = null;
	private Button rewindButton = null;
	private Button infoButton = null;
	private Button forwardButton = null;
	private String[] itemNames = null;
	private String[] itemList = null;
	protected Html.ImageGetter textImageGetter = null;
	private ImageView imageView = null;
	protected ScrollTextView textView = null;
	/**
	 * Decoded at maxDimension and shown on screen; scaledBitmap is a smaller decode that falls
	 * back to this one when its own decode fails.
	 */
	private Bitmap fullBitmap = null;
	protected Bitmap scaledBitmap = null;
	private ContentType contentType = ContentType.NONE;
	private AlertDialog loadDialog = null;
	private HashMap pageCache = new HashMap();
	private Bundle savedState = null;
	/**
	 * Package-visible so the menu click listeners can dismiss it.
	 */
	BrowserMenu optionsMenu = null;
	protected ReadAloudController ttsController = null;

	/**
	 * The order of steps matters here. The buttons and text view must exist before setItem, which
	 * enables buttons and may switch the visible view. The item names must be loaded before
	 * setItem indexes into them. Afterwards, the paging buttons are enabled only when there is
	 * more than one item, and first also needs the index to be past 0.
	 */
	public ItemBrowserView(Activity context, String subdirectory, int item,
			int offset, Bundle state)
	{
		super(context);
		ttsController = ((AbstractBasicActivity)activity).getTtsController();
		this.subdirectory = subdirectory;
		this.itemIndex = item;
		this.textOffset = offset;
		this.savedState = state;
		this.optionsMenu =
				new BrowserMenu(this, this.activity,
						BrowserStrings.translate("Options"));
		this.infoButton = new Button(this.activity);
		this.infoButton.setText("?");
		this.infoButton.setOnClickListener(new SecondaryActionClickListener(
				this));
		this.firstButton = new Button(this.activity);
		this.firstButton.setText("|<");
		this.firstButton.setOnClickListener(new MainActionClickListener(this));
		this.rewindButton = new Button(this.activity);
		this.rewindButton.setText("<<");
		this.rewindButton.setTypeface(rewindButton.getTypeface(), Typeface.BOLD);
		this.rewindButton.setOnClickListener(new NextActionClickListener(this));
		this.forwardButton = new Button(this.activity);
		this.forwardButton.setText(">>");
		this.forwardButton.setTypeface(forwardButton.getTypeface(),
				Typeface.BOLD);
		this.forwardButton.setOnClickListener(new NextClickListener(this));
		// Set after the last button is built, so relayout never works on a partly built bar.
		buttonsReady = true;
		loadDialog = new AlertDialog.Builder(this.activity).create();
		loadDialog.setTitle(BrowserStrings.translate("Loading text")
				+ "...");
		// Back cannot close it; only dismissLoadDialog does.
		loadDialog.setCancelable(false);
		bookmarkPending = false;
		itemCount = 0;
		imageView = new ImageView(this.activity);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		imageView.setOnTouchListener(new BrowserTouchListener(this));
		imageView.setOnClickListener(new FirstActionClickListener(this));
		imageView.setOnLongClickListener(new LongPressClickListener(this));
		textView = new ScrollTextView(this.activity, savedState);
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		this.addToMainLayout(this.imageView);
		this.addToMainLayout(this.textView);
		this.rebuildTextImageGetter();
		this.loadItemNames();
		this.setItem(this.itemIndex);
		boolean multiplePages = (itemNames.length > 1);
		firstButton.setEnabled(multiplePages && (itemIndex != 0));
		rewindButton.setEnabled(multiplePages);
		forwardButton.setEnabled(multiplePages);
	}

	/**
	 * Hides the toolbar if it is shown, and shows it if it is hidden.
	 */
	private void toggleChrome()
	{
		this.setButtonsVisible(!toolbarVisible);
	}

	/**
	 * Refreshes itemNames and itemCount for the current subdirectory, and warns when the folder
	 * yields no items.
	 */
	private void loadItemNames()
	{
		this.itemNames =
				listItemNames(activity, this.assets, this.subdirectory, false);
		this.itemCount = itemNames.length;
		if (itemCount <= 0)
		{
			IntentUtils.showMessage(this.activity, "MISSING DATA",
					"Can't find any items to show!");
		}
	}

	/**
	 * Only text has a scroll position; for an image or for no content, the stored offset is 0.
	 */
	private int getTextOffset()
	{
		if ((this.contentType == ContentType.TEXT) && (textView != null))
		{
			return textView.getScrollTextOffset();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Uses keys separate from saveBookmark, so leaving for settings or info does not overwrite the
	 * user's own bookmark.
	 */
	final void saveInternalBookmark()
	{
		Preferences.setStringPreference("InternalBookmarkSubdirectory", subdirectory);
		Preferences.setIntPreference("InternalBookmarkItem", this.itemIndex);
		Preferences.setIntPreference("InternalBookmarkTextOffset",
				getTextOffset());
		bookmarkPending = true;
	}

	/**
	 * Reads and normalises the asset. If any of the three flags is set, it adds the wrapped prefix
	 * block. It then tightens the spacing around headings h1 to h6, in lower or upper case.
	 */
	protected static String readFormattedText(AssetManager assets,
			String assetName)
	{
		String result = IntentUtils.readAssetText(assets, assetName);
		result = TextFormatter.normalizeText(result);
		if (headerEnabled || footerEnabled || notesEnabled)
		{
			String displayText =
					buildDisplayText(assetName, headerEnabled, footerEnabled,
							notesEnabled);
			// The prefix block sits on its own line ahead of the text.
			result = prefixTag + displayText + suffixTag + "\n" + result;
		}
		// Collapse the blank lines around headings of levels 1 to 6.
		final String levels = "123456";
		// For each level, blank lines before an opening tag and after a closing tag shrink to a
		// single newline. Next, a heading that closes just before another of the same level opens
		// is merged with it, leaving a blank line. For example, "</h2>\n<h2>" becomes "\n\n", so
		// two stacked h2 lines render as one h2 block.
		for (int index = 0; index < levels.length(); index++)
		{
			String current = String.valueOf(levels.charAt(index));
			result = TextFormatter.replaceRepeatedly(result, "\n\n<h" + current, "\n<h" + current);
			result = TextFormatter.replaceRepeatedly(result, "\n\n<H" + current, "\n<H" + current);
			result = TextFormatter.replaceRepeatedly(result, "</h" + current + ">\n\n",
					"</h" + current + ">\n");
			result = TextFormatter.replaceRepeatedly(result, "</H" + current + ">\n\n",
					"</H" + current + ">\n");
			result = result.replace("</h" + current + ">\n<h" + current + ">",
					"\n\n");
			result = result.replace("</H" + current + ">\n<H" + current + ">",
					"\n\n");
			result = result.replace("</h" + current + "><h" + current + ">",
					"\n\n");
			result = result.replace("</H" + current + "><H" + current + ">",
					"\n\n");
		}
		return result;
	}

	/**
	 * With footer or notes set, the asset path minus its leading data/ is turned into text by
	 * formatPathAsText. Its newlines are doubled, runs of three are cut back and the result is
	 * trimmed. With header set and a non-empty app label, the label goes on top with a blank line
	 * between. The result is an empty string when no part applies.
	 */
	private static String buildDisplayText(String assetName,
			boolean includeHeader, boolean includeFooter, boolean includeNotes)
	{
		String text = "";
		if ((includeFooter || includeNotes) && (assetName != null)
				&& (assetName.length() > 0))
		{
			text = TextFormatter.stripPrefix(assetName, "data/");
			text =
					TextFormatter.formatPathAsText(text, includeFooter, includeNotes, true);
			text = text.replace("\n", "\n\n").replaceAll("\n\n\n", "\n\n");
			text = text.trim();
		}
		if (includeHeader)
		{
			String label = AppEnvironment.getAppLabel();
			if ((label != null) && (label.length() > 0))
			{
				if (text.length() > 0)
				{
					text = label + "\n\n" + text;
				}
				else
				{
					text = label;
				}
			}
		}
		return text;
	}

	/**
	 * Tag "b" gives "<b>" and "</b>"; null or empty clears both. The three flags are also set to
	 * false, and readFormattedText checks them before adding any prefix block.
	 */
	public static void setTextWrapperTag(String tag)
	{
		headerEnabled = false;
		footerEnabled = false;
		notesEnabled = false;
		if (tag != null && tag.length() > 0)
		{
			prefixTag = "<" + tag + ">";
			suffixTag = "</" + tag + ">";
		}
		else
		{
			prefixTag = "";
			suffixTag = "";
		}
	}

	/**
	 * Opens the store details page of the package that AppEnvironment names.
	 */
	final void openMarketDetails()
	{
		IntentUtils.openUrl(this.activity, "market://details?id=" + AppEnvironment.getProPackageName());
	}

	final void showHelp()
	{
		HelpActivity.start(this.activity);
	}

	/**
	 * Bookmarks first, so applyPreferences can bring back this item after settings change.
	 */
	final void openSettings()
	{
		this.saveInternalBookmark();
		SettingsActivity.start(this.activity);
	}

	final void openPublisherApps()
	{
		IntentUtils.openUrl(this.activity, "market://search?q=pub:SamplePublisher");
	}

	/**
	 * Stops read-aloud and clears the previous image, info and link. It then wraps the index: with
	 * 5 items, 5 becomes 0 and -1 becomes 4. The asset is looked for in data-<lang>/<subdirectory>
	 * before data/<subdirectory>. Images are decoded twice, and text goes to displayText, directly
	 * or through PageLoadTask. The companion .[weblink] and .[infotext] files are then read,
	 * preferring names with a [lang] suffix. A failure is logged and leaves those fields cleared.
	 * Last, the info and first buttons are updated.
	 */
	private void setItem(int item)
	{
		System.gc();
		if (ttsController != null)
		{
			ttsController.stop();
		}
		this.itemIndex = item;
		this.fullBitmap = null;
		this.scaledBitmap = null;
		this.infoText = null;
		this.webLink = null;
		if ((this.itemNames != null) && (this.itemCount > 0))
		{
			if (this.itemIndex >= this.itemCount)
			{
				this.itemIndex = 0;
			}
			else if (this.itemIndex < 0)
			{
				this.itemIndex = this.itemCount - 1;
			}
			try
			{
				String lang = TextFormatter.getLanguage();
				String languageSuffix = "[" + lang + "]";
				String dataFolder = TextFormatter.joinPath("data", subdirectory);
				String localizedDataFolder =
						TextFormatter.joinPath("data-" + lang, subdirectory);
				String assetName =
						IntentUtils
								.findAsset(assets, itemNames[itemIndex],
										new String[] { localizedDataFolder,
												dataFolder });
				if ((assetName != null) && (assetName.length() > 0))
				{
					if (TextFormatter.isImageFile(assetName))
					{
						// Bounded by at least 960 by 800. On a 320 by 480 view, max(960, 1280) and
						// max(800, 960) give 1280 by 960.
						this.scaledBitmap =
								IntentUtils.loadBitmap(this.assets, assetName,
										Math.max(960, width * 4),
										Math.max(800, height * 2));
						this.fullBitmap =
								IntentUtils.loadBitmap(this.assets, assetName,
										maxDimension,
										maxDimension);
						// If the full decode fails, the content type and the visible view stay as
						// they were.
						if (this.fullBitmap != null)
						{
							if (this.scaledBitmap == null)
							{
								this.scaledBitmap = this.fullBitmap;
							}
							this.imageView.setImageBitmap(this.fullBitmap);
							this.setContentType(ContentType.IMAGE);
						}
					}
					else if (asyncTextLoading)
					{
						// The content type is not changed here; the task takes over loading the
						// text.
						new PageLoadTask(this).execute(this.assets,
								assetName);
					}
					else
					{
						try
						{
								displayText(
										readFormattedText(this.assets,
												assetName),
										this.textImageGetter, this.textOffset,
										!TextFormatter.isHtmlFile(assetName));
						}
						catch (Throwable e)
						{
							Log.e("BrowserActivity.readText(" + assetName + ")",
									e.getMessage(), e);
							this.setContentType(ContentType.NONE);
						}
					}
					String weblinkName =
							itemNames[itemIndex] + ".[weblink]";
					String assetKey =
							IntentUtils.resolveLocalizedAsset(this.assets, dataFolder,
									weblinkName + languageSuffix, weblinkName);
					webLink =
							IntentUtils.readAssetText(this.assets, assetKey);
					if (webLink != null)
					{
						webLink = webLink.trim();
					}
					String infoName =
							itemNames[itemIndex] + ".[infotext]";
					assetKey =
							IntentUtils.resolveLocalizedAsset(this.assets, dataFolder,
									infoName + languageSuffix, infoName);
					this.infoText =
							IntentUtils.readAssetText(this.assets, assetKey);
					if (this.infoText != null)
					{
						this.infoText = this.infoText.trim();
					}
					// With no info file, the info text falls back to the header, path and notes
					// block built from the asset name.
					if ((this.infoText == null) || (this.infoText.length() <= 0))
					{
						infoText =
								buildDisplayText(assetName, true, true, true);
					}
					if (infoText != null)
					{
						infoText = TextFormatter.normalizeText(infoText);
						infoText = infoText.trim();
						String lineBreak = TextFormatter.lineBreakFor(infoText, "\n");
						if ((webLink != null) && (webLink.length() > 0))
						{
							// The link is added as an HTML anchor under a "Web:" line, two line
							// breaks below the info text.
							this.infoText = this.infoText + lineBreak + lineBreak + "Web:" + lineBreak + "<a href = \"" + this.webLink + "\">" + this.webLink + "</a>";
						}
					}
				}
			}
			catch (Throwable e)
			{
				Log.e("BrowserActivity.setItem(" + item + ")", e.getMessage(), e);
			}
		}
		// Info is offered only when there is some text to show.
		this.infoButton.setEnabled((this.infoText != null)
				&& (this.infoText.length() > 0));
		this.firstButton.setEnabled((this.itemNames.length > 1)
				&& (this.itemIndex != 0));
	}

	/**
	 * Ads stay visible in portrait even with the toolbar hidden; in landscape they follow the
	 * toolbar.
	 */
	private void updateLayout(boolean hasToolbar)
	{
		AbstractAdLayout.setAdsVisible(hasToolbar || portrait);
		this.forceLayout();
	}

	private void rebuildTextImageGetter()
	{
		// Inline images are sized to the shorter screen side minus padding on both sides, for
		// example 480 - 2 × 16 = 448.
		int imageWidth = minDimension - Preferences.getIntPreference("TextPadding", 0) * 2;
		this.textImageGetter =
				IntentUtils.createImageGetter(this.assets, imageWidth, imageWidth);
	}

	@Override
	public final void applyPreferences()
	{
		super.applyPreferences();
		// Acts only while a bookmark is pending. It keeps the stored offset only if text is shown
		// now and the offset is not negative; otherwise the offset is 0. It reloads item names
		// when the folder changed, restores the item and clears the flag.
		if (bookmarkPending)
		{
			String subdirectory =
					Preferences.getStringPreference(
							"InternalBookmarkSubdirectory", "");
			int item =
					Preferences.getIntPreference(
							"InternalBookmarkItem", 0);
			int offset =
					Preferences.getIntPreference(
							"InternalBookmarkTextOffset", 0);
			if ((contentType == ContentType.TEXT) && (offset >= 0))
			{
				this.textOffset = offset;
			}
			else
			{
				this.textOffset = 0;
			}
			if (subdirectory == null)
			{
				subdirectory = "";
			}
			// A different folder needs a fresh name list before setItem indexes into it.
			if (subdirectory.compareTo(this.subdirectory) != 0)
			{
				this.subdirectory = subdirectory;
				this.loadItemNames();
			}
			this.setItem(item);
			bookmarkPending = false;
		}
	}

	@Override
	public final void applyTextSizeFactor(float scale)
	{
		super.applyTextSizeFactor(scale);
		if (textView != null)
		{
			textView.setSizeFactor(scale);
		}
	}

	@Override
	public final void applyTextPadding(int padding)
	{
		super.applyTextPadding(padding);
		if (textView != null)
		{
			textView.setPaddingAll(padding);
		}
		// Image width depends on padding, so the getter is rebuilt after every padding change.
		this.rebuildTextImageGetter();
	}

	/**
	 * Does nothing when the type is unchanged. Otherwise both views are hidden and the one for the
	 * new type is shown. Every type other than IMAGE also brings the toolbar back, and any such
	 * type other than TEXT is stored as NONE.
	 */
	protected final void setContentType(ContentType type)
	{
		if (type != this.contentType)
		{
			this.textView.setVisibility(View.GONE);
			this.imageView.setVisibility(View.GONE);
			switch (type)
			{
				case IMAGE:
					this.imageView.setVisibility(View.VISIBLE);
					this.contentType = type;
					return;
				case TEXT:
					this.textView.setVisibility(View.VISIBLE);
					this.contentType = type;
					this.setButtonsVisible(true);
					return;
				default:
					this.contentType = ContentType.NONE;
					this.setButtonsVisible(true);
					return;
			}
		}
	}

	/**
	 * Sets the HTML text and scrolls to the offset. It then zeroes textOffset, so the offset
	 * applies to this load only. On failure the error is logged and the content type becomes NONE.
	 */
	protected final void displayText(String text, Html.ImageGetter imageGetter,
			int offset, boolean performTextFormatting)
	{
		try
		{
			this.textView.setHtmlText(text, imageGetter, performTextFormatting);
			this.textView.setScrollTextOffset(offset);
			this.textOffset = 0;
			this.setContentType(ContentType.TEXT);
		}
		catch (Throwable e)
		{
			Log.e("BrowserActivity.displayText(" + text + ", ...)", e.getMessage(), e);
			this.setContentType(ContentType.NONE);
		}
	}

	/**
	 * Keeps toolbarVisible in step with the base class and updates ad visibility to match.
	 */
	@Override
	public final void setButtonsVisible(boolean visible)
	{
		super.setButtonsVisible(visible);
		this.toolbarVisible = visible;
		this.updateLayout(this.toolbarVisible);
	}

	/**
	 * On touch down it clears the long-press lock and records whether y lies above half the zone's
	 * height. With a zone 800 high, y 350 counts as upper. It always returns false.
	 */
	public final boolean onTouchZone(View zone, MotionEvent event)
	{
		boolean grabTouch = false;
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				this.swipeLocked = false;
				if (event.getY() < (zone.getHeight() / 2))
				{
					tapUpperHalf = true;
				}
				else
				{
					tapUpperHalf = false;
				}
				break;
			default:
				break;
		}
		return grabTouch;
	}

	/**
	 * Does nothing until the buttons exist. Each button gets a minimum width of its text size
	 * times 2 in portrait or 2.7 in landscape, so 20 px text gives 40 or 54 px. The bar is
	 * rebuilt: portrait orders rewind, first, info, forward at wrapped size, and landscape
	 * reverses the order at fill-parent size. Scroll is reapplied for the new layout, and ads are
	 * updated.
	 */
	@Override
	public final void relayout()
	{
		super.relayout();
		if (this.buttonsReady)
		{
			float ratio = 2F;
			if (!portrait)
			{
				ratio = 2.7F;
			}
			this.rewindButton.setMinWidth((int) (this.rewindButton.getTextSize() * ratio));
			this.firstButton.setMinWidth((int) (this.firstButton.getTextSize() * ratio));
			this.infoButton.setMinWidth((int) (this.infoButton.getTextSize() * ratio));
			this.forwardButton.setMinWidth((int) (this.forwardButton.getTextSize() * ratio));
			this.clearButtons();
			this.setButtonPadding();
			if (portrait)
			{
				this.addButton(this.rewindButton,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
				this.addButton(this.firstButton,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
				this.addButton(this.infoButton,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
				this.addButton(this.forwardButton,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
			}
			else
			{
				this.addButton(this.forwardButton,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT, 1F));
				this.addButton(this.infoButton,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT, 1F));
				this.addButton(this.firstButton,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT, 1F));
				this.addButton(this.rewindButton,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT, 1F));
			}
			if (this.textView != null)
			{
				this.textView.reapplyScroll();
			}
			this.updateLayout(this.toolbarVisible);
		}
	}

	@Override
	public final void applyTextColor(int textColor)
	{
		super.applyTextColor(textColor);
		if (this.textView != null)
		{
			this.textView.setTextColor(textColor);
		}
	}

	/**
	 * Errors from showing the dialog are logged, not thrown.
	 */
	public final void showLoadDialog()
	{
		if (this.loadDialog != null)
		{
			try
			{
				this.loadDialog.show();
			}
			catch (Throwable e)
			{
				Log.e("ExtendedVerticalScrollView.showLoadAlertDialog", e.getMessage(), e);
			}
		}
	}

	public final void dismissLoadDialog()
	{
		if (this.loadDialog != null)
		{
			try
			{
				this.loadDialog.dismiss();
			}
			catch (Throwable e)
			{
				Log.e("ExtendedVerticalScrollView.dismissLoadAlertDialog", e.getMessage(), e);
			}
		}
	}

	/**
	 * With the toolbar hidden, back only brings it back and returns false. With the toolbar shown,
	 * it returns true, so BrowserActivity runs the default back handling.
	 */
	public final boolean handleBackPressed()
	{
		boolean block = true;
		if (!this.toolbarVisible)
		{
			block = false;
			this.toggleChrome();
		}
		return block;
	}

	/**
	 * A tap in the upper half goes to the next item and one in the lower half to the previous
	 * item. Nothing happens right after a long press.
	 */
	public final void navigateByTap()
	{
		if (!this.swipeLocked)
		{
			if (this.tapUpperHalf)
			{
				this.goNext();
			}
			else
			{
				this.goPrevious();
			}
		}
	}

	/**
	 * Locks tap navigation until the next touch down and toggles the toolbar; it always returns
	 * false.
	 */
	public final boolean onLongPressed()
	{
		boolean consumed = false;
		this.swipeLocked = true;
		this.toggleChrome();
		return consumed;
	}

	public final void goFirst()
	{
		this.setItem(0);
	}

	/**
	 * setItem wraps, so going back from item 0 reaches the last item.
	 */
	public final void goPrevious()
	{
		this.setItem(this.itemIndex - 1);
	}

	/**
	 * Bookmarks first, so the same item is restored when the info screen returns.
	 */
	public final void showInfo()
	{
		if (this.infoText != null)
		{
			this.saveInternalBookmark();
			BackButtonTextActivity.start(this.activity, "Info", this.infoText);
		}
	}

	public final void openWebLink()
	{
		if (this.webLink != null)
		{
			IntentUtils.openUrl(activity, this.webLink);
		}
	}

	/**
	 * From the last item this wraps to item 0.
	 */
	public final void goNext()
	{
		this.setItem(this.itemIndex + 1);
	}

	/**
	 * Runs the wallpaper change on a new thread. It does nothing without the full image or the
	 * wallpaper permission.
	 */
	public final void setWallpaper()
	{
		if ((this.fullBitmap != null) && AppEnvironment.hasWallpaperPermission())
		{
			try
			{
				new Thread(new WallpaperRunnable(this)).start();
			}
			catch (Throwable e)
			{
				Log.e("BrowserActivity.buttonWallpaper", e.getMessage(), e);
			}
		}
	}

	/**
	 * Stores the user's bookmark under its own keys and sets HasBookmark.
	 */
	public final void saveBookmark()
	{
		Preferences.setStringPreference("BookmarkSubdirectory", this.subdirectory);
		Preferences.setIntPreference("BookmarkItem", this.itemIndex);
		Preferences.setIntPreference("BookmarkTextOffset",
				getTextOffset());
		Preferences.setBooleanPreference("HasBookmark", true);
	}

	/**
	 * Opens the stored position in a new BrowserActivity rather than moving this view.
	 */
	public final void openBookmark()
	{
		String subdirectory =
				Preferences.getStringPreference("BookmarkSubdirectory",
						"");
		int item =
				Preferences.getIntPreference("BookmarkItem", 0);
		int offset =
				Preferences.getIntPreference("BookmarkTextOffset", 0);
		BrowserActivity.start(this.activity, subdirectory, item, offset);
	}

	public final boolean hasTextContent()
	{
		return (this.contentType == ContentType.TEXT)
				|| (this.contentType == ContentType.HTML);
	}

	public final boolean hasWebLink()
	{
		return ((this.webLink != null) && (this.webLink.length() > 0));
	}

	public final void refreshOptionsMenu()
	{
		if (this.optionsMenu != null)
		{
			this.optionsMenu.show();
		}
	}

	/**
	 * True only when a scaled image exists and the wallpaper permission is granted.
	 */
	public final boolean canSetWallpaper()
	{
		boolean result = true;
		if ((this.scaledBitmap == null) || !AppEnvironment.hasWallpaperPermission())
		{
			result = false;
		}
		return result;
	}
}
