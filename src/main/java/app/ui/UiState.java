package app.ui;

/** A screen's state; Content is the loaded state with its five values. */
public interface UiState {

    final class Content implements UiState {
        public final Object value1;
        public final Object value2;
        public final Object value3;
        public final Object value4;
        public final Object value5;

        public Content(Object value1, Object value2, Object value3, Object value4, Object value5) {
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
            this.value5 = value5;
        }

        /** A copy in which each value whose bit is set in mask keeps the current one (a data-class copy with defaults). */
        public static Content copy$default(Content content, Object value1, Object value2, Object value3, Object value4, Object value5, int mask) {
            return new Content(
                    (mask & 1) != 0 ? content.value1 : value1,
                    (mask & 2) != 0 ? content.value2 : value2,
                    (mask & 4) != 0 ? content.value3 : value3,
                    (mask & 8) != 0 ? content.value4 : value4,
                    (mask & 16) != 0 ? content.value5 : value5);
        }
    }
}
