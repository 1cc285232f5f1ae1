package app.args;

import android.os.Bundle;

public final class ArgsReader {
   public static Object readArgs(Bundle bundle) {
      // Returns null when "args" is missing or is not a SummaryArgs. This overload needs API level
      // 33.
      return bundle.getParcelable("args", SummaryArgs.class);
   }
}
