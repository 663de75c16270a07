package com.prisatix.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base for the app's screens. Subclasses supply refreshLayout and refreshContent, and both run on
 * every resume. onCreate sets up the window, read-aloud, the PRO license check and the reminder
 * dialogs.
 */
public abstract class AbstractBasicActivity extends Activity implements SensorEventListener, com.android.vending.licensing.q {
    private static final String notLicensedValue = com.android.vending.licensing.u.NOT_LICENSED.toString();
    /**
     * The key under which the license status is stored is the NOT_LICENSED text itself, the same
     * string used as the default when nothing is stored.
     */
    private static final String licenseKey = notLicensedValue;
    private static final byte[] obfuscationSalt = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private Object windowLock = new Object();
    private static Object sensorLock = new Object();
    private String androidId = null;
    private static boolean fullscreenDialogShown = Preferences.getBooleanPreference("HasFullscreenModeDialogBeenShown");
    /**
     * Starts at -1 so the first instance created in the process gets id 0.
     */
    private static int instanceCount = -1;
    /**
     * Only id 0 ends the process in onDestroy, and runs are counted only while the count is still
     * 0.
     */
    private int instanceId = ++instanceCount;
    /**
     * These statics are read once when the class loads. onCreate re-reads the run count and the
     * dialog flag.
     */
    private static int programRuns = Preferences.getIntPreference("NumberOfProgramRuns", 1);
    private static int ratingReminderInterval = RemoteControl.getInt("user_rating_reminder_interval", 10);
    /**
     * With the defaults, the first rating reminder comes on run 50 and then every 10 runs.
     */
    private static int ratingReminderStartRun = RemoteControl.getInt("program_run_of_first_user_rating_reminder", 50);

    private static com.android.vending.licensing.f licenseValidator = null;
    private static com.android.vending.licensing.j licenseStore = null;

    private SensorManager sensorManager = null;
    protected boolean readAloudEnabled = false;
    private boolean sensorsEnabled = false;
    private int rotationAngle = 0;
    private ScreenOrientation currentOrientation = ScreenOrientation.NORMAL;
    private ReadAloudController ttsController = null;
    private AssetManager assetManager = null;
    private com.android.vending.licensing.t licenseChecker = null;

    /**
     * Does nothing unless sensorsEnabled. Maps the orientation to rotationAngle in degrees, and an
     * unmatched value gives 0. If the orientation is unchanged, the angle is left as it is.
     */
    private void updateOrientation(ScreenOrientation newOrientation) {
        if (sensorsEnabled) {
            if (newOrientation != currentOrientation) {
                currentOrientation = newOrientation;
                switch (currentOrientation) {
                case TO_90:
                    rotationAngle = 90;
                    break;
                case TO_180:
                    rotationAngle = 180;
                    break;
                case TO_270:
                    rotationAngle = 270;
                    break;
                case NORMAL:
                default:
                    rotationAngle = 0;
                    break;
                }
            }
        }
    }

    public static void setFullscreenMode(boolean value) {
        Preferences.setBooleanPreference("UseFullscreenMode", value);
    }

    public static boolean isFullscreenMode() {
        return Preferences.getBooleanPreference("UseFullscreenMode");
    }

    protected abstract void refreshLayout();

    /**
     * Shows the reason text in a cancelable dialog whose OK button uses FinishOnClickListener. It
     * is skipped while the activity is finishing. Failures are logged, never thrown.
     */
    @Override
    public final void a(final com.android.vending.licensing.v reason) {
        if (!isFinishing()) {
            final String message = reason.toString();
            try {
                new AlertDialog.Builder(this)
                        .setTitle(GermanStrings.translate("License checking error"))
                        .setMessage(message)
                            .setCancelable(true)
                            .setPositiveButton(GermanStrings.translate("OK"), new FinishOnClickListener(this))
                        .create()
                        .show();
            } catch (Throwable t) {
                Log.e("AbstractBasicActivity.showLicenseDialog", t.getMessage(), t);
            }
        }
    }

    protected abstract void refreshContent();

    /**
     * Writes the LICENSED text under licenseKey. Does nothing until some onCreate has created the
     * static store.
     */
    @Override
    public final void d() {
        if (licenseStore != null) {
            licenseStore.a(licenseKey, com.android.vending.licensing.u.LICENSED.toString());
            licenseStore.a();
        }
    }

