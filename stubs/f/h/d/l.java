// Wrapper of Gson's GsonBuilder: the factories in e are registered when a() builds.
package f.h.d;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.util.ArrayList;
import java.util.List;

public class l {
    public final List<TypeAdapterFactory> e = new ArrayList<>();

    public k a() {
        GsonBuilder builder = new GsonBuilder();
        for (TypeAdapterFactory factory : e) {
            builder.registerTypeAdapterFactory(factory);
        }
        return new k(builder.create());
    }
}
