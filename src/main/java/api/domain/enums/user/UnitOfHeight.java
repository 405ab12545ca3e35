/*
 * Height unit, serialized by JAXB and Jackson as "cm" or "inch" rather than the constant names.
 */
package api.domain.enums.user;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonValue;

@XmlType
@XmlEnum
public enum UnitOfHeight {
    @XmlEnumValue("cm")
    CM("cm"),
    @XmlEnumValue("inch")
    INCH("inch");

    private String value;

    UnitOfHeight(String value) {
        this.value = value;
    }

    /**
     * Accepts only the exact strings "cm" and "inch"; "CM", "in" or null throw
     * IllegalArgumentException.
     */
    public static UnitOfHeight fromValue(String value) {
        for (UnitOfHeight type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException();
    }

    @JsonValue
    @Override
    public String toString() {
        return value;
    }
}
