/*
 * Wraps a ModelMessage held in the base class's builder field, and the getters read it directly.
 * Each setter first checks dirty and, when it is set, calls ensureMutable and clears the flag, so
 * the preparation runs once before a run of writes rather than on every call. The write then goes
 * to the matching static ModelMessage method.
 */
package unnamed;

public final class MessageBuilder3 extends BaseModel {

    public final long getCreatedAt() {
        return ((ModelMessage) this.builder).getCreatedAt();
    }

    public final long getUpdatedAt() {
        return ((ModelMessage) this.builder).getUpdatedAt();
    }

    public final void setItem(RecordBuilder value) {
        if (this.dirty) {
            this.ensureMutable();
            this.dirty = false;
        }

        // value is built into a RecordMessage first, and that result is what ModelMessage.addItem
        // receives.
        ModelMessage.addItem((ModelMessage) this.builder, (RecordMessage) value.build());
    }

    public final void setKind(int value) {
        if (this.dirty) {
            this.ensureMutable();
            this.dirty = false;
        }

        ModelMessage.setKind((ModelMessage) this.builder, value);
    }

    public final void setName(String value) {
        if (this.dirty) {
            this.ensureMutable();
            this.dirty = false;
        }

        ModelMessage.setName(value, (ModelMessage) this.builder);
    }

    public final void setItemAt(int index, RecordMessage value) {
        if (this.dirty) {
            this.ensureMutable();
            this.dirty = false;
        }

        ModelMessage.setItemAt((ModelMessage) this.builder, index, value);
    }

    public final RecordMessage getItemAt(int index) {
        return ((ModelMessage) this.builder).getItemAt(index);
    }

    public final String getLabel() {
        return ((ModelMessage) this.builder).getLabel();
    }

    public MessageBuilder3(ModelConfig builder) {
        super(builder);
    }
}
