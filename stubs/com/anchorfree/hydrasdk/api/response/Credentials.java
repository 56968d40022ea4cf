// Stand-in for the VPN SDK's credentials response data.
package com.anchorfree.hydrasdk.api.response;

public class Credentials {
}
