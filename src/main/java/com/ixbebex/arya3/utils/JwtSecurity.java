/*
 * Static helpers for tokens, ciphers and hashing, with no shared state, so they can be called in
 * any order. encode and decode sign and verify a compact JWT that carries only a subject. The
 * encodeJSON variants turn JSON into a claims map and sign it. decodeToJSON splits a token and
 * Base64url-decodes its parts without checking the signature. The AES pair converts between
 * plaintext and hex ciphertext, and SHA256 returns a lowercase hex digest. decode, decodeToJSON
 * and the AES methods report failure through their return value (null, or "failed") rather than by
 * throwing.
 */
package com.ixbebex.arya3.utils;

import android.text.TextUtils;
import android.util.Log;

import com.auth0.jwt.JWTSigner;
import com.auth0.jwt.internal.org.apache.commons.codec.binary.Base64;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.json.JSONObject;

public class JwtSecurity {


    /**
     * Builds an HS256-signed token whose only claim is the subject, with the key string handed to
     * the builder as the signing key.
     */
    public static String encode(String key, String subject) {
        String jwt = Jwts.builder()
                .setSubject(subject)
                .signWith(SignatureAlgorithm.HS256, key)
                .setHeaderParam("typ", "JWT")
                .compact();
        return jwt;
    }

    /**
     * Returns the subject only when the signature verifies against key; a null or empty token
     * skips parsing, and any parse or signature error leaves the result null.
     */
    public static String decode(String key, String jwt) {
        String subject = null;
        try {
            if (!TextUtils.isEmpty(jwt)) {
                subject = ((Claims) Jwts.parser()
                        .setSigningKey(key)
                        .parseClaimsJws(jwt)
                        .getBody())
                        .getSubject();
            }

        } catch (Exception e) {}

        return subject;
    }

    /**
     * Gson turns the JSON text into a claims map before signing, so nested objects become maps and
     * every number becomes a double in the signed payload.
     */
    public static String encodeJSON(String accessToken, JSONObject json) {
        final com.auth0.jwt.JWTSigner signer = new com.auth0.jwt.JWTSigner(accessToken);
        Gson gson = new Gson();
        Map<String, Object> claims = gson.fromJson(json.toString(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        final String tokenNew = signer.sign(claims);
        return tokenNew;
    }

    /**
     * Same as encodeJSON but takes the JSON already as a string, so no JSONObject round trip is
     * needed.
     */
    public static String encodeJSON1(String accessToken, String json) {
        final com.auth0.jwt.JWTSigner signer = new com.auth0.jwt.JWTSigner(accessToken);
        Gson gson = new Gson();
        Map<String, Object> claims = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        final String tokenNew = signer.sign(claims);
        return tokenNew;
    }

    /**
     * Returns the decoded payload JSON; a token with fewer than three dot-separated parts, or with
     * a part that cannot be decoded, yields the string "failed".
     */
    public static String decodeToJSON(String secretKey, String token) {
        try {
            String[] split_string = token.split("\\.");
            String base64EncodedHeader = split_string[0];
            String base64EncodedBody = split_string[1];
            String base64EncodedSignature = split_string[2];

            Log.d("~~~~~~~JWT Header~~~~~", "");
            // The true argument selects the URL-safe alphabet that JWT segments use.
            Base64 base64Url = new Base64(true);

            String header = new String(base64Url.decode(base64EncodedHeader));
            Log.d("JWT Header : ", "" + header);

            Log.d("~~~~~JWT Sigmature~~~~~", "");
            String signature = new String(base64Url.decode(base64EncodedSignature));
            Log.d("JWT signature : ", "" + header);
            Log.d("~~~~~~~JWT Body~~~~~~", "");
            String body = new String(base64Url.decode(base64EncodedBody));
            Log.d("JWT Body : ", "" + body);
            return body;

        } catch (Exception e) {
            return "failed";
        }
    }


    /**
     * Uses keyString cut to 16 characters as the key and the provider's default AES mode and
     * padding, returning lowercase hex; a 20-character ASCII key becomes 16 bytes, while a
     * 10-character one gives a 10-byte key that init rejects, so null comes back.
     */
    public static String encryptAESCipher(String msg, String keyString) {
        String stringAES = null;
        try {
            if (keyString.length() > 16) {
                keyString = keyString.substring(0, 16);
            }
            byte[] key = keyString.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] cipherText = cipher.doFinal(msg.getBytes());

            stringAES = new String(org.apache.commons.codec.binary.Hex.encodeHex(cipherText));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
        }
        return stringAES;
    }


    /**
     * Reverses encryptAESCipher by hex-decoding msg and then decrypting; keyString is used whole
     * here, so its UTF-8 bytes must already be a valid AES key length such as 16, and any failure
     * returns null.
     */
    public static String decryptAESCipher(String msg, String keyString) {
        String stringAES = null;
        try {
            // Odd-length or non-hex input throws DecoderException, which is printed and leaves the
            // result null.
            byte[] cipherText = Hex.decodeHex(msg.toCharArray());

            byte[] key = keyString.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decryptedText = cipher.doFinal(cipherText);

            stringAES = new String(decryptedText);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
        } catch (DecoderException e) {
            e.printStackTrace();
        }
        return stringAES;
    }


    /**
     * Hashes the default-charset bytes of text and returns the 32-byte digest as 64 lowercase hex
     * characters.
     */
    public static String SHA256(String text) {

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        md.update(text.getBytes());
        byte byteData[] = md.digest();

        return bytesToHex(byteData);
    }

    private static String bytesToHex(byte[] b) {
        StringBuffer buf = new StringBuffer();
        for (int j = 0; j < b.length; j++) {
            // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair: byte
            // 0x0A gives 0x10A, then "10a", then "0a".
            buf.append(Integer.toString((b[j] & 0xff) + 0x100, 16).substring(1));
        }
        return buf.toString();
    }
}
