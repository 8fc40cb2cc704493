package unnamed;

import java.util.ArrayList;

import ru.mibevia.numbers.data.core.RussianLicencePlate;

/**
 * Each method casts delegate to the type it needs. (The roles with methods are still in
 * src/outside/java/unnamed/CompositeDelegate.java.) Built empty, it holds the plate edit screen's
 * send button; built over a property, the viewer's selected photo, kept in the given property of
 * the screen's state (upload part); built over a plate formatter, the title of the detail screen's
 * related photos row.
 */
public final class CompositeDelegate implements PhotoSetTitle {
    public Object delegate;

    public CompositeDelegate(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null; any interface method will fail until it is set.
     */
    public CompositeDelegate() {
    }

    @Override
    public String getTitle(Photo2 photo) {
        PlateFormatter formatter = (PlateFormatter)this.delegate;
        ArrayList plates = photo.carplates;
        // No plates gives a generic title, one plate the singular form, and more a comma-joined
        // list.
        if (plates.size() == 0) {
            return "Связанные с этим номером фото";
        }
        int size = plates.size();
        int i = 0;
        if (size == 1) {
            return "Связанные с номером "
                    + formatter.format(((RussianLicencePlate) plates.get(0)).plateData()) + " фото";
        }
        StringBuilder builder = new StringBuilder("Связанные с номерами ");
        int count = plates.size();
        while (i < count) {
            Object plate = plates.get(i);
            i++;
            builder.append(formatter.format(((RussianLicencePlate) plate).plateData()));
            builder.append(", ");
        }
        // Drop the trailing ", ".
        builder.deleteCharAt(builder.length() - 1).deleteCharAt(builder.length() - 1);
        return builder.append(" фото").toString();
    }

}
