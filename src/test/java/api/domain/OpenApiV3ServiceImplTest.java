/*
 * Starts the HTTP server from stubs/ once as a child JVM, then gives each test a freshly
 * configured service pointed at it. The tests cover login, unfiltered and filtered achievement
 * lookup, a refused password, and JSON mapping. Every service reads the static baseUrl, so
 * startStub must complete first.
 */
package api.domain;

import static org.junit.Assert.assertEquals;

import api.domain.model.oauth.AuthorizationRequest;
import api.domain.model.user.achievements.Achievements;

import exceptions.RestServiceException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.ws.rs.core.MediaType;

import org.apache.cxf.jaxrs.provider.json.JSONProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the service against the stand-in server in stubs/, started on a free loopback port.
 */
public class OpenApiV3ServiceImplTest {
    private static Process stub;
    private static String baseUrl;

    @BeforeClass
    public static void startStub() throws Exception {
        // Uses the running JVM's own launcher so the single source file runs without a build; the
        // argument 0 asks for any free port.
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        stub = new ProcessBuilder(java, "stubs/OpenApiV3Stub.java", "0").redirectErrorStream(true).start();
        // Blocks until the child prints its first line, which ends with the URL of the port it
        // chose; everything from "http" onward becomes baseUrl.
        String line = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
        baseUrl = line.substring(line.indexOf("http"));
    }

    @AfterClass
    public static void stopStub() {
        stub.destroy();
    }

    /**
     * Logs in against the shared server; a refused login propagates as RestServiceException.
     */
    private static OpenApiV3ServiceImpl loggedIn(String email, String password) throws RestServiceException {
        OpenApiV3ServiceImpl service = new OpenApiV3ServiceImpl();
        service.setOpenApiV3BaseUrl(baseUrl);
        service.setup();
        service.loginToOpenApi(email, password);
        return service;
    }

    @Test
    public void loginThenGetAchievementsStatsReadsTheUsersAchievements() throws Exception {
        OpenApiV3ServiceImpl service = loggedIn("anna@example.com", "s3cret");
        assertEquals("anna@example.com", service.getIdentity().getEmail());
        Achievements achievements = (Achievements) service.getAchievementsStats(1).getEntity();
        // Expects all four of user 1's achievements in the server's order, which shows that
        // getAchievementsStats sends no filters.
        assertEquals("[First 5K (run, distance, race), Long run week (run, distance, training), "
                + "Sub-25 5K (run, time, race), Century ride (cycle, distance, race)]",
                achievements.getAchievements().toString());
    }

    @Test
    public void achievementsGetSendsAllThreeFilters() throws Exception {
        OpenApiV3ServiceImpl service = loggedIn("anna@example.com", "s3cret");
        // proxyClient is private, so reflection reaches the client in order to call
        // achievementsGet with explicit filters.
        Field proxyClient = OpenApiV3ServiceImpl.class.getDeclaredField("proxyClient");
        proxyClient.setAccessible(true);
        Achievements achievements = ((OpenApiV3RestClient) proxyClient.get(service)).achievementsGet(1, "run", "distance", "race");
        // Only one of user 1's four achievements matches run, distance and race together, so this
        // passes only if all three filters reach the server.
        assertEquals("[First 5K (run, distance, race)]", achievements.getAchievements().toString());
    }

    @Test(expected = RestServiceException.class)
    public void aWrongPasswordIsRefused() throws Exception {
        loggedIn("anna@example.com", "wrong");
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void jsonProviderMapsPlainJsonAndKeepsTheFormOfValues() throws Exception {
        // No server is involved here: the provider comes from an unconfigured service and is
        // called directly.
        JSONProvider provider = new OpenApiV3ServiceImpl().getJSONProvider();
        String json = "{\"achievements\":[{\"name\":\"First walk\",\"activityType\":\"walk\","
                + "\"achievementType\":\"distance\",\"workoutClassification\":\"training\"}]}";
        Achievements achievements = (Achievements) provider.readFrom(Achievements.class, Achievements.class, null,
                MediaType.APPLICATION_JSON_TYPE, null, new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        assertEquals("[First walk (walk, distance, training)]", achievements.getAchievements().toString());

        AuthorizationRequest request = new AuthorizationRequest();
        request.setEmail("ben@example.com");
        // A numeric-looking password checks that "007" is written as a JSON string, not as the
        // number 7.
        request.setPassword("007");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        provider.writeTo(request, AuthorizationRequest.class, AuthorizationRequest.class, null,
                MediaType.APPLICATION_JSON_TYPE, null, out);
        assertEquals("{\"email\":\"ben@example.com\",\"password\":\"007\"}", out.toString(StandardCharsets.UTF_8));
    }
}
