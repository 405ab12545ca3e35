/*
 * Implements Jettison's TypeConverter by trying boolean, then long, then double, and falling back
 * to the unchanged string.
 */
package api.domain.model;

import org.codehaus.jettison.mapped.TypeConverter;

/**
 * Writes text as a JSON number or boolean only when it reads back unchanged, so that values such
 * as "007", "1.50" or "+5" stay JSON strings.
 */
public class AdvancedTypeConverter implements TypeConverter {

    @Override
    public Object convertToJSONPrimitive(String text) {
        if ("true".equals(text) || "false".equals(text)) {
            return Boolean.valueOf(text);
        }
        try {
            Long number = Long.valueOf(text);
            // This round-trip check is what keeps leading zeros: "007" parses to 7, whose toString
            // is "7", so the text stays a string.
            if (number.toString().equals(text)) {
                return number;
            }
        } catch (NumberFormatException e) {
            // not an integer
        }
        try {
            Double number = Double.valueOf(text);
            // isFinite drops NaN and Infinity, which Double.valueOf accepts but JSON cannot hold;
            // "1e3" gives 1000.0 and "1.50" gives 1.5, so both differ and stay text.
            if (Double.isFinite(number) && number.toString().equals(text)) {
                return number;
            }
        } catch (NumberFormatException e) {
            // not a number
        }
        return text;
    }
}
