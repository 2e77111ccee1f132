/*
 * Tests how the factory turns a @Size or @NotEmpty annotation into the constraints of a string
 * property validator. min alone gives MINIMUM_LENGTH, max alone gives MAXIMUM_LENGTH, equal bounds
 * give FIXED_LENGTH, distinct bounds give RANGE, and @NotEmpty gives NOT_EMPTY. Annotations are
 * read from the fields of a holder class, and a malformed @Size makes creation throw
 * ConstraintAnnotationProcessingException.
 */
package org.valdenix.cardhouse.commons.validation.jfx.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import javafx.beans.property.SimpleStringProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

import org.junit.jupiter.api.Test;
import org.valdenix.cardhouse.commons.validation.jfx.property.PropertyValidatorFactory.ConstraintAnnotationProcessingException;
import org.valdenix.cardhouse.commons.validation.jfx.property.validator.StringPropertyValidator;
import org.valdenix.cardhouse.commons.validation.jfx.property.validator.StringPropertyValidator.Constraints.Type;

class PropertyValidatorFactoryTest {

    @SuppressWarnings("unused")
    private static final class Annotated {
        /**
         * Each field holds one annotation case; only the annotations are read, never the field
         * values.
         */
        @Size(min = 3) String minimum;
        @Size(max = 5) String maximum;
        @Size(min = 4, max = 4) String fixed;
        @Size(min = 2, max = 6) String range;
        @NotEmpty String notEmpty;
        @Size(min = -1) String negativeMinimum;
        @Size(min = 5, max = 3) String maximumBelowMinimum;
        @Size(max = 1) String maximumBelowTwo;
    }

    private static StringPropertyValidator.Constraints sizeConstraints(String fieldName) throws NoSuchFieldException {
        Size size = Annotated.class.getDeclaredField(fieldName).getAnnotation(Size.class);
        return PropertyValidatorFactory.createStringPropertyValidator("id", new SimpleStringProperty(), size).getConstraints();
    }

    private static List<Object> describe(StringPropertyValidator.Constraints constraints) {
        return List.of(constraints.getType(), constraints.getMinimumLength(), constraints.getMaximumLength());
    }

    @Test
    void eachAnnotationGivesTheMatchingValidator() throws NoSuchFieldException {
        // With no max, the maximum reads as Integer.MAX_VALUE; with no min, the minimum reads as
        // 1, not the annotation's default of 0.
        assertEquals(List.of(Type.MINIMUM_LENGTH, 3, Integer.MAX_VALUE), describe(sizeConstraints("minimum")));
        assertEquals(List.of(Type.MAXIMUM_LENGTH, 1, 5), describe(sizeConstraints("maximum")));
        assertEquals(List.of(Type.FIXED_LENGTH, 4, 4), describe(sizeConstraints("fixed")));
        assertEquals(List.of(Type.RANGE, 2, 6), describe(sizeConstraints("range")));

        NotEmpty notEmpty = Annotated.class.getDeclaredField("notEmpty").getAnnotation(NotEmpty.class);
        assertEquals(Type.NOT_EMPTY, PropertyValidatorFactory
                .createStringPropertyValidator("id", new SimpleStringProperty(), notEmpty).getConstraints().getType());
    }

    @Test
    void malformedSizeIsRefused() {
        // A negative min, a max below min (5 against 3) and a max of 1 are all refused, which
        // matches createForMaximumLength requiring a maximum above 1.
        assertThrows(ConstraintAnnotationProcessingException.class, () -> sizeConstraints("negativeMinimum"));
        assertThrows(ConstraintAnnotationProcessingException.class, () -> sizeConstraints("maximumBelowMinimum"));
        assertThrows(ConstraintAnnotationProcessingException.class, () -> sizeConstraints("maximumBelowTwo"));
    }

}
