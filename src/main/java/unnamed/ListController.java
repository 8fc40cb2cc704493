package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.databinding.ItemGridPhotoBinding;
import ru.mibevia.numbers.databinding.ItemGridSearchErrorBinding;
import ru.mibevia.numbers.search.ui.old.ui.rv.banner.FullReportEntryView;

/**
 * Drives the results list: a car info header with the full-report banner across the grid, then the plate's groups (each
 * its first photo beside its details) and photos as a grid of three columns, each with its plate; the end of the list is
 * reported once the last row comes into view. A tap on the car info row reports it as wrong; a failed load ends the list
 * with a retry row, a plate with no photos shows the empty result.
 */
public final class ListController {
    public final RecyclerBinding binding;
    public final ViewTypeResolver viewTypes;
    public final ItemComparator itemComparator;
    public final ListState state;
    public final ItemComparator contentComparator;
    public final ArrayList<ApiPhoto> items = new ArrayList<>();
    // The car info header's text (null: no header) and the plate's groups, shown before the photos.
    public String header;
    public final ArrayList<PhotoGroup> groups = new ArrayList<>();
    public Runnable onEndReached;
    // A tap on the car info row reports its car info as wrong.
    public Runnable onHeaderClick;
    // A failed load shows a retry row at the end of the list; its button runs onRetry.
    public boolean failed;
    public Runnable onRetry;
    // A complete plate whose search found no photos shows the empty result row.
    public boolean empty;
    public Consumer<ApiPhoto> onPhotoClick;
    // A complete plate's full-report banner under the car info (null: no banner); a tap opens it.
    public PlateData reportPlate;
    public Consumer<PlateData> onReportClick;

    public ListController(RecyclerBinding binding, ViewTypeResolver viewTypes, ItemComparator itemComparator,
            ListState state, ItemComparator contentComparator) {
        this.binding = binding;
        this.viewTypes = viewTypes;
        this.itemComparator = itemComparator;
        this.state = state;
        this.contentComparator = contentComparator;
        RecyclerView list = binding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(list.getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return list.getAdapter().getItemViewType(position) == 1 ? 1 : 3;
            }
        });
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

    public void showHeader(String header, List<PhotoGroup> groups) {
        this.header = header;
        this.groups.clear();
        this.groups.addAll(groups);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void showEmpty(boolean empty) {
        this.empty = empty;
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void showError(boolean failed) {
        this.failed = failed;
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    int errorPosition() {
        return (hasTop() ? 1 : 0) + groups.size() + items.size();
    }

    // The top row holds the car info and the full-report banner.
    boolean hasTop() {
        return header != null || reportPlate != null;
    }

    static final class ErrorHolder extends RecyclerView.ViewHolder {
        ErrorHolder(ItemGridSearchErrorBinding binding) {
            super(binding.getRoot());
        }
    }

    static final class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final FullReportEntryView banner;

        HeaderHolder(LinearLayout view) {
            super(view);
            text = new TextView(view.getContext());
            banner = new FullReportEntryView(view.getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            view.addView(text);
            view.addView(banner);
        }
    }

    static final class PhotoHolder extends RecyclerView.ViewHolder {
        final ItemGridPhotoBinding binding;

        PhotoHolder(ItemGridPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // 0 the top row, 3 a group, 1 a photo, then 2 the retry or 4 the empty row.
        @Override
        public int getItemViewType(int position) {
            if (position == errorPosition()) {
                return failed ? 2 : 4;
            }
            if (hasTop() && position == 0) {
                return 0;
            }
            return position - (hasTop() ? 1 : 0) < groups.size() ? 3 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new HeaderHolder(new LinearLayout(parent.getContext()));
            }
            if (viewType == 2) {
                ItemGridSearchErrorBinding error = ItemGridSearchErrorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                error.retrySearchButton.setOnClickListener(view -> {
                    if (onRetry != null) {
                        onRetry.run();
                    }
                });
                return new ErrorHolder(error);
            }
            if (viewType == 3) {
                return new DetailViewHolder(parent);
            }
            if (viewType == 4) {
                return new EmptyViewHolder(parent);
            }
            return new PhotoHolder(ItemGridPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof ErrorHolder) {
                return;
            }
            if (viewHolder instanceof EmptyViewHolder) {
                new ViewHolderBinder(5).bind(viewHolder, position, null);
                return;
            }
            if (viewHolder instanceof HeaderHolder) {
                HeaderHolder top = (HeaderHolder) viewHolder;
                top.text.setText(header);
                top.text.setVisibility(header != null ? View.VISIBLE : View.GONE);
                viewHolder.itemView.setOnClickListener(view -> {
                    if (onHeaderClick != null && header != null) {
                        onHeaderClick.run();
                    }
                });
                PlateData plate = reportPlate;
                top.banner.setVisibility(plate != null ? View.VISIBLE : View.GONE);
                top.banner.setOnClickListener(view -> {
                    if (onReportClick != null && plate != null) {
                        onReportClick.accept(plate);
                    }
                });
                return;
            }
            int index = hasTop() ? position - 1 : position;
            // A group shows its first photo.
            ApiPhoto photo = index < groups.size() ? (ApiPhoto) groups.get(index).photos.get(0) : items.get(index - groups.size());
            if (viewHolder instanceof DetailViewHolder) {
                new ViewHolderBinder(4).bind(viewHolder, position, new SearchSnapshot(groups.get(index)));
            }
            ItemGridPhotoBinding binding = viewHolder instanceof DetailViewHolder ? ((DetailViewHolder) viewHolder).photo
                    : ((PhotoHolder) viewHolder).binding;
            viewHolder.itemView.setOnClickListener(view -> {
                if (onPhotoClick != null) {
                    onPhotoClick.accept(photo);
                }
            });
            binding.photoView.setImageURI(photo.thumbnailUrl);
            if (!photo.carplates.isEmpty() && photo.carplates.get(0) instanceof RussianLicencePlate) {
                PlateData plate = ((RussianLicencePlate) photo.carplates.get(0)).plateData();
                binding.numberView.setNumberPlateData(new PlateKey(plate.firstLetters(), plate.number(),
                        plate.secondLetters(), plate.region()));
                binding.numberView.setVisibility(View.VISIBLE);
            } else {
                binding.numberView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return errorPosition() + (failed || empty ? 1 : 0);
        }
    }
}
