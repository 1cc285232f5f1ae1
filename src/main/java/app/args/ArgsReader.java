/*
 * Reads the "args" Parcelable from a Bundle, using the class-typed getParcelable from TIRAMISU
 * onward and the untyped overload below it.
 */
package app.args;

import android.os.Build;
import android.os.Bundle;

public final class ArgsReader {
   public static Object readArgs(Bundle bundle) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         return bundle.getParcelable("args", SummaryArgs.class);
      }
      return bundle.getParcelable("args");
   }
}
