package com.prisatix.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Intents, dialogs and asset access shared by the screens.
 */
public final class IntentUtils {
    private IntentUtils() { }

    /** Starts the activity with the given key and value pairs as string extras. */
    public static void startActivity(Context context, Class<?> activityClass, String... extras) {
        Intent intent = new Intent(context, activityClass);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        context.startActivity(intent);
    }

    public static String getStringExtra(Intent intent, String key, String defaultValue) {
        String value = intent != null ? intent.getStringExtra(key) : null;
        return value != null ? value : defaultValue;
    }

    /** The string extra as a number; 0 where it is absent or not a number. */
    public static int getIntExtra(Intent intent, String key) {
        try {
            return Integer.parseInt(getStringExtra(intent, key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Throwable e) {
            Log.e("IntentUtils.openUrl", e.getMessage(), e);
        }
    }

    public static void showMessage(Context context, String title, String message) {
        new MessageDialog(context, title, message).show();
    }

    public static void addSpacer(Activity activity, LinearLayout layout, int pixels) {
        View spacer = new View(activity);
        layout.addView(spacer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, pixels));
    }

    /** Loads the images of <img src> from the assets, at most the given size. */
    public static Html.ImageGetter createImageGetter(final AssetManager assets, final int maxWidth, final int maxHeight) {
        return new Html.ImageGetter() {
            public Drawable getDrawable(String source) {
                Bitmap bitmap = loadBitmap(assets, source, maxWidth, maxHeight);
                if (bitmap == null) {
                    return null;
                }
                Drawable drawable = new BitmapDrawable(bitmap);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                return drawable;
            }
        };
    }

    /** Decodes an asset image, scaled down to fit the given size; null where it is missing. */
    public static Bitmap loadBitmap(AssetManager assets, String path, int maxWidth, int maxHeight) {
        byte[] data = readAsset(assets, path);
        if (data == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > Math.max(1, maxWidth)
                || options.outHeight / options.inSampleSize > Math.max(1, maxHeight)) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** Whether the asset is a file, not a folder. */
    public static boolean isFile(AssetManager assets, String path) {
        try {
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The asset's text; null where it is absent. */
    public static String readAssetText(AssetManager assets, String path) {
        byte[] data = readAsset(assets, path);
        try {
            return data != null ? new String(data, "UTF-8") : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAsset(AssetManager assets, String path) {
        if (path == null) {
            return null;
        }
        try {
            return readAll(assets.open(path));
        } catch (IOException e) {
            return null;
        }
    }

    /** Reads the stream to its end and closes it. */
    static byte[] readAll(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = input.read(buffer)) > 0; ) {
                data.write(buffer, 0, count);
            }
            return data.toByteArray();
        } finally {
            input.close();
        }
    }

    /** The path of the named asset in the first folder that holds it; null where none does. */
    public static String findAsset(AssetManager assets, String name, String[] folders) {
        for (String folder : folders) {
            String path = TextFormatter.joinPath(folder, name);
            if (isFile(assets, path)) {
                return path;
            }
        }
        return null;
    }

    /** The localized asset's path where the folder holds it, else the plain one's. */
    public static String resolveLocalizedAsset(AssetManager assets, String folder, String localizedName, String name) {
        String path = TextFormatter.joinPath(folder, localizedName);
        return isFile(assets, path) ? path : TextFormatter.joinPath(folder, name);
    }
}
