// Wrapper of Gson's TypeToken: b is the type argument of the anonymous subclass.
package f.h.d.e0;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    public final Type b;

    protected a() {
        Type argument = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        b = TypeToken.get(argument).getType();
    }
}
