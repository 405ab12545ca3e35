package api.domain;

import api.domain.model.oauth.AuthorizationRequest;
import api.domain.model.user.achievements.Achievements;

import javax.ws.rs.Consumes;
import javax.ws.rs.Encoded;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import org.apache.cxf.interceptor.InInterceptors;
import org.apache.cxf.interceptor.OutInterceptors;

/**
 * CXF builds a client proxy from this interface, so each method's annotations define one HTTP
 * request. Paths resolve against the base URL the proxy is created with, and both methods send and
 * accept JSON. The interceptors log every outgoing request and incoming response. userId fills the
 * path segment and the three strings become query parameters.
 */
@InInterceptors(interceptors = "org.apache.cxf.interceptor.LoggingInInterceptor")
@OutInterceptors(interceptors = "org.apache.cxf.interceptor.LoggingOutInterceptor")
public interface OpenApiV3RestClient {

    /**
     * <p>
     * OAuth2 authorization
     * </p>
     * <p>
     * Obtain an access token required to query the API
     * </p>
     *
     * @param parameters
     *            data type: AuthorizationRequest
     */
    @POST
    @Path("/OAuth2/Authorize")
    @Produces({"application/json"})
    @Consumes({"application/json"})
    @Encoded
    public Response OAuth2Authorize(AuthorizationRequest parameters);

    /**
     * <p>
     * List achievements
     * </p>
     * <p>
     * Gets a list of achievements for the user
     * </p>
     *
     * @param userId
     *            data type: integer
     * @param activityType
     *            data type: string
     * @param achievementType
     *            data type: string
     * @param workoutClassification
     *            data type: string
     * @return data type: Achievements
     */
    @GET
    @Path("/Users/{userId}/achievements")
    @Produces({"application/json"})
    @Consumes({"application/json"})
    @Encoded
    public Achievements achievementsGet(@PathParam("userId") int userId, @QueryParam("activityType") String activityType,
                                        @QueryParam("achievementType") String achievementType, @QueryParam("workoutClassification") String workoutClassification);

}
