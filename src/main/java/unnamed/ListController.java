package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.databinding.ItemGridPhotoBinding;

/**
 * Drives the results list: the photos as a grid of three columns, each with its plate, and the
 * end of the list reported once the last row comes into view.
 */
public final class ListController {
    public final RecyclerBinding binding;
    public final ViewTypeResolver viewTypes;
    public final ItemComparator itemComparator;
    public final ListState state;
    public final ItemComparator contentComparator;
    public final ArrayList<ApiPhoto> items = new ArrayList<>();
    public Runnable onEndReached;
    public Consumer<ApiPhoto> onPhotoClick;

    public ListController(RecyclerBinding binding, ViewTypeResolver viewTypes, ItemComparator itemComparator,
            ListState state, ItemComparator contentComparator) {
        this.binding = binding;
        this.viewTypes = viewTypes;
        this.itemComparator = itemComparator;
        this.state = state;
        this.contentComparator = contentComparator;
        RecyclerView list = binding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(list.getContext(), 3);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new PhotoAdapter());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int count = layoutManager.getItemCount();
                if (count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1 && onEndReached != null) {
                    onEndReached.run();
                }
            }
        });
    }

    public void submit(List<ApiPhoto> photos) {
        items.clear();
        items.addAll(photos);
        state.model = new ArrayList<>(photos);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    static final class PhotoHolder extends RecyclerView.ViewHolder {
        final ItemGridPhotoBinding binding;

        PhotoHolder(ItemGridPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    final class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {
        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhotoHolder(ItemGridPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            ApiPhoto photo = items.get(position);
            holder.itemView.setOnClickListener(view -> {
                if (onPhotoClick != null) {
                    onPhotoClick.accept(photo);
                }
            });
            holder.binding.photoView.setImageURI(photo.thumbnailUrl);
            if (!photo.carplates.isEmpty() && photo.carplates.get(0) instanceof RussianLicencePlate) {
                PlateData plate = ((RussianLicencePlate) photo.carplates.get(0)).plateData();
                holder.binding.numberView.setNumberPlateData(new PlateKey(plate.firstLetters(), plate.number(),
                        plate.secondLetters(), plate.region()));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
