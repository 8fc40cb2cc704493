package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws UnknownHostException {
        // When peek returns 9, the token is consumed with nextNull and read as null.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        return InetAddress.getByName(jsonReader.nextString());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        InetAddress inetAddress = (InetAddress) obj;
        // Writes the numeric address, so reading it back with getByName parses a literal and needs
        // no host lookup.
        jsonWriter.value(inetAddress == null ? null : inetAddress.getHostAddress());
    }
}
