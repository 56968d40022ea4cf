// Stand-in for the VPN SDK's Fireshield category rule; serializer serialises this class only.
package com.anchorfree.hydrasdk.fireshield;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class FireshieldCategoryRule {
    public static final TypeAdapterFactory serializer = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() == FireshieldCategoryRule.class ? gson.getDelegateAdapter(this, type) : null;
        }
    };
    public String category;
}
