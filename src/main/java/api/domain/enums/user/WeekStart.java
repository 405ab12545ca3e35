/*
 * First day of the week, either "sunday" or "monday" on the wire for JAXB and Jackson.
 */
package api.domain.enums.user;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonValue;

@XmlType
@XmlEnum
public enum WeekStart {
    @XmlEnumValue("sunday")
    SUNDAY("sunday"),
    @XmlEnumValue("monday")
    MONDAY("monday");

    private String value;

    WeekStart(String value) {
        this.value = value;
    }

    /**
     * Exact lower-case match only; "Monday" or null throws IllegalArgumentException rather than
     * falling back to a default.
     */
    public static WeekStart fromValue(String value) {
        for (WeekStart type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Jackson serializes the constant as this value.
     */
    @JsonValue
    @Override
    public String toString() {
        return value;
    }
}
