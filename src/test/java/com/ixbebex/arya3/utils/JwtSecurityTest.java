/*
 * Runs under Robolectric and checks that JwtSecurity gives back what it encoded: JSON claims
 * encoded with a key come back field for field from decodeToJSON, and text that is no token
 * decodes to the string "failed". A subject encoded with a key decodes to itself under the same
 * key but to null under another.
 */
package com.ixbebex.arya3.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JwtSecurityTest {

    @Test
    public void signedClaimsComeBackAndOtherTextFails() throws Exception {
        JSONObject claims = new JSONObject().put("userId", "alice").put("service", "login");
        String token = JwtSecurity.encodeJSON("session-key", claims);
        JSONObject body = new JSONObject(JwtSecurity.decodeToJSON("", token));
        assertEquals("alice", body.getString("userId"));
        assertEquals("login", body.getString("service"));
        assertEquals("failed", JwtSecurity.decodeToJSON("", "not a token"));
    }

    @Test
    public void subjectDecodesOnlyWithTheSameKey() {
        String token = JwtSecurity.encode("key-one", "statement.pdf");
        assertEquals("statement.pdf", JwtSecurity.decode("key-one", token));
        // A wrong key yields null here, whereas decodeToJSON reports bad input with the string
        // "failed".
        assertNull(JwtSecurity.decode("key-two", token));
    }
}
