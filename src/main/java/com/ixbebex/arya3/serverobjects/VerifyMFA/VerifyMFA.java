/*
 * Extends MfaFailed unchanged, under its own name for the MFA verification reply.
 */
package com.ixbebex.arya3.serverobjects.VerifyMFA;

import com.ixbebex.arya3.serverobjects.mfafailed.MfaFailed;

public class VerifyMFA extends MfaFailed {
}
