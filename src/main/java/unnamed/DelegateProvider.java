package unnamed;

/**
 * Gives the request client it was built over; kind selects the role.
 */
public final class DelegateProvider implements Provider2 {
    public final AppController apiClient;
    public final int kind;

    public DelegateProvider(AppController apiClient, int kind) {
        this.apiClient = apiClient;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return apiClient;
    }
}
