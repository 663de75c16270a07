package com.prisatix.android;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host fix: Robolectric lists a folder of an apk holding subfolders with its nested files'
 * paths ("Stories/Tale.txt"), where Android lists the subfolder ("Stories").
 */
@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class AssetListShadow extends ShadowArscAssetManager14 {
    /**
     * Keeps only the first path segment of each name and drops repeats, keeping first-seen order.
     * For example, "Stories/Tale.txt", "Stories/Fable.txt", "About.txt" gives "Stories",
     * "About.txt".
     */
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        // A folder with no listing stays null.
        if (names == null) {
            return null;
        }
        Set<String> result = new LinkedHashSet<>();
        for (String name : names) {
            result.add(name.contains("/") ? name.substring(0, name.indexOf('/')) : name);
        }
        return result.toArray(new String[0]);
    }
}
