/*
 * Message class with five fields: key name, value text, extra text, an enabled flag and a type
 * number. Presence is tracked in one bit mask. Its single default instance is created and
 * registered with ModelConfig when the class loads. dynamicMethod dispatches on an operation
 * number to return a flag, field info, a new instance, a DelegatingCurve or the default instance.
 */
package unnamed;

public final class SettingsProto extends ModelConfig {
    /**
     * Bits 1 keyName, 2 valueText, 4 extraText, 8 enabled; 16 is what hasTypeFlag tests.
     */
    private int presenceBits;

    private int typeNumber;
    private static final SettingsProto DEFAULT_INSTANCE;
    private boolean enabled;
    private String keyName = "";
    private String valueText = "";
    private String extraText = "";

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation) {
        // Operation numbers are shifted down by one, so operation 1 yields the byte 1, operation 6
        // the default instance, and 2 or anything past 6 yields null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ServiceInstance(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldInfo.fieldTypes, "", "", "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new DelegatingCurve(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs once on class load, so getDefaultInstance never returns null after the class is
        // initialized.
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        ModelConfig.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public final String getKeyName() {
        return this.keyName;
    }

    public final String getExtraText() {
        return this.extraText;
    }

    public final String getValueText() {
        return this.valueText;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasKeyName() {
        return (this.presenceBits & 1) != 0;
    }

    public final boolean hasExtraText() {
        return (this.presenceBits & 4) != 0;
    }

    public final boolean hasValueText() {
        return (this.presenceBits & 2) != 0;
    }

    public final boolean hasTypeFlag() {
        return (this.presenceBits & 16) != 0;
    }

    public final boolean hasEnabled() {
        return (this.presenceBits & 8) != 0;
    }

    /**
     * Maps the stored value 0–4 to 1–5, and the final line turns any other stored value into 1 as
     * well, e.g. 3 gives 4 and 7 gives 1; the result is always between 1 and 5.
     */
    public final int getKindNumber() {
        int typeNumber;
        switch (this.typeNumber) {
            case 0:
                typeNumber = 1;
                break;
            case 1:
                typeNumber = 2;
                break;
            case 2:
                typeNumber = 3;
                break;
            case 3:
                typeNumber = 4;
                break;
            case 4:
                typeNumber = 5;
                break;
            default:
                typeNumber = 0;
                break;
        }
        return typeNumber == 0 ? 1 : typeNumber;
    }


}
