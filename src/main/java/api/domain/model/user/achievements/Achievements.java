/*
 * The list starts empty rather than null, so an answer with no entries can be iterated without a
 * null check; getAchievements returns the live list, not a copy.
 */
package api.domain.model.user.achievements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The achievements of one user, as /Users/{userId}/achievements answers them.
 */
@XmlRootElement(name = "achievements")
@XmlAccessorType(XmlAccessType.FIELD)
public class Achievements {
    private List<Achievement> achievements = new ArrayList<Achievement>();

    public List<Achievement> getAchievements() {
        return achievements;
    }
}
