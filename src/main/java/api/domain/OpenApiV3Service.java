/*
 * Service contract: set up the client, log in with email and password, then fetch achievement
 * statistics for a user.
 */
package api.domain;

import api.Identity;

import exceptions.RestServiceException;

import javax.ws.rs.core.Response;

public interface OpenApiV3Service{

    public Identity getIdentity();

    public void setup();

    public void loginToOpenApi(String email, String password) throws RestServiceException;

    public Response getAchievementsStats(int userId);

}
