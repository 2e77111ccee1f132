package org.valdenix.cardhouse.commons.reflection;

import com.google.common.collect.ImmutableList;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public final class Annotations {

    private Annotations() {
        throw new AssertionError("Utility class; do not attempt instantiating it.");
    }

    /**
     * Every annotation of the type on the field, in order, whether it stands once or is repeated.
     */
    public static <A extends Annotation> ImmutableList<A> getRepeatableAnnotation(Field field, Class<A> annotationType) {
        return ImmutableList.copyOf(field.getAnnotationsByType(annotationType));
    }

}
