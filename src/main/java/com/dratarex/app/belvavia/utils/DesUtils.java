/*
 * Encrypts and decrypts strings with DES under the static keyBytes. Ciphertext is Base64-encoded
 * on the way out and decoded on the way in. Both methods return null on any failure instead of
 * throwing. The transformation names only the algorithm, so mode and padding are the provider
 * defaults, and both directions must agree on them.
 */
package com.dratarex.app.belvavia.utils;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {
    private static byte[] keyBytes = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

    //解密
    public static String decrypt(String data) {

        try {
            SecureRandom sr = new SecureRandom();
            DESKeySpec dks = new DESKeySpec(keyBytes);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key, sr);
            // Base64.DEFAULT decoding skips the line breaks that encrypt's DEFAULT encoding
            // inserts, so encrypt's output decodes here unchanged.
            byte[] rawData = Base64.decode(data, Base64.DEFAULT);
            byte[] mData = cipher.doFinal(rawData);
            // new String here and getBytes in encrypt both use the default charset, so text
            // round-trips only when both sides run with the same charset.
            return new String(mData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    //加密
    public static String encrypt(String data) {

        try {
            SecureRandom sr = new SecureRandom();
            DESKeySpec dks = new DESKeySpec(keyBytes);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key, sr);
            byte[] mByte = cipher.doFinal(data.getBytes());
            return new String(Base64.encode(mByte, Base64.DEFAULT));
        } catch (Exception e) {
        }
        // This is also reached when any step above throws, since the catch falls through.
        return null;
    }

}
