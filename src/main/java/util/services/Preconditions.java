/*
 * Static argument and null checks that throw IllegalArgumentException or NullPointerException with
 * a message when the check fails.
 */
package util.services;

public final class Preconditions {

    /**
     * The message is a ready string, so the caller builds it even when the check passes.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    public static void checkArgumentFormatted(
            boolean expression,
            String errorMessageTemplate,
            Object... errorMessageArgs
    ) {
        if (!expression) {
            int templateLength = errorMessageTemplate.length();
            int argsNumber = errorMessageArgs.length;
            // Capacity guess of 16 characters per argument; the StringBuilder grows if the guess
            // is exceeded.
            int bufferCapacity = templateLength + 16 * argsNumber;
            StringBuilder builder = new StringBuilder(bufferCapacity);

            int templateIndex = 0;
            int argIndex;
            for (argIndex = 0; argIndex < argsNumber; argIndex++) {
                int placeholderIndex = errorMessageTemplate.indexOf("%s", templateIndex);
                if (placeholderIndex == -1) {
                    // No placeholder is left, so argIndex stays at the first unused argument for
                    // the bracketed tail.
                    break;
                }
                builder.append(errorMessageTemplate, templateIndex, placeholderIndex);
                // A null argument appends the text null.
                builder.append(errorMessageArgs[argIndex]);
                // Skips the two characters of the placeholder. Example: template "a %s b" with
                // args 1, 2 appends "a " and 1, finds no second "%s", then yields "a 1 b [2]".
                templateIndex = placeholderIndex + 2;
            }
            builder.append(errorMessageTemplate, templateIndex, errorMessageTemplate.length());

            if (argIndex < errorMessageArgs.length) {
                builder.append(" [");
                builder.append(errorMessageArgs[argIndex++]);
                while (argIndex < errorMessageArgs.length) {
                    builder.append(", ");
                    builder.append(errorMessageArgs[argIndex++]);
                }
                builder.append(']');
            }
            String message = builder.toString();
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object reference, String errorMessageTemplate) {
        if (reference == null) {
            // The message is used as given, with no placeholder substitution.
            throw new NullPointerException(errorMessageTemplate);
        }
    }
}
