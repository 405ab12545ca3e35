/*
 * Covers both sides of the round-trip rule: canonical numbers and lower-case true become Long,
 * Double and Boolean, while altered forms and plain text come back unchanged.
 */
package api.domain.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdvancedTypeConverterTest {

    @Test
    public void onlyTextThatReadsBackUnchangedBecomesAPrimitive() {
        AdvancedTypeConverter converter = new AdvancedTypeConverter();
        // The expected value is 12345L rather than 12345, because an Integer would not equal the
        // returned Long.
        assertEquals(12345L, converter.convertToJSONPrimitive("12345"));
        assertEquals(-1.5, converter.convertToJSONPrimitive("-1.5"));
        assertEquals(true, converter.convertToJSONPrimitive("true"));
        for (String text : new String[] {"007", "1.50", "+5", "1e3", "NaN", "Infinity", "True", "anna@example.com"}) {
            assertEquals(text, converter.convertToJSONPrimitive(text));
        }
    }
}
