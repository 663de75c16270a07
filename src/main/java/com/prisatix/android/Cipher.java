package com.prisatix.android;

import android.util.Base64;

import java.io.IOException;
import java.net.URL;

/**
 * Reads a page whose text is enciphered: Base64 of the text's UTF-8 bytes, each XOR'ed
 * in turn with the key's bytes.
 */
public final class Cipher {
    private Cipher() { }

    public static String readUrl(String url, String key) throws IOException {
        byte[] data = Base64.decode(IntentUtils.readAll(new URL(url).openStream()), Base64.DEFAULT);
        byte[] keyBytes = key.getBytes("UTF-8");
        for (int i = 0; i < data.length; i++) {
            data[i] ^= keyBytes[i % keyBytes.length];
        }
        return new String(data, "UTF-8");
    }
}
