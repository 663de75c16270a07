/*
 * Builds the screen that lists the items of one asset subdirectory. A scrolling vertical layout
 * holds an optional cover image, a header made from the app label and the subdirectory name, and
 * one button per item. The buttons come from createButtons, either in a ContentsButtonLoadTask
 * behind a non-cancelable loading dialog or directly in the constructor, and addButtonsToLayout
 * adds them. File items open the browser at their position among the files, and other items open a
 * nested contents screen. The options menu is a ContentsMenu, whose listeners call back into the
 * open methods here.
 */
package com.prisatix.android.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prisatix.android.AbstractAdLayout;
import com.prisatix.android.AppEnvironment;
import com.prisatix.android.Button;
import com.prisatix.android.Clamp;
import com.prisatix.android.IntentUtils;
import com.prisatix.android.Preferences;
import com.prisatix.android.SettingsActivity;
import com.prisatix.android.TextFormatter;

/**
 * Table of Contents
 */
public final class TableOfContentsView extends AbstractAdLayout {
    /**
     * Fallback cover file name, tried when table_of_contents.jpg cannot be loaded; it is computed
     * once at class load by Clamp.replaceExtension.
     */
    private static String coverImageName = Clamp.replaceExtension("table_of_contents.jpg", "png");
    /**
     * These static flags are shared by every instance: splitTitle is read in the constructor and
     * rightAlign in createButtons, so changes must happen before a screen is built.
     */
    private static boolean splitTitle = true;
    /**
     * asyncLoad chooses between building the buttons in a background task and building them inline
     * in the constructor.
     */
    private static boolean asyncLoad = true;
    private static boolean rightAlign = false;

    private int progress = 0;
    private String[] itemNames = null;
    /**
     * Filled only on the inline path; the background task adds its buttons to the layout without
     * storing them here.
     */
    private Button[] buttons = null;
    private String subdirectory = "";
    private ScrollView scrollView = null;
    /**
     * ContentsButtonLoadTask reads contentLayout, and the Contents click listeners read menu,
     * directly, so neither can be private.
     */
    protected LinearLayout contentLayout = null;
    private TextView headerView = null;
    private ImageView coverView = null;
    private Bitmap coverBitmap = null;
    private AlertDialog loadingDialog = null;
    protected ContentsMenu menu = null;

    public TableOfContentsView(Activity activity, String subdirectory_) {
        super(activity);
        subdirectory = subdirectory_;

        menu = new ContentsMenu(this, this.activity, BrowserStrings.translate("Options"));

        contentLayout = new LinearLayout(this.activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollView = new ScrollView(this.activity);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        scrollView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // The content layout sits inside the scroll view, so long item lists can scroll.
        scrollView.addView(contentLayout);
        addToMainLayout(scrollView);

        headerView = new TextView(this.activity);
        String label = AppEnvironment.getAppLabel();
        if (label == null) {
            label = "";
        }
        // With splitTitle, "Atlas - Rivers" becomes "Atlas\nRivers"; the two replaceAll calls then
        // drop a space on either side of each line break, e.g. "A \n B" becomes "A\nB".
        String title = (splitTitle
                ? label.replace(" - ", "\n")  // Newline when used as Title <-> Subtitle separator.
                : label)
                .replaceAll("\n ", "\n")
                .replaceAll(" \n", "\n"); // Trim
        // The formatted subdirectory name is forced to "" when null, so the length checks below
        // cannot fail.
        String subdirectoryName = TextFormatter.formatPathAsText(subdirectory, true, true, true);
        if (subdirectoryName == null) {
            subdirectoryName = "";
        }
        // Appends subdirectory name.
        if (title.length() > 0 && subdirectoryName.length() > 0) {
            title = title + "\n" + subdirectoryName;
        } else if (subdirectoryName.length() > 0) {
            // With an empty label the header shows only the subdirectory name; when both are empty
            // the header stays empty.
            title = subdirectoryName;
        }
        headerView.setText(title);
        headerView.setBackgroundColor(Color.TRANSPARENT);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(3, 0, 0, 6);
        // Scales the default text size by 1.5625, e.g. 16 px becomes 25 px.
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerView.getTextSize() * 1.5625F);
        headerView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(headerView);

        // Non-cancelable, so the dialog stays up until dismissLoadDialog runs after the buttons
        // are added; on the inline path it is never shown.
        loadingDialog = new AlertDialog.Builder(this.activity).create();
        loadingDialog.setTitle(BrowserStrings.translate("Loading index") + "...");
        loadingDialog.setCancelable(false);
        progress = 0;

        try {
            // The cover is looked up under images joined with the subdirectory:
            // table_of_contents.jpg is tried first and coverImageName only when that load returns
            // null, both bounded by maxDimension.
            String imagePath = TextFormatter.joinPath("images", subdirectory);
            String imageFile = TextFormatter.joinPath(imagePath, "table_of_contents.jpg");
            coverBitmap = IntentUtils.loadBitmap(assets, imageFile, maxDimension, maxDimension);
            if (coverBitmap == null) {
                imageFile = TextFormatter.joinPath(imagePath, coverImageName);
                coverBitmap = IntentUtils.loadBitmap(assets, imageFile, maxDimension, maxDimension);
            }
            if (coverBitmap != null) {
                coverView = new ImageView(this.activity);
                coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                coverView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                coverView.setImageBitmap(coverBitmap);
                coverView.setAdjustViewBounds(true);
                coverView.setPadding(0, 0, 0, 3);
                // Index 0 puts the cover above the header, which was added earlier.
                contentLayout.addView(coverView, 0);
            }
        } catch (Throwable tr) {
            // A failure while loading the cover is logged, and the screen is built without it.
            Log.e("TableOfContentsActivity.initializeImage", tr.getMessage(), tr);
        }

        itemNames = ItemBrowserView.listItemNames(this.activity, assets, subdirectory, true);
        // An empty listing shows a message, but construction goes on and simply creates no item
        // buttons.
        if (itemNames.length <= 0) {
            IntentUtils.showMessage(this.activity, "MISSING DATA", "Can't find any items to show!");
        }

        if (asyncLoad) {
            // The arguments follow the order in which ContentsButtonLoadTask casts them: context,
            // subdirectory, item names.
            new ContentsButtonLoadTask(this).execute(this.activity, subdirectory, itemNames);
        } else {
            buttons = createButtons(this.activity, subdirectory, itemNames);
            addButtonsToLayout(contentLayout, buttons);
        }
    }

