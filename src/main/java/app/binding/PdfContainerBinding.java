/*
 * Inflates the PDF container layout on its own and keeps its root together with the IMPdfView
 * found inside it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import fr.quarevan.app.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnevia.sdk.modules.press.pdf.views.IMPdfView;

public final class PdfContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IMPdfView pdfView;

  public PdfContainerBinding(@NonNull LinearLayout rootView, @NonNull IMPdfView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached,
    // so the caller must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.pdf_container, null, false);
    return new PdfContainerBinding((LinearLayout) root, root.findViewById(R.id.pdf_page_view));
  }
}
