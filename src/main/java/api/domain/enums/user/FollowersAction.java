/*
 * Two-valued action serialized as "approve" or "reject" by both JAXB and Jackson.
 */
package api.domain.enums.user;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonValue;

@XmlType
@XmlEnum
public enum FollowersAction {
    @XmlEnumValue("approve")
    APPROVE("approve"),
    @XmlEnumValue("reject")
    REJECT("reject");

    private String value;

    FollowersAction(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match; "Approve", null or any other string throws
     * IllegalArgumentException.
     */
    public static FollowersAction fromValue(String value) {
        for (FollowersAction type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Used by Jackson as the serialized form.
     */
    @JsonValue
    @Override
    public String toString() {
        return value;
    }
}
