/*
 * Creates, lists and deletes user groups as root, and reads the list of privileges without a
 * token.
 */
package de.raldatia.hfw417.dokumentenpostfach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GruppenControllerTest extends RestApiBasis {

	private static final String PFAD = "/benutzergruppen";

	@Test
	void gruppeErstellenUndAuflisten() throws Exception {
		String root = token("root", "admin");
		Map<String, Object> pruefer = Map.of("name", "Pruefer", "privilegien", List.of("GRUPPEANSEHEN", "DANSEHEN"));
		HttpResponse<String> response = send("POST", PFAD, root, pruefer);
		assertEquals(201, response.statusCode(), response.body());
		// The privileges come back in the order they were sent.
		assertEquals("[\"GRUPPEANSEHEN\",\"DANSEHEN\"]", json(response).get("privilegien").toString());
		// A second group with the same name gives 409.
		assertEquals(409, send("POST", PFAD, root, pruefer).statusCode());
		String gruppen = send("GET", PFAD, root, null).body();
		assertTrue(gruppen.contains("\"Pruefer\"") && gruppen.contains("\"Einsteller\""), gruppen);
	}

	@Test
	void privilegienAuflisten() throws Exception {
		// The privilege list needs no token and consists of the ten values 0 to 9.
		assertEquals("[0,1,2,3,4,5,6,7,8,9]", send("GET", PFAD + "/privilegien", null, null).body());
	}

	@Test
	void gruppeLoeschen() throws Exception {
		String root = token("root", "admin");
		// Standard is still in use, so deleting it fails with 500 and the group stays in the list.
		HttpResponse<String> verweigert = send("DELETE", PFAD, root, "Standard");
		assertEquals(500, verweigert.statusCode());
		assertTrue(json(verweigert).get("message").asText().startsWith("Benutzergruppe: Standard wird"));
		assertTrue(send("GET", PFAD, root, null).body().contains("\"Standard\""));

		send("POST", PFAD, root, Map.of("name", "Leser", "privilegien", List.of("GRUPPEANSEHEN")));
		// lena can list the groups only through the GRUPPEANSEHEN privilege of Leser. After Leser
		// is deleted, a fresh token for lena is refused with 401.
		assertEquals(201, erstelleBenutzer("lena", "pw1", List.of("Standard", "Leser"), "IVV").statusCode());
		assertEquals(200, send("GET", PFAD, token("lena", "pw1"), null).statusCode());
		assertEquals(200, send("DELETE", PFAD, root, "Leser").statusCode());
		assertEquals(401, send("GET", PFAD, token("lena", "pw1"), null).statusCode());
		// Deleting Leser a second time gives 404.
		assertEquals(404, send("DELETE", PFAD, root, "Leser").statusCode());
	}
}
