// Stand-in for the VPN SDK's exception for a transport that can't be made.
package com.anchorfree.hydrasdk.exceptions;

public class InvalidTransportException extends HydraException {
    public InvalidTransportException() {
        super("Invalid transport");
    }
}
