// Wrapper of Gson (com.google.code.gson:gson) under the name the plug-in calls.
package f.h.d;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class k {
    public final Gson gson;

    public k() {
        this(new Gson());
    }

    public k(Gson gson) {
        this.gson = gson;
    }

    public String a(Object value) {
        return gson.toJson(value);
    }

    public <T> T a(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
