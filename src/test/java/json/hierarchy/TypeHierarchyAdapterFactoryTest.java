/*
 * Tests TypeHierarchyAdapterFactory registered for Shape with one name-based adapter. BY_NAME
 * writes a shape as its name string and reads "circle" back as a Circle and any other name as a
 * Square. The tests expect the factory to use this adapter for Shape and its subclasses in both
 * directions, and to leave other types to Gson. When the adapter reads a subtype other than the
 * one requested, Gson is expected to throw JsonSyntaxException.
 */
package json.hierarchy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;

public class TypeHierarchyAdapterFactoryTest {
    static class Shape { String name; }
    static class Circle extends Shape { }
    static class Square extends Shape { }

    /** Writes a shape as its name and reads a name back as the shape it names. */
    static final TypeAdapter<Shape> BY_NAME = new TypeAdapter<Shape>() {
        @Override
        public void write(JsonWriter out, Shape value) throws IOException {
            out.value(value.name);
        }

        @Override
        public Shape read(JsonReader in) throws IOException {
            String name = in.nextString();
            // Any name other than "circle" reads back as a Square.
            Shape shape = name.equals("circle") ? new Circle() : new Square();
            shape.name = name;
            return shape;
        }
    };

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new TypeHierarchyAdapterFactory(Shape.class, BY_NAME))
            .create();

    @Test
    public void oneAdapterServesTheBaseTypeAndEverySubtype() {
        Circle circle = new Circle();
        circle.name = "circle";
        assertEquals("\"circle\"", gson.toJson(circle));
        // Asking for the base type returns the subclass that the adapter built.
        assertEquals(Circle.class, gson.fromJson("\"circle\"", Shape.class).getClass());
        assertEquals("circle", gson.fromJson("\"circle\"", Circle.class).name);
        // another type is declined and left to Gson's own adapters
        assertEquals("{\"x\":1}", gson.toJson(java.util.Collections.singletonMap("x", 1)));
    }

    @Test
    public void aValueOfAnotherSubtypeIsRejected() {
        // The adapter reads "square" as a Square, which does not fit the requested Circle.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"square\"", Circle.class));
    }
}