    /**
     * Writes NOT_LICENSED first, then, unless the activity is finishing, offers buy, free edition
     * or exit.
     */
    @Override
    public final void e() {
        if (licenseStore != null) {
            licenseStore.a(licenseKey, com.android.vending.licensing.u.NOT_LICENSED.toString());
            licenseStore.a();
        }
        if (!isFinishing()) {
            try {
                final Button[] buttons = new Button[] { new Button(this), new Button(this), new Button(this) };
                final ChoiceDialog dialog = new ChoiceDialog(this, GermanStrings.translate("App not licensed") + "!", GermanStrings.translate("AppNotLicensedText"), buttons, (byte) 0);

                buttons[0].setText(GermanStrings.translate("Buy this app"));
                buttons[0].setTextColor(0xff006600);
                buttons[0].setOnClickListener(new BuyClickListener(this, this));

                buttons[1].setText(GermanStrings.translate("Install FREE edition"));
                buttons[1].setTextColor(0xff000088);
                buttons[1].setOnClickListener(new FreeClickListener(this, this));

                buttons[2].setText(GermanStrings.translate("Exit"));
                buttons[2].setTextColor(0xffAA0000);
                buttons[2].setOnClickListener(new ExitClickListener(this));

                // Not cancelable, so Back cannot dismiss it without one of the three choices.
                dialog.setCancelable(false);
                dialog.show();
            } catch (Throwable t) {
                Log.e("AbstractBasicActivity.showLicenseDialog", t.getMessage(), t);
            }
        }
    }

    public final ReadAloudController getTtsController() {
        return ttsController;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            if (ttsController != null) {
                ttsController.handleActivityResult(requestCode, resultCode);
            }
        } catch (Throwable t) {
            Log.e("AbstractBasicActivity.onActivityResult", t.getMessage(), t);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        refreshLayout();
    }

