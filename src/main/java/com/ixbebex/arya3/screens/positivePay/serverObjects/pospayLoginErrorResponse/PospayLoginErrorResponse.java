/*
 * Extends ResponseFailed without adding anything, giving that type a separate name.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.pospayLoginErrorResponse;

import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;

public class PospayLoginErrorResponse extends ResponseFailed {
}
