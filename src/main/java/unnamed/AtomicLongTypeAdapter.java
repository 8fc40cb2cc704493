/*
 * Converts between JSON and either one AtomicLong or an AtomicLongArray, chosen by the selector
 * given at construction: 0 means a single value and any other value means an array. The wrapped
 * delegate does the numeric reading and writing, so it must read a Number and accept a Long. This
 * class only adds the atomic wrapper and, for arrays, the surrounding JSON array brackets.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongTypeAdapter extends TypeAdapter {
    public final int selector;
    /**
     * read casts each delegate result to Number, so any other type throws ClassCastException, and
     * a null result throws NullPointerException at longValue.
     */
    public final TypeAdapter delegate;

    public AtomicLongTypeAdapter(TypeAdapter delegate, int i) {
        super();
        this.selector = i;
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        int i = this.selector;
        TypeAdapter typeAdapter = this.delegate;
        switch (i) {
            case 0:
                return new AtomicLong(((Number) typeAdapter.read(jsonReader)).longValue());
            default:
                // Elements are buffered first because an AtomicLongArray has a fixed length and
                // the JSON array's size is known only after endArray: [4, 5, 6] fills the list
                // with three Longs and gives an array of length 3, while [] gives length 0.
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    arrayList.add(Long.valueOf(((Number) typeAdapter.read(jsonReader)).longValue()));
                }
                jsonReader.endArray();
                int length = arrayList.size();
                AtomicLongArray array = new AtomicLongArray(length);
                for (int i2 = 0; i2 < length; i2++) {
                    array.set(i2, ((Long) arrayList.get(i2)).longValue());
                }
                return array;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        int i = this.selector;
        TypeAdapter typeAdapter = this.delegate;
        switch (i) {
            case 0:
                typeAdapter.write(jsonWriter, Long.valueOf(((AtomicLong) obj).get()));
                return;
            default:
                AtomicLongArray atomicLongArray = (AtomicLongArray) obj;
                jsonWriter.beginArray();
                int i2 = atomicLongArray.length();
                for (int i3 = 0; i3 < i2; i3++) {
                    typeAdapter.write(jsonWriter, Long.valueOf(atomicLongArray.get(i3)));
                }
                jsonWriter.endArray();
                return;
        }
    }
}