    /**
     * Each step has its own try so one failure does not skip the rest. The outer catch logs rather
     * than letting creation throw.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppEnvironment.initialize(this);

            // Read once per instance. It is passed to the license validator when that is first
            // built.
            if (androidId == null) {
                androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // Refreshes the static flag from preferences. The flag is saved before showing, so the
            // dialog appears at most once even if showing fails.
            if (!(fullscreenDialogShown = Preferences.getBooleanPreference("HasFullscreenModeDialogBeenShown"))) {
                Preferences.setBooleanPreference("HasFullscreenModeDialogBeenShown", true);
                fullscreenDialogShown = true;
                try {
                    final Button enableFullscreenButton = new Button(this);
                    final Button disableFullscreenButton = new Button(this);
                    final Button[] buttons = new Button[] { enableFullscreenButton, disableFullscreenButton };
                    final ChoiceDialog dialog = new ChoiceDialog(this, GermanStrings.translate("FullScreenModeDialogTitle"), GermanStrings.translate("FullScreenModeDialogText"), buttons);

                    enableFullscreenButton.setText(GermanStrings.translate("Yes"));
                    enableFullscreenButton.setTextColor(0xff006600);
                    enableFullscreenButton.setOnClickListener(new ShowFullscreenYesListener(this, dialog));

                    disableFullscreenButton.setText(GermanStrings.translate("No"));
                    disableFullscreenButton.setTextColor(0xff880000);
                    disableFullscreenButton.setOnClickListener(new ShowFullscreenNoListener(this, dialog));
                    dialog.show();
                } catch (final Throwable t) {
                    Log.e("AbstractBasicActivity.showFullScreenModeDialog", t.getMessage(), t);
                }
            }
            synchronized (windowLock) {
                // Subclasses must set readAloudEnabled before calling super.onCreate, or no
                // controller is created.
                if (this.readAloudEnabled) {
                    ttsController = new ReadAloudController(this);
                }
                final boolean fullscreen = Preferences.getBooleanPreference("UseFullscreenMode");
                try {
                    final Window window = getWindow();
                    if (window != null) {
                        // requestFeature must run before setContentView, which subclasses call
                        // after super.onCreate returns.
                        window.requestFeature(Window.FEATURE_NO_TITLE);
                        if (fullscreen) {
                            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        } else {
                            window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        }
                    }
                } catch (final Throwable t) {
                    Log.e("AbstractBasicActivity.fullscreen", t.getMessage(), t);
                }
                // sensorManager is only fetched under this flag. onPause and onResume use it under
                // the same flag.
                if (sensorsEnabled) {
                    try {
                        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
                    } catch (final Throwable t) {
                        Log.e("AbstractBasicActivity.initializeSensors", t.getMessage(), t);
                    }
                }
                this.setTitle(AppEnvironment.getAppLabel());
                assetManager = getAssets();
            }
            if (AppEnvironment.getEdition() == Edition.PRO) {
                if (AppEnvironment.getEdition() == Edition.PRO) {
                    try {
                        // The validator and store are static, so they are built once per process
                        // and shared by all screens.
                        if (licenseValidator == null) {
                            licenseValidator = new com.android.vending.licensing.f(obfuscationSalt, getPackageName(), androidId);
                        }
                        // this is the preferences caching module
                        if (licenseStore == null) {
                            final SharedPreferences preferences = getSharedPreferences("LicensePreferencesCache", MODE_PRIVATE);
                            licenseStore = new com.android.vending.licensing.j(preferences, licenseValidator);
                        }
                        final String storedLicensingResponse = licenseStore.b(licenseKey, notLicensedValue);
                        // An offline start with a cached LICENSED skips the check. Being online,
                        // or any cached value other than LICENSED, runs it again.
                        if (IntentUtils.isOnline(this) || !storedLicensingResponse.equals(com.android.vending.licensing.u.LICENSED.toString())) {
                            // this is the actual licence checker module
                            if (licenseChecker == null) {
                                final com.android.vending.licensing.o codeBasedPolicy = new com.android.vending.licensing.o(this, licenseValidator);
                                licenseChecker = new com.android.vending.licensing.t(
                                        this,
                                        codeBasedPolicy,
                                        "BASE64_PUBLIC_KEY_PLACEHOLDER"
                                        );
                            }
                            // This activity is passed in as the q implementation.
                            licenseChecker.a(this);
                        }
                    } catch (Throwable t) {
                        Log.e("AbstractBasicActivity.checkLicense", t.getMessage(), t);
                    }
                }
            }
            // Only the first instance counts a run, so opening further screens does not raise it.
            if (instanceCount == 0) {
                if (instanceCount == 0) {
                    // With nothing stored, the first run counts as 0. A stored 49 becomes 50,
                    // which with the defaults shows the rating reminder.
                    programRuns = Preferences.getIntPreference("NumberOfProgramRuns", -1) + 1;
                    Preferences.setIntPreference("NumberOfProgramRuns", programRuns);
                } else {
                    programRuns = 0;
                }
                if (programRuns >= ratingReminderStartRun) {
                    // With start 50 and interval 10, this matches runs 50, 60, 70 and so on. An
                    // interval of 0 throws ArithmeticException, which the outer catch logs, and
                    // the internet alert below is then skipped.
                    if ((programRuns - ratingReminderStartRun) % ratingReminderInterval == 0) {
                        if (!Preferences.getBooleanPreference("HasAppAlreadyBeenRated")) {
                            try {
                                final Button[] buttons = new Button[] { new Button(this), new Button(this), new Button(this) };
                                // The text's PROGRAM_RUNS marker is replaced by the current run
                                // count.
                                final ChoiceDialog dialog = new ChoiceDialog(this, GermanStrings.translate("Thank you for using this app") + "!", GermanStrings.translate("PleaseRateThisAppText").replace("PROGRAM_RUNS", "" + programRuns), buttons, (byte) 0);

                                buttons[0].setText(GermanStrings.translate("Yes, I rate it now"));
                                buttons[0].setTextColor(0xff006600);
                                buttons[0].setOnClickListener(new RateNowListener(this, this, dialog));

                                buttons[1].setText(GermanStrings.translate("Maybe later"));
                                buttons[1].setTextColor(0xff000088);
                                buttons[1].setOnClickListener(new MaybeLaterListener(this, dialog));

                                buttons[2].setText(GermanStrings.translate("No, I have already rated it"));
                                buttons[2].setTextColor(0xff880000);
                                buttons[2].setOnClickListener(new RateDialogListener(this, dialog));

                                dialog.setCancelable(true);
                                dialog.show();
                            } catch (final Throwable t) {
                                Log.e("AbstractBasicActivity.showUserRatingReminderDialog", t.getMessage(), t);
                            }
                        }
                    }
                }
                // Non-PRO only, with both permissions. The alert shows on runs 0, 5, 10 and so on,
                // and only when offline.
                if ((AppEnvironment.getEdition() != Edition.PRO) && AppEnvironment.hasInternetPermission() && AppEnvironment.hasNetworkStatePermission()) {
                    if (programRuns % 5 == 0) {
                        if (!IntentUtils.isOnline(this)) {
                            try {
                                final MessageDialog alert = new MessageDialog(this, GermanStrings.translate("No Internet Access"), GermanStrings.translate("NoInternetAccessText"));
                                alert.setButton(DialogInterface.BUTTON_POSITIVE, GermanStrings.translate("OK"), new InternetOkListener(this));
                                alert.setButton(DialogInterface.BUTTON_NEGATIVE, GermanStrings.translate("Upgrade"), new UpgradeListener(this, this));
                                alert.show();
                            } catch (Throwable t) {
                                Log.e("AbstractBasicActivity.showInternetAccessAlertDialog", t.getMessage(), t);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Log.e("AbstractBasicActivity.onCreate", t.getMessage(), t);
        }
    }

    @Override
    protected void onDestroy() {
        // Read-aloud and the license checker are released before super.onDestroy.
        try {
            if (ttsController != null) {
                ttsController.shutdown();
            }
            if (licenseChecker != null) {
                licenseChecker.a();
            }
        } catch (Throwable t) {
            Log.e("AbstractBasicActivity.onDestroy", t.getMessage(), t);
        }
        super.onDestroy();
        // When the first instance finishes, the whole process ends. Other open screens go too, and
        // all static state is rebuilt on the next start.
        if (instanceId == 0) {
            if (isFinishing()) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters exactly what onResume registers, under the same flag.
        if (sensorsEnabled) {
            sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
        }
        if (ttsController != null) {
            ttsController.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Content is refreshed before layout on every resume, including the first after onCreate.
        refreshContent();
        refreshLayout();
        if (sensorsEnabled) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * For TYPE_ORIENTATION, values[1] is pitch and values[2] is roll, in degrees.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (sensorsEnabled) {
            // The lock is static, so orientation updates are serialized across all instances.
            synchronized (sensorLock) {
                switch (event.sensor.getType()) {
                case Sensor.TYPE_ORIENTATION:
                    float pitch_angle = event.values[1];
                    float roll_angle = event.values[2];

                    // Folds pitch into -90..90. For example, 150 becomes -30 and is then negated
                    // to 30, and -150 becomes -30.
                    if (Math.abs(pitch_angle) > 90) {
                        if (pitch_angle > 90) {
                            pitch_angle -= 180;
                        } else if (pitch_angle < -90) {
                            pitch_angle += 180;
                        }
                        pitch_angle *= -1;
                    }
                    // A candidate needs its angle beyond 10 degrees and larger than the other
                    // axis's magnitude. The current orientation is never re-chosen, the first
                    // match wins, and the order NORMAL, TO_90, TO_270, TO_180 settles overlaps.
                    if (currentOrientation != ScreenOrientation.NORMAL) {
                        if (pitch_angle < -10) {
                            if (pitch_angle < -Math.abs(roll_angle)) {
                                updateOrientation(ScreenOrientation.NORMAL);
                                break;
                            }
                        }
                    }
                    if (currentOrientation != ScreenOrientation.TO_90) {
                        if (roll_angle > 10) {
                            if (roll_angle > Math.abs(pitch_angle)) {
                                updateOrientation(ScreenOrientation.TO_90);
                                break;
                            }
                        }
                    }
                    if (currentOrientation != ScreenOrientation.TO_270) {
                        if (roll_angle < -10) {
                            if (roll_angle < -Math.abs(pitch_angle)) {
                                updateOrientation(ScreenOrientation.TO_270);
                                break;
                            }
                        }
                    }
                    if (currentOrientation != ScreenOrientation.TO_180) {
                        if (pitch_angle > 10) {
                            if (pitch_angle > Math.abs(roll_angle)) {
                                updateOrientation(ScreenOrientation.TO_180);
                                break;
                            }
                        }
                    }
                    break;
                default:
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
