package org.valdenix.cardhouse.commons.reflection;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.reflect.FieldUtils;

public final class Fields {

    private Fields() {
        throw new AssertionError("Utility class; do not attempt instantiating it.");
    }

    /**
     * The fields of the class, then those of its superclasses, private ones included. Each class's
     * fields come in declaration order.
     */
    public static ImmutableList<Field> getFields(Class<?> type) {
        return ImmutableList.copyOf(FieldUtils.getAllFieldsList(type));
    }

    /**
     * Reads the field of the bean, private fields included.
     */
    public static Object readField(Object bean, Field field) {
        return Failable.get(() -> FieldUtils.readField(field, bean, true));
    }

}
