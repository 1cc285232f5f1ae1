/*
 * Implements CipherProvider with the plain JCA lookup, which returns a new instance from the first
 * installed provider that supports the transformation. It never throws NoSuchProviderException,
 * although the interface allows it.
 */
package app.crypto.cipher;

import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherFactory implements CipherProvider {
    @Override
    public final AlgorithmParameters getAlgorithmParameters(String transformation) throws NoSuchAlgorithmException {
        AlgorithmParameters algorithmParameters = AlgorithmParameters.getInstance(transformation);
        return algorithmParameters;
    }

    @Override
    public final Cipher getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The returned Cipher is not initialised; callers must call init with a mode and key
        // before use.
        Cipher cipher = Cipher.getInstance(transformation);
        return cipher;
    }
}