    /**
     * Adds the non-null buttons in array order; a null layout or array does nothing, and null
     * entries are skipped, which covers an array left partly filled when createButtons failed
     * partway.
     */
    protected static void addButtonsToLayout(LinearLayout contentLayout_, Button[] buttons_) {
        if (contentLayout_ != null && buttons_ != null) {
            try {
                for (int i = 0; i < buttons_.length; i++) {
                    if (buttons_[i] != null) {
                        contentLayout_.addView(buttons_[i]);
                    }
                }
            } catch (Throwable tr) {
                Log.e("TableOfContentsActivity.addButtonsToLinearLayout", tr.getMessage(), tr);
            }
        }
    }

    /**
     * Creates one full-width button per item name; an item counts as a file when
     * IntentUtils.isFile finds it under data joined with the subdirectory. Returns null for null
     * names, and a partly filled array if building throws partway.
     */
    protected static Button[] createButtons(Context context_, String subdirectory_, String[] itemNames_) {
        Button[] newButtons = null;
        if (itemNames_ != null) {
            try {
                String targetSubdirectory = subdirectory_ != null ? subdirectory_ : "";
                // When rightAlign is set the buttons are centred; otherwise their text sits left
                // and is centred vertically.
                int gravity = rightAlign ? Gravity.CENTER : (Gravity.LEFT | Gravity.CENTER_VERTICAL);
                AssetManager assets_ = context_.getAssets();
                int browserItems = 0;
                String indicator; // Arrow for subdirectories.
                newButtons = new Button[itemNames_.length];
                for (int i = 0; i < itemNames_.length; i++) {
                    String itemPath = TextFormatter.joinPath(TextFormatter.joinPath("data", subdirectory_), itemNames_[i]);
                    boolean isFile = IntentUtils.isFile(assets_, itemPath);
                    newButtons[i] = new Button(context_);
                    String text = TextFormatter.formatPathAsText(itemNames_[i], false, true, false);
                    // Only the first item's text is passed through BrowserStrings.translate.
                    if (i == 0) {
                        text = BrowserStrings.translate(text);
                    }
                    // Items that are not files get a single right-pointing angle mark as prefix,
                    // marking them as entries that open another contents screen.
                    indicator = isFile ? "" : "\u203a ";
                    newButtons[i].setGravity(gravity);
                    newButtons[i].setText(indicator + text);
                    newButtons[i].setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    newButtons[i].setEllipsize(null);
                    newButtons[i].setOnClickListener(
                            new ContentsItemClickListener(isFile, context_, targetSubdirectory, browserItems, itemNames_[i]));
                    // The count rises only after the listener is created; incrementing it earlier
                    // would shift every file's index by one.
                    if (isFile) {
                        browserItems++;
                    }
                }
            } catch (Throwable tr) {
                Log.e("TableOfContentsActivity.getButtons", tr.getMessage(), tr);
            }
        }
        return newButtons;
    }

    /**
     * Keeps " - " in the header title instead of breaking the line there.
     */
    public static void disableTitleSplit() {
        splitTitle = false;
    }

    /**
     * Sets rightAlign to false, so buttons created afterwards use left, vertically centred
     * gravity.
     */
    public static void disableRightAlign() {
        rightAlign = false;
    }

    @Override
    public final void applyTextColor(int textColor) {
        // Applies the inherited colour handling, then colours the header as well.
        super.applyTextColor(textColor);
        if (headerView != null) {
            headerView.setTextColor(textColor);
        }
    }

    /**
     * Shows or hides the shared loading dialog; any failure is logged instead of being thrown to
     * the caller.
     */
    public final void showLoadDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.show();
            } catch (Throwable e) {
                Log.e("TableOfContentsActivity.showLoadProgressDialog", e.getMessage(), e);
            }
        }
    }

    public final void dismissLoadDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Throwable e) {
                Log.e("TableOfContentsActivity.dismissLoadProgressDialog", e.getMessage(), e);
            }
        }
    }

    /**
     * Reopens the browser at the stored bookmark: subdirectory, item index and text offset,
     * defaulting to "", 0 and 0 when unset.
     */
    public final void openBookmark() {
        BrowserActivity.start(activity,
                Preferences.getStringPreference("BookmarkSubdirectory", ""),
                Preferences.getIntPreference("BookmarkItem", 0),
                Preferences.getIntPreference("BookmarkTextOffset", 0));
    }

    public final void openSettings() {
        SettingsActivity.start(activity);
    }

    public final void openPublisherMarket() {
        // Opens a market search for the publisher's apps.
        IntentUtils.openUrl(activity, "market://search?q=pub:sampleApps");
    }

    public final void openMarketPage() {
        // Opens the market details page of the package given by AppEnvironment.getProPackageName.
        IntentUtils.openUrl(activity, "market://details?id=" + AppEnvironment.getProPackageName());
    }

    public final void openHelp() {
        HelpActivity.start(activity);
    }

    /**
     * Does nothing when no menu exists.
     */
    public final void showMenu() {
        if (menu != null) {
            menu.show();
        }
    }
}
