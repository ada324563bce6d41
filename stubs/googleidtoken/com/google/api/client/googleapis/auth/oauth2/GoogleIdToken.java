// Stand-in for google-api-client's GoogleIdToken (see GoogleIdTokenVerifier's stand-in): a verified
// ID token and its claims.
package com.google.api.client.googleapis.auth.oauth2;

import java.util.HashMap;
import java.util.Map;

public class GoogleIdToken {
    private final Payload payload;

    /**
     * Takes only the payload, where the library's constructor also takes the header and the
     * signature and signed-content bytes.
     */
    public GoogleIdToken(Payload payload) {
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }

    /** The token's claims. */
    public static class Payload extends HashMap<String, Object> {
        public Payload(Map<String, Object> claims) {
            super(claims);
        }

        public String getSubject() { return (String) get("sub"); }

        public String getEmail() { return (String) get("email"); }

        public String getIssuer() { return (String) get("iss"); }

        public Object getAudience() { return get("aud"); }

        public Long getExpirationTimeSeconds() {
            Object exp = get("exp");
            return exp instanceof Number ? ((Number) exp).longValue() : null;
        }
    }
}
