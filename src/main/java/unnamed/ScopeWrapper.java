/*
 * Adapts an UploadInfo into a ScopeSource by keeping it in a final field.
 */
package unnamed;

public final class ScopeWrapper implements ScopeSource {

    public final UploadInfo scope;

    public ScopeWrapper(UploadInfo scope) {
        super();
        this.scope = scope;
    }

}
