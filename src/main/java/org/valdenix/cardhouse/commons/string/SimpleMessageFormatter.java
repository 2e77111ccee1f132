package org.valdenix.cardhouse.commons.string;

import org.slf4j.helpers.MessageFormatter;

public final class SimpleMessageFormatter {

    private SimpleMessageFormatter() {
        throw new AssertionError("Utility class; do not attempt instantiating it.");
    }

    /**
     * Fills each '{}' of the message with the next argument, as in "Unsupported type: '{}'.".
     */
    public static String formatMessage(String message, Object... arguments) {
        return MessageFormatter.arrayFormat(message, arguments).getMessage();
    }

}
