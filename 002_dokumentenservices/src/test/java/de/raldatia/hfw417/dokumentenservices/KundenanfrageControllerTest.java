/*
 * Posts, lists and fetches Kundenanfragen through TestRestTemplate against the running
 * application. The list tests read entries by position, so they rely on the three seeded requests
 * coming first, in their seeded order.
 */
package de.raldatia.hfw417.dokumentenservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

/**
 * Runs the application as it starts, with IntialDataFiller's three requests in H2, over HTTP.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class KundenanfrageControllerTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void anfrageErstellen() {
        // A valid request is answered 201 in the state Erstellt and returns the page count that
        // was sent.
        ResponseEntity<JsonNode> response = rest.postForEntity("/kundenanfrage",
                Map.of("dokumentenAnzahl", 2, "seitenAnzahl", 5, "blaetterAnzahl", 3), JsonNode.class);
        assertEquals(201, response.getStatusCodeValue());
        assertEquals("Erstellt", response.getBody().get("anfragenStatus").asText());
        assertEquals(5, response.getBody().get("seitenAnzahl").asInt());
        // dokumentenAnzahl 0 is rejected with 400, and so is a request without dokumentenAnzahl.
        assertEquals(400, rest.postForEntity("/kundenanfrage",
                Map.of("dokumentenAnzahl", 0, "seitenAnzahl", 5, "blaetterAnzahl", 3), String.class).getStatusCodeValue());
        assertEquals(400, rest.postForEntity("/kundenanfrage",
                Map.of("seitenAnzahl", 5, "blaetterAnzahl", 3), String.class).getStatusCodeValue());
    }

    @Test
    void anfragenAuflisten() {
        JsonNode anfragen = rest.getForObject("/kundenanfrage", JsonNode.class);
        // The check is at least 3 because anfrageErstellen may already have added requests in the
        // same context.
        assertTrue(anfragen.size() >= 3);
        assertEquals(1, anfragen.get(0).get("dokumentenAnzahl").asInt());
        assertEquals(3, anfragen.get(2).get("blaetterAnzahl").asInt());
    }

    @Test
    void anfrageAbrufen() {
        JsonNode erste = rest.getForObject("/kundenanfrage", JsonNode.class).get(0);
        // The id node is joined into the path as its JSON text, which for a numeric id is just the
        // digits.
        ResponseEntity<JsonNode> response = rest.getForEntity("/kundenanfrage/" + erste.get("id"), JsonNode.class);
        assertEquals(200, response.getStatusCodeValue());
        assertEquals(erste, response.getBody());
        // No request exists with id 99999, so the answer is 404.
        assertEquals(404, rest.getForEntity("/kundenanfrage/99999", String.class).getStatusCodeValue());
    }
}
