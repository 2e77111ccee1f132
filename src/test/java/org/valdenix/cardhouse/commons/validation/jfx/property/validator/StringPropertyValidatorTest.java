/*
 * Tests the string property validator with each constraints factory. Values that meet the length
 * rule give no IDs; others report TOO_SHORT, TOO_LONG, EMPTY or NOT_FIXED_LENGTH in the order
 * shown. An empty or null value is a violation for every factory unless andCanBeEmpty is applied.
 * validate reads the property's current value on each call, and the factories refuse lengths
 * outside their bounds.
 */
package org.valdenix.cardhouse.commons.validation.jfx.property.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.valdenix.cardhouse.commons.validation.jfx.property.constraints.StringPropertyValidatorConstraints.createForFixedLength;
import static org.valdenix.cardhouse.commons.validation.jfx.property.constraints.StringPropertyValidatorConstraints.createForMaximumLength;
import static org.valdenix.cardhouse.commons.validation.jfx.property.constraints.StringPropertyValidatorConstraints.createForMinimumLength;
import static org.valdenix.cardhouse.commons.validation.jfx.property.constraints.StringPropertyValidatorConstraints.createForNotEmpty;
import static org.valdenix.cardhouse.commons.validation.jfx.property.constraints.StringPropertyValidatorConstraints.createForRange;
import static org.valdenix.cardhouse.commons.validation.jfx.property.validator.StringPropertyValidator.ConstraintViolationId.EMPTY;
import static org.valdenix.cardhouse.commons.validation.jfx.property.validator.StringPropertyValidator.ConstraintViolationId.NOT_FIXED_LENGTH;
import static org.valdenix.cardhouse.commons.validation.jfx.property.validator.StringPropertyValidator.ConstraintViolationId.TOO_LONG;
import static org.valdenix.cardhouse.commons.validation.jfx.property.validator.StringPropertyValidator.ConstraintViolationId.TOO_SHORT;

import java.util.List;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.junit.jupiter.api.Test;
import org.valdenix.cardhouse.commons.validation.jfx.property.validator.StringPropertyValidator.ConstraintViolationId;
import org.valdenix.cardhouse.commons.validation.validator.Results;

class StringPropertyValidatorTest {

    /**
     * Builds a fresh property and validator on each call and returns the IDs as a list, so the
     * results compare by List.equals.
     */
    private static List<ConstraintViolationId> validate(StringPropertyValidator.Constraints constraints, String value) {
        return Results.getConstraintViolationIds(new StringPropertyValidator(new SimpleStringProperty(value), constraints).validate());
    }

    @Test
    void eachConstraintsFactoryPassesGoodValuesAndReportsBadOnes() {
        assertEquals(List.of(EMPTY), validate(createForNotEmpty(), ""));
        assertEquals(List.of(), validate(createForNotEmpty(), "a"));
        assertEquals(List.of(TOO_SHORT), validate(createForMinimumLength(3), "ab"));
        assertEquals(List.of(), validate(createForMinimumLength(3), "abc"));
        assertEquals(List.of(TOO_LONG), validate(createForMaximumLength(3), "abcd"));
        assertEquals(List.of(), validate(createForMaximumLength(3), "abc"));
        // A fixed length of 3 against "ab" reports two IDs: too short first, then not the fixed
        // length.
        assertEquals(List.of(TOO_SHORT, NOT_FIXED_LENGTH), validate(createForFixedLength(3), "ab"));
        assertEquals(List.of(), validate(createForFixedLength(3), "abc"));
        // A range of 2 to 4 rejects length 1 as too short and length 5 as too long, and accepts
        // length 3.
        assertEquals(List.of(TOO_SHORT), validate(createForRange(2, 4), "a"));
        assertEquals(List.of(TOO_LONG), validate(createForRange(2, 4), "abcde"));
        assertEquals(List.of(), validate(createForRange(2, 4), "abc"));
    }

    @Test
    void emptyValueIsAViolationUnlessAndCanBeEmpty() {
        // Null counts as empty, so the minimum-length check reports EMPTY rather than TOO_SHORT.
        assertEquals(List.of(EMPTY), validate(createForMinimumLength(3), null));
        assertEquals(List.of(EMPTY), validate(createForMaximumLength(3), ""));
        // For a fixed length, an empty value adds NOT_FIXED_LENGTH after EMPTY.
        assertEquals(List.of(EMPTY, NOT_FIXED_LENGTH), validate(createForFixedLength(3), ""));
        assertEquals(List.of(EMPTY), validate(createForRange(2, 4), ""));

        // andCanBeEmpty is applied to the constraints the factory returned, and then null and ""
        // pass every length rule.
        assertEquals(List.of(), validate(createForMinimumLength(3).andCanBeEmpty(), null));
        assertEquals(List.of(), validate(createForMaximumLength(3).andCanBeEmpty(), ""));
        assertEquals(List.of(), validate(createForFixedLength(3).andCanBeEmpty(), ""));
        assertEquals(List.of(), validate(createForRange(2, 4).andCanBeEmpty(), ""));
    }

    @Test
    void nextValidateSeesALaterChangeOfTheProperty() {
        StringProperty property = new SimpleStringProperty();
        StringPropertyValidator validator = new StringPropertyValidator(property, createForNotEmpty());
        // The property starts null, so the not-empty constraint fails.
        assertFalse(validator.validate().isValid());

        property.set("a");
        // The same validator now sees "a", because it reads the value at each validate rather than
        // when it was built.
        assertTrue(validator.validate().isValid());
    }

    @Test
    void constraintsFactoriesRefuseLengthsOutOfTheirBounds() {
        // The maximum must be above 1, so 1 itself is refused with this exact message.
        assertEquals("'maximumLength' must be greater than '1'.",
                assertThrows(IllegalArgumentException.class, () -> createForMaximumLength(1)).getMessage());
        // A minimum of 1, a fixed length of 0 and a range whose ends are both 3 are refused as
        // well.
        assertThrows(IllegalArgumentException.class, () -> createForMinimumLength(1));
        assertThrows(IllegalArgumentException.class, () -> createForFixedLength(0));
        assertThrows(IllegalArgumentException.class, () -> createForRange(3, 3));
    }

}
