/*
 * Describes a failed upload by its UploadFailType, which defaults to OTHER. Equality depends only
 * on that type, so two failures with the same type compare equal and hash alike.
 */
package unnamed;

public final class UploadFailure extends ResourceDrawables
{
    public final UploadFailType failType;
    
    public UploadFailure() {
        this(UploadFailType.OTHER);
    }
    
    public UploadFailure(final UploadFailType failType) {
        this.failType = failType;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof UploadFailure && this.failType == ((UploadFailure)o).failType);
    }
    
    @Override
    public int hashCode() {
        // Must stay consistent with equals, which compares failType alone.
        return this.failType.hashCode();
    }
    
    @Override
    public String toString() {
        return "UploadFail(uploadFailType=" + this.failType + ")";
    }
}
