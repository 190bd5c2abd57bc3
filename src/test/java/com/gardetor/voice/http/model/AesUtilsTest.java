package com.gardetor.voice.http.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The request encoding RequestInterceptor applies: AES/CBC of the fields' JSON, sent as upper-case hex. */
public class AesUtilsTest {

    private static final String JSON = "{\"phone\":\"13800000000\",\"type\":10,\"platform\":\"android\"}";

    @Test
    public void encryptedHexDecryptsBackOnlyWithTheSameKey() {
        String hex = AesUtils.encryptToHex(JSON, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
        assertTrue(hex.matches("[0-9A-F]+"));
        assertEquals(0, hex.length() % 32);
        // the key and IV are cut to 16 bytes, so a longer key with the same first 16 bytes is the same key
        assertEquals(JSON, AesUtils.decryptHex(hex, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
        assertEquals(JSON, AesUtils.decryptHex(hex, "AES_KEY_PLACEHOL", "AES_IV_PLACEHOLD"));
        assertNotEquals(JSON, AesUtils.decryptHex(hex, "ANOTHER_KEY_VALUE", "AES_IV_PLACEHOLDER"));
    }
}
