package com.prisatix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.google.ads.AdView;
import com.prisatix.android.browser.BrowserActivity;
import com.prisatix.android.browser.MainActivity;
import com.prisatix.android.browser.TableOfContentsActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Fifteen characters long. The first test expects a banner with this ID on the free edition
     * and none on PRO.
     */
    private static final String PUBLISHER_ID = "0123456789abcDE";

    @Before
    public void setUp() {
        Screens.newProcess();
        Preferences.setBooleanPreference("HasFullscreenModeDialogBeenShown", true);
    }

    /** Starts the screen, lets it draw, and tells whether it shows the banner. */
    private static boolean showsBanner(Class<? extends Activity> screen) {
        AbstractAdLayout layout = Screens.content(Screens.start(screen));
        Screens.draw(layout);
        Screens.draw(layout);
        return !Screens.views(layout, AdView.class).isEmpty();
    }

    @Test
    public void freeEditionWithAValidPublisherIdShowsTheBannerUnderEachScreen() {
        // newProcess cleared the publisher ID, so no banner shows yet.
        assertFalse(showsBanner(MainActivity.class));
        // The assertion below expects neither of these two IDs to bring up the banner.
        AbstractAdLayout.setPublisherId("0123456789abcdg");
        AbstractAdLayout.setPublisherId("0123456789abcd");
        assertFalse(showsBanner(TableOfContentsActivity.class));

        AbstractAdLayout.setPublisherId(PUBLISHER_ID);
        assertTrue(showsBanner(TableOfContentsActivity.class));
        assertTrue(showsBanner(BrowserActivity.class));

        // The edition is read at initialization, so static state is reset before PRO is selected.
        // Even the valid ID then shows no banner.
        Screens.newProcess();
        Screens.proEdition();
        AbstractAdLayout.setPublisherId(PUBLISHER_ID);
        assertFalse(showsBanner(TableOfContentsActivity.class));
    }

    @Test
    public void failedLoadIsTriedAgainAfterAPauseAtMost60Times() throws InterruptedException {
        AbstractAdLayout layout = Screens.content(Screens.start(TableOfContentsActivity.class));
        final int[] loads = new int[1];
        com.google.ads.a ad = request -> loads[0]++;
        // Starts one below the limit of 60 in the test name. The assertions below expect exactly
        // one load after the two NETWORK_ERROR calls.
        Screens.set(AbstractAdLayout.class, "adRetryCount", 59);
        layout.a(ad, com.google.ads.b.NETWORK_ERROR);
        layout.a(ad, com.google.ads.b.NETWORK_ERROR);
        // No load happens right away, only after a pause.
        Screens.idle();
        assertEquals(0, loads[0]);
        // Polls for at most about 5 s (100 × 50 ms) until the delayed load arrives.
        for (int i = 0; i < 100 && loads[0] == 0; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        // Waits further so a second load, if one were scheduled, would be counted and fail the
        // check of exactly one.
        Thread.sleep(300);
        Screens.idle();
        assertEquals(1, loads[0]);
    }

    @Test
    public void interstitialIsShownAfterItsDelayCountedAndTheNextOnePrepared() throws InterruptedException {
        AbstractAdLayout.setPublisherId(PUBLISHER_ID);
        AbstractAdLayout.setInterstitialPublisherId("FEDCBA987654321");
        Activity activity = Screens.start(TableOfContentsActivity.class);
        com.google.ads.e shown = new com.google.ads.e(activity, "FEDCBA987654321", (byte) 0);
        // A known instance is installed so that assertNotSame below can show that a new one was
        // prepared in its place.
        AbstractAdLayout.interstitialAd = shown;

        Thread holder = new Thread(new AdHolder(Screens.content(activity), 300));
        holder.start();
        Screens.idle();
        // Nothing is counted until the holder thread has finished its 300 delay.
        assertEquals(0, Preferences.getIntPreference("AdMobInterstitialImpressions", 0));
        holder.join();
        Screens.idle();
        assertEquals(1, Preferences.getIntPreference("AdMobInterstitialImpressions", 0));
        assertNotNull(AbstractAdLayout.interstitialAd);
        assertNotSame(shown, AbstractAdLayout.interstitialAd);
    }

    @Test
    public void remoteSettingsKeepTheirDefaultsWithoutTheServer() {
        // Each call passes the value it expects back as its default. Without the server, nothing
        // overrides these defaults.
        assertEquals(50, RemoteControl.getInt("program_run_of_first_user_rating_reminder", 50));
        assertEquals(10, RemoteControl.getInt("user_rating_reminder_interval", 10));
        assertEquals(300, RemoteControl.getInt("admb_interstitial_delay_seconds", 300));
        assertFalse(RemoteControl.getBoolean("shall_show_admb_interstitial_ads"));
    }

    @Test
    public void cipherReadsAnEncipheredPageAndTheSettingsAreCutFromIt() throws Exception {
        String settings = "<p>[settings] [user_rating_reminder_interval] 7 [/user_rating_reminder_interval]\n"
                + "[/settings]</p>";
        byte[] data = settings.getBytes(StandardCharsets.UTF_8);
        byte[] key = Clamp.getCipherKey().getBytes(StandardCharsets.UTF_8);
        // Repeating-key XOR, then Base64, as Cipher.readUrl undoes. With a 10-byte key, byte 12 is
        // XORed with key[2].
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
        byte[] page = Base64.encode(data, Base64.DEFAULT);
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            String text = Cipher.readUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/", Clamp.getCipherKey());
            assertEquals(settings, text);
            String block = Clamp.collapseWhitespace(Clamp.stripHtmlTags(Clamp.extractBetween(text, "[settings]", "[/settings]")));
            // The newline before [/settings] collapses into the single trailing space.
            assertEquals(" [user_rating_reminder_interval] 7 [/user_rating_reminder_interval] ", block);
            assertEquals(" 7 ", Clamp.extractBetween(block, "[user_rating_reminder_interval]", "[/user_rating_reminder_interval]"));
            // A missing start or end marker gives an empty string, not null.
            assertEquals("", Clamp.extractBetween(block, "[admb_interstitial_delay_seconds]", "[/admb_interstitial_delay_seconds]"));
            assertEquals("", Clamp.extractBetween(block, "[user_rating_reminder_interval]", "[/missing]"));
        } finally {
            server.stop(0);
        }
    }
}
