/*
 * Routes an integer event to one of three behaviours chosen by id, and casts instance to whatever
 * that behaviour needs. Id 0 scrolls a list to the event position. Id 1 records a fixed analytics
 * screen event and ignores the position. Any other id passes the position on to a list of
 * listeners.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import ru.mibevia.numbers.search.group.share.ShareCarplateController;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiListener implements IntEventListener {
    public final int id;
    public final Object instance;

    public MultiListener(int id, Object instance){
        this.id = id;
        this.instance = instance;
    }


    @Override
    public void onEvent(int pos) {
        switch (id){
            case 0: {
                ShareCarplateController holder = (ShareCarplateController) instance;
                LinearLayoutManager layoutManager = holder.layoutManager;
                // Scrolls only when the position is outside the visible range
                if (pos < layoutManager.findFirstVisibleItemPosition() || pos > layoutManager.findLastVisibleItemPosition()) {
                    holder.layoutManager.smoothScrollToPosition(holder.recyclerView, null, pos);
                }
                break;
            }
            case 1:
                ((Analytics)instance).track(new ScreenEvent(
                        2131820798,
                        2131820802,
                        null,
                        new HashMap<>(),
                        null, null, null, null, null, null, AnimationSpeed.NORMAL));
                break;
            default: {
                // instance must be an ArrayList of IntEventListener; size is read once, so
                // listeners appended during dispatch are not called in this pass.
                ArrayList listeners = (ArrayList) instance;
                int size = listeners.size();
                int index = 0;
                while (index < size) {
                    Object listener = listeners.get(index);
                    index++;
                    ((IntEventListener) listener).onEvent(pos);
                }
            }

        }
    }
}
