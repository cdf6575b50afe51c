/*
 * Reuses mfafailed.ResponseData unchanged, under the password-setup package.
 */
package com.ixbebex.arya3.serverobjects.passwordSetupResponse;

public class ResponseData extends com.ixbebex.arya3.serverobjects.mfafailed.ResponseData {
}
