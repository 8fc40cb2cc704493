package unnamed;

/** Owner of a suspended call that ResumeContinuation re-enters when it is resumed. */
public interface ResumeOwner {
    Object resume(ResumeContinuation continuation);
}
