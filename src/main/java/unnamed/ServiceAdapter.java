/*
 * Collects the parts of an HTTP request from annotated fields by reflection, and also maps stored
 * analytics events to network models and reads one preference. Each instance holds a type code and
 * an untyped target that the instance methods cast to what they need: addPart, and through it
 * buildRequest and addFields, needs an AppHelper, getRingSetting a SharedPreferences and
 * toNetworkModels a Gson, so the constructor used decides which methods work. buildRequest walks
 * the fields, routes each annotated value into the caller's collectors through addPart or
 * addFields, recurses into merged objects and returns the URL field's text.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norlavia.android.httpbox.annotation.AppendToForm;
import com.norlavia.android.httpbox.annotation.AppendToQuery;
import com.norlavia.android.httpbox.annotation.Body;
import com.norlavia.android.httpbox.annotation.CompressionSpecs;
import com.norlavia.android.httpbox.annotation.FormParam;
import com.norlavia.android.httpbox.annotation.Header;
import com.norlavia.android.httpbox.annotation.ImageSpecs;
import com.norlavia.android.httpbox.annotation.Merge;
import com.norlavia.android.httpbox.annotation.MultipartFile;
import com.norlavia.android.httpbox.annotation.Name;
import com.norlavia.android.httpbox.annotation.Path;
import com.norlavia.android.httpbox.annotation.Query;
import com.norlavia.android.httpbox.annotation.RotationSpecs;
import com.norlavia.android.httpbox.annotation.Url;
import com.norlavia.android.metrics.analytics.dranics.data.model.DranicsEventEntity;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsNetworkModel;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ServiceAdapter {

    public static final Object LOCK = new Object();

    public final int type;

    public Object target;

    public ServiceAdapter(int size, Object target) {
        this.type = size;
        this.target = target;
    }

    /**
     * Builds a BundleProperty, keeps it as the target and registers it with the listener before
     * returning. Option 13 uses the "cropped_images" key with a new empty list; every other option
     * uses the three-argument constructor for the other key.
     */
    public ServiceAdapter(PropertyListener propertyListener, int option) {
        this.type = option;

        switch (option) {
            case 13: {
                BundleProperty items = new BundleProperty("cropped_images", new ArrayList(), null, 4);
                this.target = items;

                propertyListener.register(items);
                break;
            }
            default: {
                BundleProperty bundleProperty = new BundleProperty("isExpandedNumberPhotoDetailWidget", null, 4);
                this.target = bundleProperty;

                propertyListener.register(bundleProperty);
                break;
            }
        }
    }

    public static String resolveFieldName(String baseName, Field field) {
        if (StringHelper.isEmpty(baseName)) {
            Name name = field.getAnnotation(Name.class);
            if (name != null) {
                return name.value();
            }

            FieldAlias alias = field.getAnnotation(FieldAlias.class);
            if (alias != null) {
                return alias.value();
            }

            return field.getName();
        }
        return baseName;
    }

    public String buildRequest(Object object,
                               boolean multipart,
                               ParamList query,
                               ParamList forms,
                               HashMap<String, List<String>> headers,
                               HashMap<String, String> paths,
                               ArrayList<AttachmentSpec> attachments,
                               RequestSpec message) {
        try {
            String url = null;

            Class<?> clazz = object.getClass();

            // Gathers the declared fields of the class and then of each superclass, so subclass
            // fields come first and inherited private fields are included; the loop ends after
            // Object, whose getSuperclass is null.
            ArrayList<Field> fields = new ArrayList<>();
            do {
                fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            } while ((clazz = clazz.getSuperclass()) != null);

            for (Field field : fields) {
                // Transient fields never reach the request, whatever annotations they carry.
                if (Modifier.isTransient(field.getModifiers())) {
                    continue;
                }

                field.setAccessible(true);

                // Each annotation on a field is handled in turn, so one value can feed several
                // targets, such as both a query param and a header.
                for (Annotation annotation : field.getDeclaredAnnotations()) {
                    if (annotation instanceof Query) {
                        // Query and form values go through addPart, where a null value adds
                        // nothing and a converter may expand one value into several params.
                        String name = resolveFieldName(((Query) annotation).value(), field);

                        addPart(query, name, field.get(object));
                    } else if (annotation instanceof FormParam) {
                        String name = resolveFieldName(((FormParam) annotation).value(), field);

                        addPart(forms, name, field.get(object));
                    } else if (annotation instanceof Header) {
                        String name = resolveFieldName(((Header) annotation).value(), field);

                        // The first field that defines a header name wins; a later field with the
                        // same name is only logged and its value dropped. Since the name is absent
                        // here, the list below is always created fresh.
                        if (!headers.containsKey(name)) {
                            Object fieldValue = field.get(object);

                            // A null value creates no entry, so a later field may still define
                            // this header name.
                            if (fieldValue != null) {
                                List<String> encodedValues = headers.get(name);

                                if (encodedValues == null) {
                                    headers.put(name, encodedValues = new ArrayList<>());
                                }

                                // Collections and arrays add one header value per element in
                                // iteration order; for example, a List of "a" and "b" gives two
                                // values under the same name.
                                if (fieldValue instanceof Collection<?>) {
                                    for (Object value : (Collection<?>) fieldValue) {
                                        encodedValues.add(value.toString());
                                    }
                                } else if (fieldValue.getClass().isArray()) {
                                    for (int ii = 0; ii < Array.getLength(fieldValue); ++ii) {
                                        encodedValues.add(Array.get(fieldValue, ii).toString());
                                    }
                                } else {
                                    encodedValues.add(fieldValue.toString());
                                }
                            }
                        } else {
                            io.sentry.android.core.SentryLogcatAdapter.w("HttpBox", "WARNING: attempt to duplicate header with name \"" + name + "\". This header already defined in request");
                        }
                    } else if (annotation instanceof Path) {
                        String name = resolveFieldName(((Path) annotation).value(), field);

                        Object fieldValue = field.get(object);
                        // A later field with the same path name replaces an earlier one, because
                        // this is a plain map put.
                        paths.put(name, fieldValue == null ? null : fieldValue.toString());
                    } else if (annotation instanceof Merge) {
                        Object fieldValue = field.get(object);

                        // Recurses into the nested object with the same collectors, so its parts
                        // merge into this request; the value the nested call returns is discarded
                        // here.
                        buildRequest(fieldValue, multipart, query, forms, headers, paths, attachments, message);
                    } else if (annotation instanceof AppendToQuery) {
                        Object fieldValue = field.get(object);

                        if (fieldValue != null) {
                            if (fieldValue instanceof ParamList) {
                                // A ParamList is appended as is, without conversion; any other
                                // object contributes each non-transient field, by its resolved
                                // name, through addFields.
                                query.items.addAll(Arrays.asList(((ParamList) fieldValue).toArray()));
                            } else {
                                addFields(query, fieldValue);
                            }
                        }
                    } else if (annotation instanceof AppendToForm) {
                        Object fieldValue = field.get(object);

                        if (fieldValue != null) {
                            if (fieldValue instanceof ParamList) {
                                forms.items.addAll(Arrays.asList(((ParamList) fieldValue).toArray()));
                            } else {
                                addFields(forms, fieldValue);
                            }
                        }
                    } else if (annotation instanceof Body) {
                        if (multipart) {
                            Connectivity.reportError("You cannot use annotation @Multipart with @Body, because MultipartBody generates in http-client. Please use @FormParam instead of @Body or remove @Multipart annotation");

                            return null;
                        }

                        Object fieldValue = field.get(object);

                        // String.valueOf turns a null field into the text "null", and a later
                        // @Body field overwrites an earlier one.
                        message.body = String.valueOf(fieldValue);
                    } else if (annotation instanceof MultipartFile) {
                        if (!multipart) {
                            Connectivity.reportError("Method class hasn't @Multipart annotation.");

                            return null;
                        }

                        MultipartFile mp = (MultipartFile) annotation;

                        Object file = field.get(object);
                        ImageSpecs specs = field.getAnnotation(ImageSpecs.class);
                        // A URI attachment must carry @ImageSpecs; File and ByteBuffer values pass
                        // this check without it.
                        if (file instanceof URI && specs == null) {
                            Connectivity.reportError("You should specify width and height through @ImageSpecs annotation.");

                            return null;
                        }

                        String name = resolveFieldName(mp.name(), field);

                        attachments.add(new AttachmentSpec(
                                name,
                                mp.fileName(),
                                file,
                                mp.type(),
                                specs,
                                field.getAnnotation(CompressionSpecs.class),
                                field.getAnnotation(RotationSpecs.class)
                        ));
                    } else if (annotation instanceof Url) {
                        // The last @Url field encountered wins.
                        url = String.valueOf(field.get(object));
                    } else if (annotation instanceof ImageSpecs || annotation instanceof RotationSpecs) {
                        if (!multipart) {
                            Connectivity.reportError("Method class hasn't @Multipart annotation.");

                            return null;
                        }

                        if (!field.isAnnotationPresent(MultipartFile.class)) {
                            Connectivity.reportError("Field " + field.getName() + " hasn't @MultipartFile annotation.");

                            return null;
                        }
                    } else if (annotation instanceof CompressionSpecs) {
                        if (!multipart) {
                            Connectivity.reportError("Method class hasn't @Multipart annotation.");

                            return null;
                        }

                        if (!field.isAnnotationPresent(MultipartFile.class)) {
                            Connectivity.reportError("Field " + field.getName() + " hasn't @MultipartFile annotation.");

                            return null;
                        }

                        // Repeats the image-spec check for compressed files, here also covering
                        // File and ByteBuffer, so a compressed File needs @ImageSpecs even though
                        // @MultipartFile alone accepts it.
                        Object file = field.get(object);
                        ImageSpecs specs = field.getAnnotation(ImageSpecs.class);
                        if ((file instanceof URI || file instanceof File || file instanceof ByteBuffer) && specs == null) {
                            Connectivity.reportError("You should specify width and height through @ImageSpecs annotation.");

                            return null;
                        }
                    }
                }
            }

            return url;
        } catch (IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Adds every non-transient field of the object and its superclasses, with names from
     * resolveFieldName given no explicit name, through addPart, so null fields are skipped. Other
     * field annotations are ignored here, unlike in buildRequest.
     */
    public void addFields(ParamList parts, Object object) throws IllegalAccessException {
        Class<?> clazz = object.getClass();

        ArrayList<Field> fields = new ArrayList<>();
        do {
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
        } while ((clazz = clazz.getSuperclass()) != null);

        for (Field field : fields) {
            if (Modifier.isTransient(field.getModifiers())) {
                continue;
            }

            field.setAccessible(true);

            String name = resolveFieldName(null, field);
            addPart(parts, name, field.get(object));
        }
    }

    /**
     * Uses the converter that the AppHelper target finds for the value's runtime class and appends
     * all the params it returns, in order. The cast runs before the null check, so a target of the
     * wrong type fails even for a null value.
     */
    public void addPart(ParamList parts, String name, Object rawValue) {
        AppHelper serializer = ((AppHelper) this.target);

        if (rawValue == null) {
            return;
        }

        Param[] partsConverted = serializer.findConverter(rawValue.getClass()).convert(serializer, name, rawValue);

        parts.items.addAll(Arrays.asList(partsConverted));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Reads the "ring" key from the SharedPreferences target, or null when it is unset.
     */
    public String getRingSetting() {
        return ((SharedPreferences) this.target).getString("ring", null);
    }

    /**
     * Maps the events one to one, in order, into an array of the same length; an empty list gives
     * an empty array.
     */
    public DranicsNetworkModel[] toNetworkModels(ArrayList<DranicsEventEntity> eventBeanList) {
        ArrayList<DranicsEventEntity> eventBeans = eventBeanList;

        int size = eventBeans.size();
        DranicsNetworkModel[] dranicsNetworkModels = new DranicsNetworkModel[size];

        for (int i = 0; i < size; i++) {
            DranicsEventEntity eventBean = eventBeans.get(i);

            // Integer division by 1000, so 2500 becomes 2; a missing offset gives 0.
            long position = eventBean.timeOffset != null
                    ? eventBean.timeOffset.longValue() / 1000L
                    : 0L;

            // The shared formatter's time zone is set to the default zone before each use, so
            // event times are formatted in local time.
            DateFormat dateFormat = IsoDateFormats.DATE_FORMAT;
            dateFormat.setTimeZone(new GregorianCalendar().getTimeZone());

            NetworkModelBuilder dranicsEvent = new NetworkModelBuilder(
                    dateFormat.format(new Date(eventBean.timeOfEvent)),
                    position,
                    eventBean.category,
                    eventBean.action,
                    eventBean.appVersionName
            );
            dranicsEvent.label = eventBean.label;

            Gson mapper = (Gson) this.target;

            Map map;
            try {
                // Parses the extra JSON with the Gson target into the map type from PlateStateMap.
                // Any exception, including the one requireNonNull raises for a null result, falls
                // back to an empty map, so a bad extra never drops the event.
                Object parsed = mapper.fromJson(eventBean.extra, new PlateStateMap().getType());

                Objects.requireNonNull(parsed);

                map = (Map) parsed;
            } catch (Throwable ignored1) {
                map = Collections.emptyMap();
            }

            dranicsEvent.extra = map;
            dranicsEvent.section = eventBean.section;
            dranicsEvent.log = eventBean.log;

            dranicsNetworkModels[i] = new DranicsNetworkModel(dranicsEvent, 0);
        }

        return dranicsNetworkModels;
    }
}
