package app.crypto;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {

    /**
     * Performs an AES password and key derivation. Gets
     * a 32-byte key and an IV to be used in an AES cipher.
     *
     * @param ivLen    Length of the expected IV
     * @param md       Digest to use for key derivation
     * @param salt     Salt to perform key derivation (its first 8 bytes are used)
     * @param password The byte array representation of the password
     * @return Two byte arrays for key derivation. [0] - key, [1] IV
     */
    public static byte[][] derive_key_and_iv(int ivLen, MessageDigest md, byte[] salt, byte[] password) {

        int keyLen = 32;
        byte[][] result = new byte[2][];
        byte[] key = new byte[keyLen];
        int key_ix = 0;
        byte[] iv = new byte[ivLen];
        int iv_ix = 0;
        result[0] = key;
        result[1] = iv;
        byte[] md_buf = null;
        int nkey = keyLen;
        int niv = ivLen;
        int i = 0;
        if (password == null) return result;

        while (true) {
            md.reset();
            if (i > 0) md.update(md_buf);

            md.update(password);
            if (salt != null) {
                md.update(salt, 0, 8);
            }
            md_buf = md.digest();
            int j = 0;
            if (nkey > 0) {

                while (true) {
                    if (nkey == 0) break;
                    if (j == md_buf.length) break;
                    key[key_ix++] = md_buf[j];
                    --nkey;
                    ++j;
                }

            }
            if (niv > 0 && j != md_buf.length) {

                while (true) {
                    if (niv == 0) break;
                    if (j == md_buf.length) break;
                    iv[iv_ix++] = md_buf[j];
                    --niv;
                    ++j;
                }
            }
            if (nkey == 0 && niv == 0) break;

            ++i;
        }

        for (i = 0; i < md_buf.length; i++) {
            md_buf[i] = 0;
        }
        return result;
    }

    public static String decrypt(String message, String passphrase) {
        String plain = null;

        try {
            byte[] c = Base64.decode(message.getBytes(), Base64.DEFAULT);
            byte[] nkey = Base64.encode(passphrase.getBytes(), Base64.NO_WRAP);
            byte[] salt = Arrays.copyOfRange(c, 8, 16);
            byte[] in = Arrays.copyOfRange(c, 16, c.length);

            final String cipherMethod = "AES/CBC/PKCS5Padding";
            Cipher cipher = Cipher.getInstance(cipherMethod);
            MessageDigest md = MessageDigest.getInstance("MD5");

            final byte[][] keyAndIV = derive_key_and_iv(cipher.getBlockSize(), md, salt, nkey);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyAndIV[0], "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(keyAndIV[1]);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

            byte[] plainBytes = cipher.doFinal(in);
            plain = new String(plainBytes);

        } catch (Exception e) {
            // Any decoding or decryption failure yields null
        }

        return plain;
    }

}
