package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.log.Logger;
import security.DecryptionException;

/**
 * Encrypts the user's fields before the legacy database stores them (logins, names, card
 * numbers...) and decrypts them when they are read back. AES-256 in GCM mode with a fresh IV per
 * value; the stored text is Base64 of the IV followed by the ciphertext. The key is made once per
 * install and kept in the app's private preferences. A null value stays null both ways.
 */
public class EncryptionUtils {

    private static final String PREFERENCES = "encryption_utils";
    private static final String KEY = "aes_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;

    private final SecretKey key;
    private final SecureRandom random = new SecureRandom();

    public EncryptionUtils(Context context) {
        this.key = loadOrCreateKey(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
    }

    private static SecretKey loadOrCreateKey(SharedPreferences preferences) {
        String stored = preferences.getString(KEY, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey created = generator.generateKey();
            // commit, not apply: a value encrypted before the key is on disk would be lost.
            preferences.edit().putString(KEY, Base64.encodeToString(created.getEncoded(), Base64.NO_WRAP)).commit();
            return created;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }

    /**
     * The value encrypted for storage. A failure of the cipher is logged and thrown, so nothing is
     * stored in clear.
     */
    public String encrypt(Logger logger, String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] stored = ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
            return Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            logger.fatal(e);
            throw new IllegalStateException("Unable to encrypt a value", e);
        }
    }

    /**
     * The clear text of a value written by {@link #encrypt}. Anything else (text stored in clear,
     * another key) is logged and throws {@link DecryptionException}.
     */
    public String decrypt(Logger logger, String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] stored = Base64.decode(value, Base64.NO_WRAP);
            if (stored.length <= IV_LENGTH) {
                throw new IllegalArgumentException("Too short to hold an IV and a ciphertext");
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BITS, stored, 0, IV_LENGTH));
            byte[] clear = cipher.doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH);
            return new String(clear, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            logger.errorWithArgs(e, "Unable to decrypt a stored value");
            throw new DecryptionException(e);
        }
    }
}
