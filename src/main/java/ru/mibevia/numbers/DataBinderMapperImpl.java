/*
 * Tells the data-binding framework which binding class to build for each of this app's layouts.
 * layoutIds turns a layout resource id into a local number from 1 to 18. getDataBinder switches on
 * that number and checks the root view's tag before constructing the matching BindingImpl.
 * InnerLayoutIdLookup maps the same tag strings back to layout ids. collectDependencies lets the
 * framework also search the base adapters and rvutils mappers.
 */
package ru.mibevia.numbers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.mibevia.numbers.databinding.FragmentSearchBindingImpl;
import ru.mibevia.numbers.databinding.ActivityMainBindingImpl;
import ru.mibevia.numbers.databinding.ItemSameCarNumberPhotoBindingImpl;
import ru.mibevia.numbers.databinding.SearchButtonsBindingImpl;
import ru.mibevia.numbers.databinding.ViewPhotoDetailBindingImpl;
import ru.mibevia.numbers.databinding.ActivityEditPhotoBindingImpl;
import ru.mibevia.numbers.databinding.ActivityMultiUploadBindingImpl;
import ru.mibevia.numbers.databinding.DetailFooterBindingImpl;
import ru.mibevia.numbers.databinding.EmptySearchBindingImpl;
import ru.mibevia.numbers.databinding.ExtraNumbersBindingImpl;
import ru.mibevia.numbers.databinding.FragmentProfileBindingImpl;
import ru.mibevia.numbers.databinding.ItemGridPhotoBindingImpl;
import ru.mibevia.numbers.databinding.ItemGridSearchErrorBindingImpl;
import ru.mibevia.numbers.databinding.ItemGridSearchErrorBindingLandImpl;
import ru.mibevia.numbers.databinding.SearchByPhotoBindingImpl;
import ru.mibevia.numbers.databinding.ActivitySingleUploadBindingImpl;
import ru.mibevia.numbers.databinding.ActivityScannerBindingImpl;
import ru.mibevia.numbers.databinding.ActivityDetailBindingImpl;
import ru.mibevia.numbers.databinding.ActivityAddPhotoBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local numbers only need to be distinct and positive, because 0 is what SparseIntArray
   * returns for a missing key and means "not ours". They are not assigned in declaration order
   * (ACTIVITYADDPHOTO is 5, ACTIVITYSINGLEUPLOAD is 10), but together they cover 1 to 18 once
   * each.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ITEMSAMECARNUMBERPHOTO = 2;

  private static final int LAYOUT_SEARCHBUTTONS = 3;

  private static final int LAYOUT_VIEWPHOTODETAIL = 4;

  private static final int LAYOUT_ACTIVITYEDITPHOTO = 7;

  private static final int LAYOUT_ACTIVITYMULTIUPLOAD = 8;

  private static final int LAYOUT_DETAILFOOTER = 11;

  private static final int LAYOUT_EMPTYSEARCH = 12;

  private static final int LAYOUT_EXTRANUMBERS = 13;

  private static final int LAYOUT_FRAGMENTPROFILE = 14;

  private static final int LAYOUT_FRAGMENTSEARCH = 15;

  private static final int LAYOUT_ITEMGRIDPHOTO = 16;

  private static final int LAYOUT_ITEMGRIDSEARCHERROR = 17;

  private static final int LAYOUT_SEARCHBYPHOTO = 18;

  private static final int LAYOUT_ACTIVITYSINGLEUPLOAD = 10;

  private static final int LAYOUT_ACTIVITYSCANNER = 9;

  private static final int LAYOUT_ACTIVITYDETAIL = 6;

  private static final int LAYOUT_ACTIVITYADDPHOTO = 5;

  public DataBinderMapperImpl() {
  }

  /**
   * Capacity 18 matches the 18 put calls below. Each layout appears once, even
   * item_grid_search_error, which has two variants.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Example: getDataBinder with R.layout.activity_main reads 1 here and lands in the
    // LAYOUT_ACTIVITYMAIN case.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.item_same_car_number_photo, LAYOUT_ITEMSAMECARNUMBERPHOTO);
    layoutIds.put(R.layout.search_buttons, LAYOUT_SEARCHBUTTONS);
    layoutIds.put(R.layout.view_photo_detail, LAYOUT_VIEWPHOTODETAIL);
    layoutIds.put(R.layout.activity_edit_photo, LAYOUT_ACTIVITYEDITPHOTO);
    layoutIds.put(R.layout.activity_multi_upload, LAYOUT_ACTIVITYMULTIUPLOAD);
    layoutIds.put(R.layout.detail_footer, LAYOUT_DETAILFOOTER);
    layoutIds.put(R.layout.empty_search, LAYOUT_EMPTYSEARCH);
    layoutIds.put(R.layout.extra_numbers, LAYOUT_EXTRANUMBERS);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(R.layout.item_grid_photo, LAYOUT_ITEMGRIDPHOTO);
    layoutIds.put(R.layout.item_grid_search_error, LAYOUT_ITEMGRIDSEARCHERROR);
    layoutIds.put(R.layout.search_by_photo, LAYOUT_SEARCHBYPHOTO);
    layoutIds.put(R.layout.activity_single_upload, LAYOUT_ACTIVITYSINGLEUPLOAD);
    layoutIds.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    layoutIds.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    layoutIds.put(R.layout.activity_add_photo, LAYOUT_ACTIVITYADDPHOTO);
  }

  /**
   * Called with the root view of an inflated or bound layout. The concrete class returned depends
   * on both the layout id and the root's tag, so one layout id can yield different classes for
   * different resource qualifiers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id missing from the table reads 0, skips the whole block and returns null, meaning
    // this mapper does not handle it.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root carries a marker tag such as "layout/activity_main_0". A view without one cannot
      // be matched to a variant, so the call fails at once.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one expected for its layout and either constructs that
      // binding or throws IllegalArgumentException naming the received tag. This way a view
      // inflated from another layout never gets a binding of the wrong type. Trace:
      // R.layout.activity_edit_photo gives 7, which is LAYOUT_ACTIVITYEDITPHOTO. A tag of
      // "layout/activity_edit_photo_0" then yields ActivityEditPhotoBindingImpl, while
      // "layout/detail_footer_0" throws.
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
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
        case  LAYOUT_ACTIVITYEDITPHOTO: {
          if ("layout/activity_edit_photo_0".equals(tag)) {
            return new ActivityEditPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIUPLOAD: {
          if ("layout/activity_multi_upload_0".equals(tag)) {
            return new ActivityMultiUploadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFOOTER: {
          if ("layout/detail_footer_0".equals(tag)) {
            return new DetailFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for detail_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSEARCH: {
          if ("layout/empty_search_0".equals(tag)) {
            return new EmptySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_search is invalid. Received: " + tag);
        }
        case  LAYOUT_EXTRANUMBERS: {
          if ("layout/extra_numbers_0".equals(tag)) {
            return new ExtraNumbersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for extra_numbers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDPHOTO: {
          if ("layout/item_grid_photo_0".equals(tag)) {
            return new ItemGridPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_photo is invalid. Received: " + tag);
        }
        // This is the only layout with two variants. The portrait tag gives
        // ItemGridSearchErrorBindingImpl and the "layout-land" tag gives
        // ItemGridSearchErrorBindingLandImpl, both under the same layout id.
        case  LAYOUT_ITEMGRIDSEARCHERROR: {
          if ("layout/item_grid_search_error_0".equals(tag)) {
            return new ItemGridSearchErrorBindingImpl(bindingComponent, view);
          }
          if ("layout-land/item_grid_search_error_0".equals(tag)) {
            return new ItemGridSearchErrorBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_search_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHBYPHOTO: {
          if ("layout/search_by_photo_0".equals(tag)) {
            return new SearchByPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_by_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEUPLOAD: {
          if ("layout/activity_single_upload_0".equals(tag)) {
            return new ActivitySingleUploadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNER: {
          if ("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPHOTO: {
          if ("layout/activity_add_photo_0".equals(tag)) {
            return new ActivityAddPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_photo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Handles layouts whose root is several views. A null or empty array returns before views[0]
    // is touched.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // A known id with an untagged first view throws. Otherwise the method returns null in every
    // case, so no layout here gets a multi-root binding.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Works as the reverse of the switch above, turning a tag string into a layout resource id.
    // Both item_grid_search_error tags map to the same layout, which is why the table has 19
    // entries for 18 layouts. A null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, the catch-all "_all", is known. Other ids come back null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are listed so the framework can also reach the bindings of the base adapters
    // library and of the rvutils module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norlavia.android.rvutils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * BR ids name observable properties. Id 0 is the catch-all used when every property changed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 19 covers the 18 portrait tags plus the landscape variant tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/item_same_car_number_photo_0", R.layout.item_same_car_number_photo);
      sKeys.put("layout/search_buttons_0", R.layout.search_buttons);
      sKeys.put("layout/view_photo_detail_0", R.layout.view_photo_detail);
      sKeys.put("layout/activity_edit_photo_0", R.layout.activity_edit_photo);
      sKeys.put("layout/activity_multi_upload_0", R.layout.activity_multi_upload);
      sKeys.put("layout/detail_footer_0", R.layout.detail_footer);
      sKeys.put("layout/empty_search_0", R.layout.empty_search);
      sKeys.put("layout/extra_numbers_0", R.layout.extra_numbers);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/item_grid_photo_0", R.layout.item_grid_photo);
      sKeys.put("layout/item_grid_search_error_0", R.layout.item_grid_search_error);
      sKeys.put("layout-land/item_grid_search_error_0", R.layout.item_grid_search_error);
      sKeys.put("layout/search_by_photo_0", R.layout.search_by_photo);
      sKeys.put("layout/activity_single_upload_0", R.layout.activity_single_upload);
      sKeys.put("layout/activity_scanner_0", R.layout.activity_scanner);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_add_photo_0", R.layout.activity_add_photo);
    }
  }
}
