/*
 * Gson factory that applies one adapter to a base class and each of its subclasses. For types
 * outside the hierarchy, create returns null so that Gson tries other factories; otherwise it
 * wraps the adapter so that reads are checked against the requested raw type.
 */
package json.hierarchy;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TypeHierarchyAdapterFactory implements TypeAdapterFactory {

    public final Class typeHierarchy;

    public final TypeAdapter adapter;

    public TypeHierarchyAdapterFactory(Class t, TypeAdapter adapter){
        this.typeHierarchy = t;
        this.adapter = adapter;
    }

    @Override
    public <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type) {
        final Class<? super T2> rawType = type.getRawType();
        if(!typeHierarchy.isAssignableFrom(rawType)){
            return null; // this class only serializes 'typeHierarchy' and it's subtypes
        }
        return new TypeAdapter<T2>() {

            @Override
            public T2 read(JsonReader in) throws IOException{
                Object intermediate = adapter.read(in);
                // The delegate may return a supertype object when a narrower type was asked for,
                // e.g. a base instance where a subclass is expected; that mismatch becomes a
                // JsonSyntaxException, while null passes through unchanged.
                if(intermediate != null && !rawType.isInstance(intermediate)){
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + intermediate.getClass().getName());
                }
                return (T2) intermediate;
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException{
                adapter.write(out, value);
            }
        };
    }

    @Override
    public String toString(){
        return "Factory[typeHierarchy=" + typeHierarchy.getName() + ",adapter=" + adapter + "]";
    }
}
