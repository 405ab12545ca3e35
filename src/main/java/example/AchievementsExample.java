/*
 * A command-line walkthrough of the client: set the base URL, call setup, log in, then fetch one
 * user's achievements and print each one through its toString.
 */
package example;

import api.domain.OpenApiV3ServiceImpl;
import api.domain.model.user.achievements.Achievement;
import api.domain.model.user.achievements.Achievements;

import exceptions.RestServiceException;

/**
 * Logs in and prints the achievements of a user.
 * Arguments: BASE_URL EMAIL PASSWORD USER_ID
 */
public class AchievementsExample {

    public static void main(String[] args) throws RestServiceException {
        OpenApiV3ServiceImpl service = new OpenApiV3ServiceImpl();
        service.setOpenApiV3BaseUrl(args[0]);
        service.setup();
        try {
            // A refused login prints the server's message and ends main normally instead of
            // propagating the exception.
            service.loginToOpenApi(args[1], args[2]);
        } catch (RestServiceException e) {
            System.out.println("Login refused: " + e.getMessage());
            return;
        }
        System.out.println("Logged in as " + service.getIdentity().getEmail());
        // args[3] must be an integer, or parseInt throws; getEntity returns Object, hence the
        // cast.
        Achievements achievements = (Achievements) service.getAchievementsStats(Integer.parseInt(args[3])).getEntity();
        for (Achievement achievement : achievements.getAchievements()) {
            System.out.println(achievement);
        }
    }
}
