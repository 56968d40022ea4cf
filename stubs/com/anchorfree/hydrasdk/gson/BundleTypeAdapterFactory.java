// Stand-in for the VPN SDK's Gson adapter for Bundle: a JSON object of strings, booleans, numbers
// and nested bundles. Values of other types are left out.
package com.anchorfree.hydrasdk.gson;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BundleTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return Bundle.class.isAssignableFrom(type.getRawType()) ? (TypeAdapter<T>) new BundleAdapter().nullSafe() : null;
    }

    static class BundleAdapter extends TypeAdapter<Bundle> {
        @Override
        public void write(JsonWriter out, Bundle bundle) throws IOException {
            out.beginObject();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    out.name(key).value((String) value);
                } else if (value instanceof Boolean) {
                    out.name(key).value((Boolean) value);
                } else if (value instanceof Number) {
                    out.name(key).value((Number) value);
                } else if (value instanceof Bundle) {
                    out.name(key);
                    write(out, (Bundle) value);
                }
            }
            out.endObject();
        }

        @Override
        public Bundle read(JsonReader in) throws IOException {
            Bundle bundle = new Bundle();
            in.beginObject();
            while (in.hasNext()) {
                String key = in.nextName();
                JsonToken token = in.peek();
                if (token == JsonToken.STRING) {
                    bundle.putString(key, in.nextString());
                } else if (token == JsonToken.BOOLEAN) {
                    bundle.putBoolean(key, in.nextBoolean());
                } else if (token == JsonToken.NUMBER) {
                    String number = in.nextString();
                    if (number.contains(".") || number.contains("e") || number.contains("E")) {
                        bundle.putDouble(key, Double.parseDouble(number));
                    } else {
                        bundle.putLong(key, Long.parseLong(number));
                    }
                } else if (token == JsonToken.BEGIN_OBJECT) {
                    bundle.putBundle(key, read(in));
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return bundle;
        }
    }
}
