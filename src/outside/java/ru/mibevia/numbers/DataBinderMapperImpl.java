package ru.mibevia.numbers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.databinding.ActivityMainBindingImpl;
import ru.mibevia.numbers.databinding.ItemSameCarNumberPhotoBindingImpl;
import ru.mibevia.numbers.databinding.SearchButtonsBindingImpl;
import ru.mibevia.numbers.databinding.ViewPhotoDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unknown layouts, and the > 0
   * check treats 0 as not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ITEMSAMECARNUMBERPHOTO = 2;

  private static final int LAYOUT_SEARCHBUTTONS = 3;

  private static final int LAYOUT_VIEWPHOTODETAIL = 4;

  public DataBinderMapperImpl() {
  }

  /**
   * Maps R.layout ids to the local ids above. Each new layout needs an entry here and a case in
   * the switch.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.item_same_car_number_photo, LAYOUT_ITEMSAMECARNUMBERPHOTO);
    layoutIds.put(R.layout.search_buttons, LAYOUT_SEARCHBUTTONS);
    layoutIds.put(R.layout.view_photo_detail, LAYOUT_VIEWPHOTODETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts not in the table get 0 and fall through to return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The root tag must equal this layout's tag string exactly. A tag from another layout
          // throws instead of building the wrong binding.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMECARNUMBERPHOTO: {
          if ("layout/item_same_car_number_photo_0".equals(tag)) {
            return new ItemSameCarNumberPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_same_car_number_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHBUTTONS: {
          if ("layout/search_buttons_0".equals(tag)) {
            return new SearchButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPHOTODETAIL: {
          if ("layout/view_photo_detail_0".equals(tag)) {
            return new ViewPhotoDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_photo_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null. Otherwise only the first view's tag is checked, and no
    // layout here yields a multi-root binding.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Both mappers are returned so that layouts from those modules also resolve.
    result.add(new com.norlavia.android.rvutils.DataBinderMapperImpl());
    return result;
  }
}
