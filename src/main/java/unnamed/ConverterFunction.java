package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Turns a field value into request parameters (AppHelper.findConverter picks one by kind): 0 a
 * ConvertibleModel, one parameter per field; 1 a collection and 2 an array, the name repeated per
 * element; 3 a map, "name[key]" per entry; any other kind one parameter of String.valueOf(value).
 */
public class ConverterFunction {
    public final int kind;

    public ConverterFunction(int kind) {
        this.kind = kind;
    }

    public Param[] convert(AppHelper converters, String name, Object value) {
        ArrayList<Param> params = new ArrayList<>();
        switch (kind) {
            case 0: {
                Class<?> clazz = value.getClass();
                do {
                    for (Field field : clazz.getDeclaredFields()) {
                        if (Modifier.isTransient(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                            continue;
                        }
                        field.setAccessible(true);
                        try {
                            add(params, converters, ServiceAdapter.resolveFieldName(null, field), field.get(value));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                } while ((clazz = clazz.getSuperclass()) != null);
                break;
            }
            case 1:
                for (Object element : (Collection<?>) value) {
                    add(params, converters, name, element);
                }
                break;
            case 2:
                for (int i = 0; i < Array.getLength(value); i++) {
                    add(params, converters, name, Array.get(value, i));
                }
                break;
            case 3:
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    add(params, converters, name + "[" + entry.getKey() + "]", entry.getValue());
                }
                break;
            default:
                params.add(new Param(name, String.valueOf(value)));
                break;
        }
        return params.toArray(new Param[0]);
    }

    private static void add(ArrayList<Param> params, AppHelper converters, String name, Object value) {
        // Null elements are not sent, as null fields are not.
        if (value != null) {
            params.addAll(Arrays.asList(converters.findConverter(value.getClass()).convert(converters, name, value)));
        }
    }
}
