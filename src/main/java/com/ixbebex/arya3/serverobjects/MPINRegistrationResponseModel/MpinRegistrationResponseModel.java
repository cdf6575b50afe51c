/*
 * Extends MfaFailed without adding members, giving that reply type a separate name.
 */
package com.ixbebex.arya3.serverobjects.MPINRegistrationResponseModel;

import com.ixbebex.arya3.serverobjects.mfafailed.MfaFailed;

public class MpinRegistrationResponseModel extends MfaFailed {
}
