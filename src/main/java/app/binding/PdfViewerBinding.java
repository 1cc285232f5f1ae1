/*
 * Inflates the PDF viewer layout without a parent and gathers its FrameLayout root, streaming info
 * view, CustomViewPager and IMPdfView into one binding. Callers must attach getRoot themselves,
 * since inflate passes no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import fr.quarevan.app.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnevia.sdk.modules.press.pdf.views.CustomViewPager;
import com.selnevia.sdk.modules.press.pdf.views.IMPdfStreamingInfo;
import com.selnevia.sdk.modules.press.pdf.views.IMPdfView;

public final class PdfViewerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IMPdfStreamingInfo streamingInfo;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final IMPdfView pdfView;

  public PdfViewerBinding(@NonNull FrameLayout rootView,
      @NonNull IMPdfStreamingInfo streamingInfo, @NonNull CustomViewPager viewPager,
      @NonNull IMPdfView pdfView) {
    this.rootView = rootView;
    this.streamingInfo = streamingInfo;
    this.viewPager = viewPager;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.pdf_viewer, null, false);
    // The three views are passed in the constructor's order; the layout must have a FrameLayout
    // root and all three ids, or the cast throws or a null is stored in a field marked non-null.
    return new PdfViewerBinding((FrameLayout) root, root.findViewById(R.id.pdf_streaming_info),
        root.findViewById(R.id.pdf_view_pager), root.findViewById(R.id.pdf_view));
  }
}
