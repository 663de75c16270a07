package com.prisatix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app's screens under Robolectric and reads what they show. */
public final class Screens {
    private Screens() { }

    /** Forgets what an earlier test left in the app's static state, as a new process would. */
    public static void newProcess() {
        set(Preferences.class, "initialized", false);
        set(AppEnvironment.class, "initialized", false);
        set(AppEnvironment.class, "proPackageName", "");
        set(AbstractBasicActivity.class, "instanceCount", -1);
        set(AbstractBasicActivity.class, "licenseStore", null);
        for (String field : new String[] { "adView", "adContainer", "activeLayout", "publisherId",
                "interstitialPublisherId", "interstitialAd" }) {
            set(AbstractAdLayout.class, field, null);
        }
        set(AbstractAdLayout.class, "adRetryCount", 0);
        set(AbstractAdLayout.class, "adProvider", AdProvider.NONE);
        set(ReadAloudController.class, "installQuestionOwner", null);
        set(ScrollTextView.class, "savedScrollOffset", 0);
        StringTable.initialize();
        ReadAloudController.initialize();
        // AsyncTask work then runs inline on the calling thread, so results are in place when a
        // call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Preferences.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets a static field declared on exactly this class; inherited fields are not found. Any
     * reflection failure fails the test.
     */
    public static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity with string extras, as IntentUtils.startActivity does, and lets it settle. */
    public static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras go in key-value pairs; an odd trailing key is ignored. ("A", "1", "B") puts only
        // A.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the app last asked for. */
    public static Activity next() {
        // Consumes the started intent, so a second call sees the one after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen's own view: the one the activity set as its content. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V content(Activity activity) {
        // Null if the activity set no content view.
        return (V) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Draws the view as the screen would; the host draws nothing by itself. */
    public static void draw(View view) {
        // Bitmaps need a width and height of at least 1, so an unlaid-out view of size 0 still
        // draws on a 1×1 bitmap.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
        idle();
    }

    /** The address of the page the app asked to view last. */
    public static String openedUrl() {
        // Also consumes the intent. Any start other than ACTION_VIEW gives null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) ? intent.getDataString() : null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown texts of the view and its children, in order. */
    public static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        for (TextView textView : views(view, TextView.class)) {
            if (textView.getText().length() > 0) {
                result.add(textView.getText().toString());
            }
        }
        return result;
    }

    /** The visible views of the type in the view's tree. */
    public static <V extends View> List<V> views(View view, Class<V> type) {
        List<V> result = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, even children that are visible
        // themselves.
        if (view.getVisibility() == View.VISIBLE) {
            if (type.isInstance(view)) {
                result.add(type.cast(view));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    result.addAll(views(((ViewGroup) view).getChildAt(i), type));
                }
            }
        }
        return result;
    }

    /** Lets AppEnvironment see the package name of the app's PRO edition, as that edition's package would. */
    public static void proEdition() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo pro = new PackageInfo();
        pro.packageName = "com.prisatix.program.pro";
        shadowOf(app.getPackageManager()).installPackage(pro);
        AppEnvironment.initialize(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.prisatix.program.pro";
            }
        });
    }

    /** The visible view showing exactly this text. */
    public static View find(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            // The message lists the visible texts to show what was there instead.
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        view.performClick();
        idle();
    }

    /** Presses the menu key: the screen opens its options menu. */
    public static View menu(Activity activity) {
        // Closed first so that a repeated call opens the menu afresh. The menu is expected to show
        // as a dialog; with none open, this call fails.
        activity.closeOptionsMenu();
        activity.openOptionsMenu();
        idle();
        return dialog().getWindow().getDecorView();
    }

    /** The open dialog shown last. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, skipping dialogs already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The dialog's title, texts and buttons. */
    public static List<String> dialogTexts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }
}
