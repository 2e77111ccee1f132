/*
 * Wraps any reference and builds its not-null checker; a null makes orElseThrowWithMessage throw
 * NullPointerException with the message.
 */
package org.valdenix.cardhouse.commons.validation.value;

import org.valdenix.cardhouse.commons.validation.checker.ObjectNotNullChecker;

public final class ObjectValue<T> {

    public final ObjectNotNullChecker<T> isNotNull;

    public static <T> ObjectValue<T> of(T value) {
        return new ObjectValue<>(value);
    }

    private ObjectValue(T value) {
        isNotNull = ObjectNotNullChecker.of(value);
    }

}
