/*
 * A read-only bean that JAXB fills through field access; toString prints all four fields, with
 * missing ones shown as "null", and the tests compare against that exact format.
 */
package api.domain.model.user.achievements;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One achievement; the last three fields are the ones achievementsGet filters on.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Achievement {
    private String name;
    private String activityType;
    private String achievementType;
    private String workoutClassification;

    @Override
    public String toString() {
        return name + " (" + activityType + ", " + achievementType + ", " + workoutClassification + ")";
    }
}
