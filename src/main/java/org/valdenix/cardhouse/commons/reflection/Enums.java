package org.valdenix.cardhouse.commons.reflection;

import java.util.Optional;

import org.apache.commons.lang3.EnumUtils;

public final class Enums {

    private Enums() {
        throw new AssertionError("Utility class; do not attempt instantiating it.");
    }

    /**
     * The constant with the given name, or empty where the enum has none.
     */
    public static <E extends Enum<E>> Optional<E> getEnum(Class<E> enumType, String name) {
        return Optional.ofNullable(EnumUtils.getEnum(enumType, name));
    }

}
