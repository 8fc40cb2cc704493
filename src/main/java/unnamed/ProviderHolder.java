package unnamed;

import androidx.work.Operation;

import java.util.UUID;

/**
 * One class serving several roles. The constructor's kind decides what context, name and state
 * hold. Here: an enqueued work, its id (name) and its operation (state); the ring source (name). (The other roles are still
 * outside the build.)
 */
public final class ProviderHolder {
    public final int kind;
    public Object context;
    public Object name;
    public Object state;

    public ProviderHolder(UUID id, Operation operation) {
        this.kind = 0;
        this.name = id;
        this.state = operation;
    }

    /**
     * The ring (the user's session id) source that ReportRepository sends with the reports list
     * request.
     */
    public ProviderHolder(ValueSource ringSource) {
        this.kind = 12;
        this.name = ringSource;
    }
}
