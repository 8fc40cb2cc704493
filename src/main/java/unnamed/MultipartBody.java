package unnamed;

import java.util.ArrayList;

/**
 * Body of a multipart request: its file parts, then its plain parameters (Dispatcher sends each as
 * a part).
 */
public final class MultipartBody {
    public final ArrayList<AttachmentSpec> parts;
    public final ParamList params;

    public MultipartBody(ArrayList<AttachmentSpec> parts, ParamList params) {
        this.parts = parts;
        this.params = params;
    }
}
