/*
 * Chooses between "pace" and "speed" display, each written on the wire as that lower-case string
 * by JAXB and Jackson.
 */
package api.domain.enums.user;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonValue;

@XmlType
@XmlEnum
public enum SpeedDisplay{
    @XmlEnumValue("pace")
    PACE("pace"),
    @XmlEnumValue("speed")
    SPEED("speed");

    private String value;

    SpeedDisplay(String value) {
        this.value = value;
    }

    /**
     * Case-sensitive; anything but "pace" or "speed", null included, throws
     * IllegalArgumentException.
     */
    public static SpeedDisplay fromValue(String value) {
        for (SpeedDisplay type : values()) {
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
