package de.raldatia.hfw417.dokumentenpostfach;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.raldatia.hfw417.stubs.MongoStandIn;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.util.List;
import java.util.Map;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.web.server.LocalServerPort;

/**
 * Runs the application as it starts, seeded by DBTestdata, against the MongoDB stand-in on
 * localhost:27017, and calls it over HTTP with JSON.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
abstract class RestApiBasis {

	static {
		// Class initialization runs this once per test JVM, so every subclass shares one server
		// and its data.
		MongoStandIn.main(new String[0]);
	}

	private static final HttpClient HTTP = HttpClient.newHttpClient();

	protected static final ObjectMapper JSON = new ObjectMapper();

	@LocalServerPort
	private int port;

	/**
	 * A String body is sent as it is, any other body as JSON.
	 */
	protected HttpResponse<String> send(final String method, final String path, final String token, final Object body)
			throws Exception {
		// For a null body Jackson writes the text null, but that text is unused because noBody is
		// chosen below.
		String text = body instanceof String ? (String) body : JSON.writeValueAsString(body);
		// Content-Type is set on every request, even one without a body.
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
				.header("Content-Type", "application/json")
				.method(method, body == null ? BodyPublishers.noBody() : BodyPublishers.ofString(text));
		// With a null token the request goes out without Authorization, which the tests use for
		// public endpoints and for 401 checks.
		if (token != null) {
			request.header("Authorization", "Bearer " + token);
		}
		return HTTP.send(request.build(), BodyHandlers.ofString());
	}

	protected HttpResponse<String> anmelden(final String benutzername, final String passwort) throws Exception {
		return send("POST", "/authentifizierung", null, Map.of("benutzername", benutzername, "passwort", passwort));
	}

	/**
	 * Fails the test unless the login answers 200, and returns the whole response body as the
	 * token.
	 */
	protected String token(final String benutzername, final String passwort) throws Exception {
		HttpResponse<String> response = anmelden(benutzername, passwort);
		assertEquals(200, response.statusCode(), response.body());
		return response.body();
	}

	protected static JsonNode json(final HttpResponse<String> response) throws Exception {
		return JSON.readTree(response.body());
	}

	/**
	 * Finds a Mandant id by its name in the public list, and throws AssertionError if no entry has
	 * that name.
	 */
	protected String mandantId(final String name) throws Exception {
		for (JsonNode mandant : json(send("GET", "/mandant", null, null))) {
			if (mandant.get("name").asText().equals(name)) {
				return mandant.get("identifikation").asText();
			}
		}
		throw new AssertionError("Kein Mandant " + name);
	}

	/**
	 * Builds a fixed document titled Brief for the given recipient names. List.of rejects null, so
	 * no recipient may be null.
	 */
	protected static Map<String, Object> dokument(final String... empfaenger) {
		return Map.of("titel", "Brief", "dokumentenTyp", 0, "inhaltsTyp", 2, "empfaenger", List.of(empfaenger),
				"dateiPfad", "/path/brief");
	}

	/**
	 * Creates a user as root, in the given groups, representing and receiving the named Mandant.
	 */
	protected HttpResponse<String> erstelleBenutzer(final String benutzername, final String passwort,
			final List<String> gruppen, final String mandant) throws Exception {
		// Logs in as root and looks up the Mandant on every call, so an unlisted Mandant name
		// fails with AssertionError before anything is posted.
		return send("POST", "/benutzer", token("root", "admin"), Map.of("benutzername", benutzername, "name",
				benutzername, "passwort", passwort, "benutzergruppen", gruppen, "mandantId", mandantId(mandant)));
	}
}
