/*
 * Stand-in for pdfium-android's PdfiumCore (com.github.barteksc:pdfium-android), whose native
 * Pdfium library does not load on this host. It takes precedence over the library's class of the
 * same name (compiled over it in target/classes); the library's PdfDocument stays. Only the members
 * the reader calls: a document's page count and page sizes (in points, from each page's crop box)
 * are read from the file with PDFBox; a page must be opened before its size is read or it is drawn,
 * as with Pdfium; a page is drawn as a plain white page.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfiumCore {
    /** The page sizes (width, height in points) of each open document. */
    private final Map<PdfDocument, int[][]> pageSizes = new HashMap<>();

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        // The descriptor stays open until closeDocument, as Pdfium keeps it: its stream is read, not closed.
        byte[] bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        try (PDDocument pdf = PDDocument.load(bytes, password == null ? "" : password)) {
            int[][] sizes = new int[pdf.getNumberOfPages()][];
            for (int i = 0; i < sizes.length; i++) {
                PDRectangle box = pdf.getPage(i).getCropBox();
                sizes[i] = new int[] {Math.round(box.getWidth()), Math.round(box.getHeight())};
            }
            synchronized (pageSizes) {
                pageSizes.put(document, sizes);
            }
        }
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return sizes(doc).length;
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (doc.mNativePagesPtr) {
            doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        }
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return doc.hasPage(index) ? sizes(doc)[index][0] : 0;
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return doc.hasPage(index) ? sizes(doc)[index][1] : 0;
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        if (!doc.hasPage(pageIndex)) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(startX, startY, startX + drawSizeX, startY + drawSizeY, paint);
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (pageSizes) {
            pageSizes.remove(doc);
        }
        try {
            if (doc.parcelFileDescriptor != null) {
                doc.parcelFileDescriptor.close();
            }
        } catch (IOException ignored) {
            // closed already
        }
        doc.parcelFileDescriptor = null;
    }

    private int[][] sizes(PdfDocument doc) {
        synchronized (pageSizes) {
            int[][] sizes = pageSizes.get(doc);
            return sizes == null ? new int[0][] : sizes;
        }
    }
}
