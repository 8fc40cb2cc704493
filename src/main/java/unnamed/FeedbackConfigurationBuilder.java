package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects what a FeedbackConfiguration is built from. It starts with the device data, a required
 * and validated e-mail and at most imageMax attached images.
 */
public final class FeedbackConfigurationBuilder {
    public final FeedbackGeneralData generalData;
    public boolean isEmailRequired = true;
    public boolean shouldValidateEmail = true;
    public boolean emailEnabled = true;
    public boolean phoneEnabled = true;
    public final List<String> tags = new ArrayList<>();
    public final LinkedList<CarPlate> customFields = new LinkedList<>();
    public final List<CustomProperty> customProperties = new ArrayList<>();
    public String hint;
    public String subject;
    public int imageMax = 5;
    public int region;
    public int city;

    public FeedbackConfigurationBuilder(FeedbackGeneralData generalData) {
        this.generalData = generalData;
    }

    public void addParam(CustomProperty property) {
        this.customProperties.add(property);
    }
}
