/*
 * Turns a zip-typed input stream into a v_2 by wrapping it in a ZipInputStream and passing it,
 * with the context, to j_2.d.
 */
package net.jalvovia;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

import k3.j_2;
import k3.v_2;

import y3.f_2;

public final class ZipAssetLoader {

    public final TempFileHelper tempFileHelper;

    public ZipAssetLoader(TempFileHelper tempFileHelper, @NonNull HttpConnector httpConnector) {
        this.tempFileHelper = tempFileHelper;
    }

    @NonNull
    public final v_2 loadZip(Context context, @NonNull InputStream inputStream, String mimeType, String cacheKey) {
        // A missing mime type defaults to application/json, which the zip check below rejects.
        if (mimeType == null) {
            mimeType = "application/json";
        }
        // Matching uses contains, so a header such as application/zip; charset=binary passes; a
        // type holding none of the three markers ends in a throw.
        if (!mimeType.contains("application/zip") && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed")) {
            throw null;
        }
        f_2.a();
        ContentType contentType = ContentType.ZIP;
        // A non-null cacheKey throws here before the stream is read, so only calls with a null
        // cacheKey reach parsing.
        if (cacheKey != null) {
            TempFileHelper.tempName(contentType, true);
            throw null;
        }
        v_2 fromZipStream = j_2.d(context, new ZipInputStream(inputStream), null);
        if (cacheKey != null && fromZipStream.a != null) {
            TempFileHelper.tempName(contentType, true);
            throw null;
        }
        return fromZipStream;
    }
}
