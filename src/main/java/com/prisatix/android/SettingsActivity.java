package com.prisatix.android;

import android.content.Context;
import android.os.Bundle;

/**
 * Settings screen. Both refresh hooks do nothing until onCreate has built the view.
 */
public final class SettingsActivity extends AbstractBasicActivity {
    private SettingsView settingsView = null;

    public static void start(final Context context) {
        IntentUtils.startActivity(context, SettingsActivity.class);
    }

    @Override
    protected final void refreshLayout() {
        if (settingsView != null) {
            settingsView.relayout();
        }
    }

    @Override
    protected final void refreshContent() {
        if (settingsView != null) {
            settingsView.applyPreferences();
        }
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        // Super runs first so the window features are requested before setContentView.
        super.onCreate(savedInstanceState);
        settingsView = new SettingsView(this);
        setContentView(settingsView);
    }
}
