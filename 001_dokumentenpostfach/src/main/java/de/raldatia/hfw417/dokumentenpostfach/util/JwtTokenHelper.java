package de.raldatia.hfw417.dokumentenpostfach.util;

import de.raldatia.hfw417.dokumentenpostfach.dto.AuthBenutzerDTO;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.jackson.io.JacksonDeserializer;
import io.jsonwebtoken.lang.Maps;
import io.jsonwebtoken.security.Keys;

import java.security.Key;
import java.util.Date;

/**
 * singleton class because key MUST NOT change between instances
 */
public final class JwtTokenHelper {
    private final Key key;
    private static JwtTokenHelper myInstance = null;

    private JwtTokenHelper() {
        super();
        // The random HS256 key exists only in memory, so tokens issued before a restart fail
        // validation afterwards.
        this.key = Keys.secretKeyFor(SignatureAlgorithm.HS256);
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances holding different keys.
     */
    public static synchronized JwtTokenHelper getInstance() {
        if (myInstance == null) {
            myInstance = new JwtTokenHelper();
        }
        return myInstance;
    }

    /**
     * @param authBenutzerDTO which should get a token
     * @return          token embedded into an Java String
     */
    public String generateJwtToken(AuthBenutzerDTO authBenutzerDTO) {
        // The whole DTO is embedded under the claim name "user"; validateToken reads it back under
        // that same name.
        return Jwts.builder()
                .setSubject(authBenutzerDTO.getBenutzername())
                .claim("user", authBenutzerDTO)
                .setIssuedAt(new Date())
                .signWith(this.key)
                .compact();
    }

    /**
     * @param token which should be validated
     * @return      if valid, it returns the same AuthBenutzerDTO object which was given as parameter to generateJwtToken
     *              else it throws an exception
     */
    public AuthBenutzerDTO validateToken(String token) {
        // The deserializer must map "user" to AuthBenutzerDTO, or the claim would come back as a
        // plain map. Parsing throws if the signature does not match this key.
        Claims claims = Jwts.parserBuilder()
                            .setSigningKey(key)
                            .deserializeJsonWith(
                                    new JacksonDeserializer(
                                            Maps.of("user", AuthBenutzerDTO.class).build()
                                    )
                            )
                            .build()
                         .parseClaimsJws(token)
                         .getBody();
        return claims.get("user", AuthBenutzerDTO.class);
    }
}
