/*
 * Encrypts text with DES and returns it as Base64. encryptToBase64 turns the string into
 * platform-default-charset bytes and passes them, with a fixed key string, to desEncrypt. It then
 * Base64-encodes the cipher bytes that come back.
 */
package app.image;

import com.blankj.utilcode.util.EncodeUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesEncryptor {
    public static String encryptToBase64(String plainText) {
        byte[] encryptedData = desEncrypt(plainText.getBytes(), "YOUR_DES_KEY");
        return new String(EncodeUtils.base64Encode(encryptedData));
    }

    public static byte[] desEncrypt(byte[] datas, String key) {
        byte[] result = null;
        try {
            SecureRandom random = new SecureRandom();
            DESKeySpec spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = factory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DES");
            // DESKeySpec reads only the first eight key bytes and rejects shorter keys. The bare
            // "DES" name leaves mode and padding to the provider's defaults.
            cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
            result = cipher.doFinal(datas);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
}
