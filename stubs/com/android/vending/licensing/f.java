// Stand-in for the licence service's library (com.android.vending.licensing): the
// obfuscator of stored licence values, keyed by salt, package name and device id.
package com.android.vending.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class f {
    private final byte[] key;

    public f(byte[] salt, String packageName, String deviceId) {
        byte[] name = (packageName + deviceId).getBytes(StandardCharsets.UTF_8);
        key = new byte[salt.length + name.length];
        System.arraycopy(salt, 0, key, 0, salt.length);
        System.arraycopy(name, 0, key, salt.length, name.length);
    }

    /** Obfuscates the value. */
    public String a(String value) {
        return Base64.encodeToString(mix(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Reads an obfuscated value back. */
    public String b(String value) {
        return new String(mix(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private byte[] mix(byte[] data) {
        for (int i = 0; i < data.length && key.length > 0; i++) {
            data[i] ^= key[i % key.length];
        }
        return data;
    }
}
