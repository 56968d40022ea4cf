// Stand-in for the VPN SDK's DNS rule; serializer serialises this class only.
package com.anchorfree.hydrasdk.dns;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DnsRule {
    public static final TypeAdapterFactory serializer = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() == DnsRule.class ? gson.getDelegateAdapter(this, type) : null;
        }
    };
    public List<String> domains;
}
