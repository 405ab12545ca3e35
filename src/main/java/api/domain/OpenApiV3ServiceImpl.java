/*
 * Wraps a CXF proxy for the REST interface and moves it through two authentication stages. setup
 * builds the proxy from the base URL with a configured JSON provider, turns off chunking and
 * attaches a Basic header built from the consumer id and secret. loginToOpenApi stores the
 * caller's email and password and trades them for an access token, after which the proxy sends a
 * Bearer header. setup must run before any request, since proxyClient stays null until then.
 */
package api.domain;

import api.AbstractRestService;
import api.Identity;
import api.domain.model.AdvancedTypeConverter;
import api.domain.model.oauth.AuthorizationRequest;
import api.domain.model.oauth.AuthorizationResponse;

import exceptions.RestServiceException;

import java.util.Arrays;

import javax.ws.rs.core.Response;

import org.apache.cxf.common.util.Base64Utility;
import org.apache.cxf.jaxrs.client.ClientConfiguration;
import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.jaxrs.provider.json.JSONProvider;
import org.apache.cxf.rs.security.oauth2.client.OAuthClientUtils;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;

/**
 * 
 * This class contains implementation of OpenApiV3Service.
 * 
 */

public class OpenApiV3ServiceImpl extends AbstractRestService implements OpenApiV3Service {
    private static final String consumerId = "CONSUMER_ID_PLACEHOLDER";
    private static final String consumerSecret = "CONSUMER_SECRET_PLACEHOLDER";

    private static final boolean CHUNKING_DEFAULT_VALUE = false;

    private String openApiV3BaseUrl;
    /**
     * Replaced rather than changed each time the headers change; every request method uses
     * whichever instance was stored last.
     */
    private OpenApiV3RestClient proxyClient;

    private AuthorizationResponse authorizationResponse;

    private JSONProvider jsonProvider;
    private OAuthClientUtils.Consumer consumer;
    private String basicKey;
    private String httpAuthorizationBasic;

    public OpenApiV3ServiceImpl() throws RestServiceException {
        super();
    }

    public void setOpenApiV3BaseUrl(String openApiV3BaseUrl) {
        this.openApiV3BaseUrl = openApiV3BaseUrl;
    }

    @Override
    public void setup() {
        HTTPClientPolicy httpClientPolicy = new HTTPClientPolicy();
        consumer = new OAuthClientUtils.Consumer(consumerId, consumerSecret);
        basicKey = consumer.getKey() + ":" + consumer.getSecret();
        // For example, a basicKey of "id:secret" gives "Basic aWQ6c2VjcmV0".
        httpAuthorizationBasic = "Basic " + Base64Utility.encode(basicKey.getBytes());

        // This first proxy serves only to reach its conduit configuration and as the template for
        // the header-carrying copy made below.
        proxyClient = JAXRSClientFactory.create(openApiV3BaseUrl, OpenApiV3RestClient.class, Arrays.asList(getJSONProvider()));
        ClientConfiguration clientConfiguration = WebClient.getConfig(proxyClient);

        HTTPConduit httpConduit = (HTTPConduit) clientConfiguration.getConduit();

        // With chunking off, the conduit sends request bodies with a fixed length instead of
        // chunked transfer encoding.
        httpClientPolicy.setAllowChunking(CHUNKING_DEFAULT_VALUE);
        httpConduit.setClient(httpClientPolicy);

        WebClient webClient = WebClient.fromClient(WebClient.client(proxyClient));
        webClient.header("Authorization", httpAuthorizationBasic);
        // The third argument true makes the new proxy inherit the WebClient's headers, which is
        // how the Basic header reaches later calls.
        proxyClient = JAXRSClientFactory.fromClient(webClient, OpenApiV3RestClient.class, true);

    }

    /**
     * Builds a fresh provider on every call and also stores it in jsonProvider; these settings map
     * JSON bodies onto model classes with no root wrapper, collection wrapper or namespaces.
     */
    public JSONProvider getJSONProvider() {
        jsonProvider = new JSONProvider();
        jsonProvider.setSupportUnwrapped(true);
        jsonProvider.setDropRootElement(true);
        jsonProvider.setDropCollectionWrapperElement(true);
        jsonProvider.setIgnoreNamespaces(true);
        jsonProvider.setTypeConverter(new AdvancedTypeConverter());
        return jsonProvider;
    }

    /**
     * Runs the token exchange for the credentials held in the inherited sessionOwner, so
     * loginToOpenApi has to set that identity first.
     */
    @Override
    public void doAuthorize() throws RestServiceException {
        WebClient webClient = null;
        AuthorizationRequest authorizationRequest = new AuthorizationRequest();
        authorizationRequest.setEmail(sessionOwner.getEmail());
        authorizationRequest.setPassword(sessionOwner.getPassword());

        webClient = WebClient.fromClient(WebClient.client(proxyClient));
        webClient.header("Authorization", httpAuthorizationBasic);
        proxyClient = JAXRSClientFactory.fromClient(webClient, OpenApiV3RestClient.class, true);
        Response response = proxyClient.OAuth2Authorize(authorizationRequest);
        // On a non-200 status this throws, leaving authorizationResponse unchanged and the proxy
        // still carrying the Basic header.
        checkResponseStatus(response);
        authorizationResponse = response.readEntity(AuthorizationResponse.class);

        webClient = WebClient.fromClient(WebClient.client(proxyClient));
        // replaceHeader swaps the Basic value for the Bearer token instead of adding a second
        // Authorization header, so later requests through the new proxy use the token.
        webClient.replaceHeader("Authorization", "Bearer " + authorizationResponse.getAccessToken());
        proxyClient = JAXRSClientFactory.fromClient(webClient, OpenApiV3RestClient.class, true);
    }

    @Override
    public Identity getIdentity() {
        return sessionOwner;
    }

    /**
     * Only exactly 200 passes; any other status, including other 2xx codes such as 204, closes the
     * response and throws with the status in the message.
     */
    public void checkResponseStatus(Response response) throws RestServiceException {
        if (response.getStatus() != 200) {
            response.close();
            throw new RestServiceException("Request failed with HTTP status " + response.getStatus());
        }
    }

    /**
     * Replaces any earlier identity before authorizing, so a failed login still leaves the new
     * email and password in sessionOwner.
     */
    @Override
    public void loginToOpenApi(String email, String password) throws RestServiceException {
        sessionOwner = new Identity();
        sessionOwner.setEmail(email);
        sessionOwner.setPassword(password);

        doAuthorize();
    }

    /**
     * Puts userId in the path, leaves all three filters null and wraps the deserialized
     * Achievements in a new 200 response.
     */
    @Override
    public Response getAchievementsStats(int userId) {
        return Response.ok(proxyClient.achievementsGet(userId, null, null, null)).build();
    }
}
