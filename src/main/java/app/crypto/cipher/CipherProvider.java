/*
 * Abstracts where ciphers and algorithm parameters come from, so callers can use either the
 * default JCA lookup or a named provider behind the same two calls.
 */
package app.crypto.cipher;

import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public interface CipherProvider {
    AlgorithmParameters getAlgorithmParameters(String transformation) throws NoSuchAlgorithmException, NoSuchProviderException;

    Cipher getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException;
}
