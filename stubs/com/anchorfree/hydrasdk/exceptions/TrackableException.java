// Stand-in for the VPN SDK's exception that carries tracking extras.
package com.anchorfree.hydrasdk.exceptions;

import java.util.Map;

public class TrackableException extends HydraException {
    public final Map<String, String> extras;

    public TrackableException(Map<String, String> extras, HydraException cause) {
        super(cause.getMessage(), cause);
        this.extras = extras;
    }
}
