/*
 * Tests the object property validator on one shared property. Not-null constraints report IS_NULL
 * for a null value. Built constraints run a value checker that reports INVALID_VALUE, and
 * setCanBeNull lets null pass.
 */
package org.valdenix.cardhouse.commons.validation.jfx.property.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.valdenix.cardhouse.commons.validation.jfx.property.validator.ObjectPropertyValidator.ConstraintViolationId.INVALID_VALUE;
import static org.valdenix.cardhouse.commons.validation.jfx.property.validator.ObjectPropertyValidator.ConstraintViolationId.IS_NULL;

import java.util.List;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.junit.jupiter.api.Test;
import org.valdenix.cardhouse.commons.validation.jfx.property.constraints.ObjectPropertyValidatorConstraints;
import org.valdenix.cardhouse.commons.validation.validator.Results;

class ObjectPropertyValidatorTest {

    /**
     * JUnit creates a new test instance for each method, so every test starts with a fresh
     * property holding null.
     */
    private final ObjectProperty<String> property = new SimpleObjectProperty<>();

    @Test
    void notNullConstraintsReportANullValue() {
        ObjectPropertyValidator<String> validator =
                new ObjectPropertyValidator<>(property, ObjectPropertyValidatorConstraints.createForNotNull());
        assertEquals(List.of(IS_NULL), Results.getConstraintViolationIds(validator.validate()));

        property.set("b");
        assertTrue(validator.validate().isValid());
    }

    @Test
    void builtConstraintsCheckTheValueAndMayAcceptNull() {
        ObjectPropertyValidator<String> nullable = new ObjectPropertyValidator<>(property, ObjectPropertyValidatorConstraints.<String>createBuilder()
                .setCanBeNull().setValueChecker(value -> value.startsWith("a")).build());
        ObjectPropertyValidator<String> notNull = new ObjectPropertyValidator<>(property, ObjectPropertyValidatorConstraints.<String>createBuilder()
                .setValueChecker(value -> value.startsWith("a")).build());
        // The checker would throw on null through startsWith, so a valid result here shows the
        // nullable constraints accept null without calling it.
        assertTrue(nullable.validate().isValid());

        property.set("b");
        assertEquals(List.of(INVALID_VALUE), Results.getConstraintViolationIds(nullable.validate()));
        // A non-null value that fails the checker gives INVALID_VALUE whether or not null is
        // allowed.
        assertEquals(List.of(INVALID_VALUE), Results.getConstraintViolationIds(notNull.validate()));

        property.set("a");
        assertTrue(nullable.validate().isValid());
    }

}
