package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the photo was removed at the server. It leaves the shown photo lists of the plate store
 * and the screen answers its caller with the removed id (result 1341).
 */
public final class ActionListener implements Function0 {
    public final ComponentHolder4 store;
    public final FeedbackState photo;
    public final GalleryBridge gallery;
    public final Function1 session;
    public final int kind;

    public ActionListener(ComponentHolder4 store, FeedbackState photo, GalleryBridge gallery, Function1 session, int kind) {
        this.store = store;
        this.photo = photo;
        this.gallery = gallery;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        long id = this.photo.id;
        PlateListProvider[] lists = (PlateListProvider[]) this.store.lists;
        for (PlateListProvider list : lists) {
            Iterator iterator = list.getItems().iterator();
            while (iterator.hasNext()) {
                if (((Photo2) iterator.next()).id == id) {
                    iterator.remove();
                }
            }
        }
        this.session.invoke(id);
        return Unit.INSTANCE;
    }
}
