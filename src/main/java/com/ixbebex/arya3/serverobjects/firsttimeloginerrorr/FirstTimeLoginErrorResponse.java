/*
 * Extends ResponseFailed without adding anything, under a first-time-login name.
 */
package com.ixbebex.arya3.serverobjects.firsttimeloginerrorr;

import com.ixbebex.arya3.serverobjects.failedscenario.ResponseFailed;

public class FirstTimeLoginErrorResponse extends ResponseFailed {
}
