/*
 * Gson factory whose adapter reads each value into a JSON tree first. If that tree is an object
 * whose "Data" member is also an object, only the inner object goes to the normal adapter. Writing
 * goes straight to the normal adapter.
 */
package com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Unwraps a "Data" object so the delegate adapter parses its contents directly.
public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {

        // getDelegateAdapter skips this factory, so the adapter it returns cannot loop back into
        // this one.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        // nullSafe handles a JSON null or a null value as null before read or write run, so the
        // tree code never sees a JSON null.
        return new TypeAdapter<T>() {

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader reader) throws IOException {

                // Reading the whole value as a tree lets the code look at "Data" before it picks
                // what the delegate parses.
                JsonElement tree = elementAdapter.read(reader);
                if (tree.isJsonObject()) {
                    JsonObject asJsonObject = tree.getAsJsonObject();
                    // Only an object under "Data" is unwrapped: {"Data":{"a":1}} parses as
                    // {"a":1}, while {"Data":[1]} or {"Data":null} parses whole.
                    if (asJsonObject.has("Data") && asJsonObject.get("Data").isJsonObject()) {
                        tree = asJsonObject.get("Data");
                    }
                }
                return delegate.fromJsonTree(tree);
            }
        }.nullSafe();

    }
}
