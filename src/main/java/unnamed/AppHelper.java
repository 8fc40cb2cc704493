package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.ui.old.avg.data.AvgPriceResult;

/**
 * One class serves many roles. Each constructor decides what owner and helper hold, and each
 * method casts them back, so a method only works on an instance built by the matching constructor.
 */
public class AppHelper {

    public final Object owner;
    public Object helper;

    /**
     * The caller's converters are copied first and the defaults appended after them, so
     * findConverter tries the caller's entries before any default.
     */
    public AppHelper(List list) {
        this.owner = new ArrayList<>(list);
        ((ArrayList) this.owner).add(DefaultConverters.MODEL);
        ((ArrayList) this.owner).add(DefaultConverters.COLLECTION);
        ((ArrayList) this.owner).add(DefaultConverters.ARRAY);
        ((ArrayList) this.owner).add(DefaultConverters.MAP);
        ((ArrayList) this.owner).add(DefaultConverters.ANY);
        // The lookup cache is sized to the number of converters.
        this.helper = new HashMap<>(((ArrayList) this.owner).size());
    }

    public AppHelper(PriceDao owner, Gson helper) {
        this.owner = owner;
        this.helper = helper;
    }

    /**
     * The converter found for a type is cached, so the list is scanned once per type. The first
     * converter in list order whose kind accepts the type wins.
     */
    public ConverterFunction findConverter(Class type) {
        HashMap map = (HashMap) this.helper;
        ConverterFunction ce = (ConverterFunction) map.get(type);
        if (ce != null) {
            return ce;
        }
        ArrayList<ConverterFunction> arrayList = (ArrayList) this.owner;
        Iterator<ConverterFunction> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ce = iterator.next();
            int resultIndex = ce.kind;
            boolean result;
            switch (resultIndex) {
                case 0:
                    result = ConvertibleModel.class.isAssignableFrom(type);
                    break;
                case 1:
                    result = Collection.class.isAssignableFrom(type);
                    break;
                case 2:
                    result = type.isArray();
                    break;
                case 3:
                    result = Map.class.isAssignableFrom(type);
                    break;
                // Kinds above 3 accept any type.
                default:
                    result = true;
                    break;
            }
            if (result) {
                map.put(type, ce);
                return ce;
            }
        }
        String message = "no converter found for type = ".concat(String.valueOf(type));
        // With no match, fail is called and the method returns null.
        ErrorHandler.fail(message);
        return null;
    }

    public AppHelper(Object owner, Object helper) {
        this.owner = owner;
        this.helper = helper;
    }

    /**
     * The push identity: the session's ring (from the session store, else the fallback store) and
     * this device's id. Without a ring there is none.
     */
    public AnonIdentity createCredentials() {
        CacheSession credentialManager = (CacheSession) this.owner;
        String sessionId = ((SessionStore) credentialManager.sessionStore).getToken();
        if (sessionId == null) {
            sessionId = ((SessionStore) credentialManager.fallbackStore).getToken();
        }

        if (sessionId == null) {
            return null;
        } else {
            AnonIdentity credentials = new AnonIdentity(
                    sessionId,
                    Objects.requireNonNull(((AppStartupToken) this.helper).getValue()));
            return credentials;
        }
    }

    public AvgPriceResult getAvgPrice(PlateData plate) {
        PriceDao cache = (PriceDao) this.owner;
        String userUpdatableField = plate.plateData();

        // Only a cached row is used here, and a body that fails to parse counts as no cached
        // price.
        AveragePrice cachedPrice = cache.getAveragePrice(userUpdatableField);
        if (cachedPrice != null) {
            try {
                Gson reportsConverter = (Gson) this.helper;
                String body = cachedPrice.data;
                return reportsConverter.fromJson(body, AvgPriceResult.class);
            } catch (Exception ignored) {
                return null;
            }
        }

        return null;
    }
}
