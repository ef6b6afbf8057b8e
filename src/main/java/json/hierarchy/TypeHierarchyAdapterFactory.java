package json.hierarchy;

import com.google.gson.JsonSyntaxException;

import jsoncore.JsonContext;
import jsoncore.JsonTypeAdapter;
import jsoncore.JsonTypeAdapterFactory;
import jsonreflect.TypeDescriptor;
import jsonstream.JsonInput;
import jsonstream.JsonOutput;

import java.io.IOException;

/**
 * Gives one shared adapter to a base type and every subtype of it, so a whole class hierarchy is
 * read and written by the same code.
 */
public class TypeHierarchyAdapterFactory implements JsonTypeAdapterFactory {

    public final Class typeHierarchy;

    public final JsonTypeAdapter adapter;

    public TypeHierarchyAdapterFactory(Class t, JsonTypeAdapter adapter){
        this.typeHierarchy = t;
        this.adapter = adapter;
    }

    @Override
    public <T2> JsonTypeAdapter<T2> create(JsonContext gson, TypeDescriptor<T2> type) {
        final Class<? super T2> rawType = type.rawType;
        // Returning null declines the type, so other factories can handle it.
        if(!typeHierarchy.isAssignableFrom(rawType)){
            return null; // this class only serializes 'typeHierarchy' and it's subtypes
        }
        return new JsonTypeAdapter<T2>() {

            @Override
            public T2 read(JsonInput in) throws IOException{
                // The shared adapter may return any type in the hierarchy. A value that is not an
                // instance of the requested type is rejected. Null passes through unchanged.
                Object intermediate = adapter.read(in);
                if(intermediate != null && !rawType.isInstance(intermediate)){
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + intermediate.getClass().getName());
                }
                return (T2) intermediate;
            }

            @Override
            public void write(JsonOutput out, Object value) throws IOException{
                // Writes are not checked; every value goes straight to the shared adapter.
                adapter.write(out, value);
            }
        };
    }

    @Override
    public String toString(){
        return "Factory[typeHierarchy=" + typeHierarchy.getName() + ",adapter=" + adapter + "]";
    }
}
