/*
 * Tests the fluent Assert API. A value is wrapped through Assert.that, a checker field is picked,
 * and orElseThrowWithMessage or orElseThrow either hands the checked value back or throws.
 * Reference checks return the very same object, int checks return an int that can be assigned
 * directly, and long checks compare against a second operand. Assert.that with a condition
 * evaluates the condition once, when it is called.
 */
package org.valdenix.cardhouse.commons.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.valdenix.cardhouse.commons.validation.checker.AbstractLongChecker;
import org.valdenix.cardhouse.commons.validation.checker.LongIsPositiveChecker;

class AssertTest {

    /**
     * Most failing checks throw IllegalArgumentException that carries the given message, so this
     * helper checks both the type and the text.
     */
    private static void assertIllegalArgument(Executable check) {
        assertEquals("failed", assertThrows(IllegalArgumentException.class, check).getMessage());
    }

    @Test
    void referenceChecksHandBackAPassingValueAndThrowTheMessageOtherwise() {
        Object object = new Object();
        String[] array = {"a"};
        List<String> collection = List.of("a");
        Map<String, String> map = Map.of("a", "b");

        // assertSame shows the checker returns the original reference.
        assertSame(object, Assert.that.object(object).isNotNull.orElseThrowWithMessage("failed"));
        assertEquals(" a ", Assert.that.string(" a ").isNotBlank.orElseThrowWithMessage("failed"));
        assertSame(array, Assert.that.array(array).isNotEmpty.orElseThrowWithMessage("failed"));
        assertSame(collection, Assert.that.collection(collection).isNotEmpty.orElseThrowWithMessage("failed"));
        assertSame(map, Assert.that.map(map).isNotEmpty.orElseThrowWithMessage("failed"));

        // A null object is the one reference case that throws NullPointerException instead of
        // IllegalArgumentException, though the message is still used.
        assertEquals("failed", assertThrows(NullPointerException.class,
                () -> Assert.that.object(null).isNotNull.orElseThrowWithMessage("failed")).getMessage());
        assertIllegalArgument(() -> Assert.that.string(null).isNotBlank.orElseThrowWithMessage("failed"));
        assertIllegalArgument(() -> Assert.that.string(" ").isNotBlank.orElseThrowWithMessage("failed"));
        // The casts give the null argument a static type for the generic call.
        assertIllegalArgument(() -> Assert.that.array((String[]) null).isNotEmpty.orElseThrowWithMessage("failed"));
        assertIllegalArgument(() -> Assert.that.array(new String[0]).isNotEmpty.orElseThrowWithMessage("failed"));
        assertIllegalArgument(() -> Assert.that.collection((List<String>) null).isNotEmpty.orElseThrowWithMessage("failed"));
        assertIllegalArgument(() -> Assert.that.collection(List.of()).isNotEmpty.orElseThrowWithMessage("failed"));
        assertIllegalArgument(() -> Assert.that.map((Map<String, String>) null).isNotEmpty.orElseThrowWithMessage("failed"));
        assertIllegalArgument(() -> Assert.that.map(Map.of()).isNotEmpty.orElseThrowWithMessage("failed"));
    }

    @Test
    void intChecksHandBackTheIntAndThrowTheMessageOtherwise() {
        // This assignment to an int compiles only because value(int) leads to checkers that return
        // int; 3 is positive, so 3 comes back.
        int length = Assert.that.value(3).isPositive.orElseThrowWithMessage("failed");
        assertEquals(3, length);
        assertEquals(3, Assert.that.value(3).isGreaterThan.value(2).orElseThrow(IllegalStateException::new));
        assertEquals(3, Assert.that.value(3).isEqualTo.orIsGreaterThan.value(3).orElseThrowWithMessage("failed"));

        // Zero is not positive, and 2 > 2 and 2 >= 3 both fail; comparisons are strict unless
        // orIsGreaterThan is added.
        assertIllegalArgument(() -> Assert.that.value(0).isPositive.orElseThrowWithMessage("failed"));
        assertIllegalArgument(() -> Assert.that.value(2).isGreaterThan.value(2).orElseThrowWithMessage("failed"));
        assertIllegalArgument(() -> Assert.that.value(2).isEqualTo.orIsGreaterThan.value(3).orElseThrowWithMessage("failed"));
        // With a supplier, the supplied exception type is thrown in place of
        // IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> Assert.that.value(0).isPositive.orElseThrow(IllegalStateException::new));
    }

    @Test
    void longChecksCompareWithTheSecondOperand() {
        assertEquals(5L, Assert.that.value(5L).isPositive.orElseThrowWithMessage("failed"));
        // Each pair pins a bound: 5 > 4 holds and 5 > 5 does not, 5 < 6 holds and 5 < 5 does not.
        assertTrue(Assert.that.value(5L).isGreaterThan.value(4).isRequiredConditionMet());
        assertFalse(Assert.that.value(5L).isGreaterThan.value(5).isRequiredConditionMet());
        assertTrue(Assert.that.value(5L).isLessThan.value(6).isRequiredConditionMet());
        assertFalse(Assert.that.value(5L).isLessThan.value(5).isRequiredConditionMet());
        assertTrue(Assert.that.value(5L).isEqualTo.value(5).isRequiredConditionMet());
        assertFalse(Assert.that.value(5L).isEqualTo.value(4).isRequiredConditionMet());
        // orIsGreaterThan compares 5 >= m, which is true for 4 and false for 6.
        assertTrue(Assert.that.value(5L).isEqualTo.orIsGreaterThan.value(4).isRequiredConditionMet());
        assertFalse(Assert.that.value(5L).isEqualTo.orIsGreaterThan.value(6).isRequiredConditionMet());
        assertTrue(Assert.that.value(5L).isNotEqualTo.value(4).isRequiredConditionMet());
        assertIllegalArgument(() -> Assert.that.value(5L).isNotEqualTo.value(5).orElseThrowWithMessage("failed"));
    }

    @Test
    void positiveCheckerTakesZeroOnlyWhenZeroIsInclusive() {
        // By default zero fails; inclusiveZero lets 0 pass but still rejects -1, and a null option
        // is refused at construction.
        assertFalse(LongIsPositiveChecker.of(0).isRequiredConditionMet());
        assertTrue(LongIsPositiveChecker.of(0, AbstractLongChecker.inclusiveZero()).isRequiredConditionMet());
        assertFalse(LongIsPositiveChecker.of(-1, AbstractLongChecker.inclusiveZero()).isRequiredConditionMet());
        assertThrows(NullPointerException.class, () -> LongIsPositiveChecker.of(1, null));
    }

    @Test
    void conditionIsEvaluatedAtOnceAndOnlyAFalseOneThrows() {
        // Counts evaluations, so the assertion below shows Assert.that calls the supplier when the
        // condition is built, before any orElse call.
        AtomicInteger calls = new AtomicInteger();
        Assert.ThatCondition that = Assert.that(() -> calls.incrementAndGet() > 0);
        assertEquals(1, calls.get());

        // A true condition makes both methods return normally.
        that.orElseThrow(IllegalStateException::new);
        that.orElseThrowWithMessage("failed");
        // A null supplier is refused with NullPointerException even when the condition holds.
        assertThrows(NullPointerException.class, () -> that.orElseThrow(null));
        assertThrows(IllegalStateException.class, () -> Assert.that(() -> false).orElseThrow(IllegalStateException::new));
        assertIllegalArgument(() -> Assert.that(() -> false).orElseThrowWithMessage("failed"));
    }

}
