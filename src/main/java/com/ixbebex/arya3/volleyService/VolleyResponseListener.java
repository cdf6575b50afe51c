package com.ixbebex.arya3.volleyService;

public interface VolleyResponseListener {

    // the server's error body, or "Network not reachable" / "Request Timed Out" when there is none
    void onError(String message);

    // the raw response body
    void onResponse(Object response);
}
