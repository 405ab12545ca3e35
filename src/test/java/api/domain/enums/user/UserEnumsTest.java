/*
 * Uses reflection over six enums to check that each static fromValue returns the very constant
 * whose toString it is given. An upper-cased version and an unknown string must both fail with
 * IllegalArgumentException.
 */
package api.domain.enums.user;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;

public class UserEnumsTest {

    @Test
    public void fromValueMapsEachWireStringToItsConstantAndRefusesOthers() throws Exception {
        for (Class<?> type : List.of(AccountStatus.class, FollowersAction.class, PrimarySportType.class,
                SpeedDisplay.class, UnitOfHeight.class, WeekStart.class)) {
            Method fromValue = type.getMethod("fromValue", String.class);
            for (Object constant : type.getEnumConstants()) {
                assertSame(constant, fromValue.invoke(null, constant.toString()));
                // This assumes every wire string has a lower-case letter; otherwise upper-casing
                // leaves it unchanged and fromValue accepts it.
                assertRefused(fromValue, constant.toString().toUpperCase());
            }
            assertRefused(fromValue, "unknown");
        }
    }

    private static void assertRefused(Method fromValue, String value) throws Exception {
        try {
            fromValue.invoke(null, value);
            fail(fromValue.getDeclaringClass().getSimpleName() + " accepted " + value);
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }
}
