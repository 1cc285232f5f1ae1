/*
 * Implements CipherProvider by asking the JCA for ciphers and algorithm parameters from the
 * provider registered under the name BC, the Bouncy Castle provider, instead of the platform's
 * default provider search.
 */
package app.crypto.cipher;

import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class BouncyCastleCipherProvider implements CipherProvider {
    @Override
    public final AlgorithmParameters getAlgorithmParameters(String transformation) throws NoSuchAlgorithmException, NoSuchProviderException {
        // Throws NoSuchProviderException when no provider named BC is registered, so that provider
        // must be added to Security before the first call.
        AlgorithmParameters algorithmParameters = AlgorithmParameters.getInstance(transformation, "BC");
        return algorithmParameters;
    }

    @Override
    public final Cipher getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(transformation, "BC");
        return cipher;
    }
}
