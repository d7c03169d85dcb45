/*
 * Maps layout resource ids and root-view tags to the generated binding classes for this app's nine
 * data-bound layouts. getDataBinder first turns a layout id into a small internal code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag to choose between the default binding
 * and the sw600dp binding for that layout. getLayoutId goes the other way, from a tag string to a
 * layout id, and convertBrIdToString turns BR ids into property names. The static tables are
 * filled once when the class loads and are only read afterwards. collectDependencies returns one
 * further mapper, taken from the data binding library's base adapters.
 */
package com.zalrario.quote;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrario.quote.databinding.ActivityCreateQuoteBindingImpl;
import com.zalrario.quote.databinding.ActivityCreateQuoteBindingSw600dpImpl;
import com.zalrario.quote.databinding.ActivityMainBindingImpl;
import com.zalrario.quote.databinding.ActivityMainBindingSw600dpImpl;
import com.zalrario.quote.databinding.ActivitySpinBindingImpl;
import com.zalrario.quote.databinding.ActivitySpinBindingSw600dpImpl;
import com.zalrario.quote.databinding.FragmentTextEditorBindingImpl;
import com.zalrario.quote.databinding.FragmentTextEditorBindingSw600dpImpl;
import com.zalrario.quote.databinding.ItemBrushBindingImpl;
import com.zalrario.quote.databinding.ItemBrushBindingSw600dpImpl;
import com.zalrario.quote.databinding.ItemCategoryBindingImpl;
import com.zalrario.quote.databinding.ItemCategoryBindingSw600dpImpl;
import com.zalrario.quote.databinding.ItemClipartBindingImpl;
import com.zalrario.quote.databinding.ItemClipartBindingSw600dpImpl;
import com.zalrario.quote.databinding.ItemImageBindingImpl;
import com.zalrario.quote.databinding.ItemImageBindingSw600dpImpl;
import com.zalrario.quote.databinding.ItemTextBindingImpl;
import com.zalrario.quote.databinding.ItemTextBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 9, one per layout. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so a code of 0 means the layout id is not one of this module's
   * layouts.
   */
  private static final int LAYOUT_ACTIVITYCREATEQUOTE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPIN = 3;

  private static final int LAYOUT_FRAGMENTTEXTEDITOR = 4;

  private static final int LAYOUT_ITEMBRUSH = 5;

  private static final int LAYOUT_ITEMCATEGORY = 6;

  private static final int LAYOUT_ITEMCLIPART = 7;

  private static final int LAYOUT_ITEMIMAGE = 8;

  private static final int LAYOUT_ITEMTEXT = 9;

  /**
   * Holds exactly nine entries, so every value it returns is either 0 or one of the case labels in
   * getDataBinder's switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrario.quote.R.layout.activity_create_quote, LAYOUT_ACTIVITYCREATEQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrario.quote.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrario.quote.R.layout.activity_spin, LAYOUT_ACTIVITYSPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrario.quote.R.layout.fragment_text_editor, LAYOUT_FRAGMENTTEXTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrario.quote.R.layout.item_brush, LAYOUT_ITEMBRUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrario.quote.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrario.quote.R.layout.item_clipart, LAYOUT_ITEMCLIPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrario.quote.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalrario.quote.R.layout.item_text, LAYOUT_ITEMTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the id of activity_main gives 2, while a layout id from another module gives 0,
    // which skips the switch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each layout has two variants that share one layout id, so the tag is the only way to tell
      // them apart. A missing tag on a known layout throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no default branch; none is needed, because a positive code can only be 1
      // to 9 and each of those has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEQUOTE: {
          // Tags take the form folder/name_0 and must match the strings exactly. The two checks
          // can run in either order because a tag can equal at most one of them. Any other tag,
          // such as one from a different layout, reaches the exception below.
          if ("layout-sw600dp/activity_create_quote_0".equals(tag)) {
            return new ActivityCreateQuoteBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/activity_create_quote_0".equals(tag)) {
            return new ActivityCreateQuoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIN: {
          if ("layout-sw600dp/activity_spin_0".equals(tag)) {
            return new ActivitySpinBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/activity_spin_0".equals(tag)) {
            return new ActivitySpinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTEDITOR: {
          if ("layout-sw600dp/fragment_text_editor_0".equals(tag)) {
            return new FragmentTextEditorBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/fragment_text_editor_0".equals(tag)) {
            return new FragmentTextEditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRUSH: {
          if ("layout-sw600dp/item_brush_0".equals(tag)) {
            return new ItemBrushBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/item_brush_0".equals(tag)) {
            return new ItemBrushBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brush is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout-sw600dp/item_category_0".equals(tag)) {
            return new ItemCategoryBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPART: {
          if ("layout/item_clipart_0".equals(tag)) {
            return new ItemClipartBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/item_clipart_0".equals(tag)) {
            return new ItemClipartBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_clipart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/item_image_0".equals(tag)) {
            return new ItemImageBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/item_text_0".equals(tag)) {
            return new ItemTextBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids missing from the table give null here, not an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, the only check made is that the first view has a tag. Even when that
    // check passes, the method still returns null, because no multi-view binding is built for any
    // of the nine layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // Both variant tags of a layout lead to the same id; for example, "layout/item_text_0" and
    // "layout-sw600dp/item_text_0" both give R.layout.item_text. A missing key gives null, which
    // is turned into 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so 0 gives "_all", 1 gives
    // "imageUri", and 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds a single entry: one new base-adapter mapper is created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds two tags for each of the nine layouts, eighteen entries in all. Each key must match,
     * character for character, the string that getDataBinder compares for the same layout; if only
     * one side is edited, the tag lookup and the binding choice no longer agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout-sw600dp/activity_create_quote_0", com.zalrario.quote.R.layout.activity_create_quote);
      sKeys.put("layout/activity_create_quote_0", com.zalrario.quote.R.layout.activity_create_quote);
      sKeys.put("layout/activity_main_0", com.zalrario.quote.R.layout.activity_main);
      sKeys.put("layout-sw600dp/activity_main_0", com.zalrario.quote.R.layout.activity_main);
      sKeys.put("layout-sw600dp/activity_spin_0", com.zalrario.quote.R.layout.activity_spin);
      sKeys.put("layout/activity_spin_0", com.zalrario.quote.R.layout.activity_spin);
      sKeys.put("layout-sw600dp/fragment_text_editor_0", com.zalrario.quote.R.layout.fragment_text_editor);
      sKeys.put("layout/fragment_text_editor_0", com.zalrario.quote.R.layout.fragment_text_editor);
      sKeys.put("layout-sw600dp/item_brush_0", com.zalrario.quote.R.layout.item_brush);
      sKeys.put("layout/item_brush_0", com.zalrario.quote.R.layout.item_brush);
      sKeys.put("layout-sw600dp/item_category_0", com.zalrario.quote.R.layout.item_category);
      sKeys.put("layout/item_category_0", com.zalrario.quote.R.layout.item_category);
      sKeys.put("layout/item_clipart_0", com.zalrario.quote.R.layout.item_clipart);
      sKeys.put("layout-sw600dp/item_clipart_0", com.zalrario.quote.R.layout.item_clipart);
      sKeys.put("layout/item_image_0", com.zalrario.quote.R.layout.item_image);
      sKeys.put("layout-sw600dp/item_image_0", com.zalrario.quote.R.layout.item_image);
      sKeys.put("layout/item_text_0", com.zalrario.quote.R.layout.item_text);
      sKeys.put("layout-sw600dp/item_text_0", com.zalrario.quote.R.layout.item_text);
    }
  }

  private static class InnerBrLookup {
    /**
     * Its keys match the BR constants _all and imageUri, so any id added to BR needs a matching
     * entry here. Otherwise convertBrIdToString returns null for that id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "imageUri");
    }
  }
}
