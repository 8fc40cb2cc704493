package list

import adapter.WidgetFactory
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose items are built in update blocks: each item names its widget factory and
 * how its widget is bound. The items stay between updates until a block clears them.
 */
class ListWidget(private val recyclerView: RecyclerView) {

    class Item<W>(val factory: WidgetFactory<W>, val bind: (W) -> Unit)

    class Builder {
        internal val items = ArrayList<Item<*>>()

        fun clear() {
            items.clear()
        }

        fun <W> on(factory: WidgetFactory<W>) = Step(factory)

        inner class Step<W>(private val factory: WidgetFactory<W>) {
            fun perform(bind: (W) -> Unit) {
                items.add(Item(factory, bind))
            }
        }
    }

    private class Holder(view: View, val widget: Any?) : RecyclerView.ViewHolder(view)

    private val builder = Builder()
    private val factories = ArrayList<WidgetFactory<*>>()

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = builder.items.size

        override fun getItemViewType(position: Int): Int {
            val factory = builder.items[position].factory
            if (factory !in factories) factories.add(factory)
            return factories.indexOf(factory)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            @Suppress("UNCHECKED_CAST")
            val factory = factories[viewType] as WidgetFactory<Any?>
            val widget = factory.create(parent)
            return Holder(factory.viewOf(widget), widget)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            @Suppress("UNCHECKED_CAST")
            (builder.items[position] as Item<Any?>).bind(holder.widget)
        }
    }

    init {
        recyclerView.adapter = adapter
    }

    /** Runs the block on the list's items (the builder and the items before it) and redraws the list. */
    fun update(block: (Builder, List<Item<*>>) -> Unit) {
        block(builder, ArrayList(builder.items))
        adapter.notifyDataSetChanged()
    }

    fun factoryAt(position: Int): WidgetFactory<*> = builder.items[position].factory
}
