/*
 * Holder whose kind, fixed by the constructor, decides which methods apply. Role methods cast
 * source and extra to their role's types, so calling one on another kind fails the cast. Roles:
 * tinting an ImageView (0), a parsed shader or color list (1), numbered FileCache requests (2), a
 * size-counted LinkedHashMap (3), retried dispatch on a scope (4), a $-rooted path (5), capped URI
 * selection (6) and an HTTP status line (7). count serves as a counter, limit, total size, status
 * code or view id, depending on the role.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceHolder implements UriListenerSet {
   public Object source;
   public Object extra;
   public int count;
   // Selects which of the merged behaviours this instance provides.
   public int kind;

   /**
    * Kind 2: count starts at 0 and numbers the requests that newRequest hands out.
    */
   public ResourceHolder(PlateCacheHolder cacheHolder, Callback2 callback) {
      this.kind = 2;
      this.source = cacheHolder;
      this.extra = callback;
      this.count = 0;
   }

   /**
    * Parses a complex color resource. The first start tag must be selector or gradient; any other
    * tag, or no start tag at all, throws XmlPullParserException. A selector gives a kind-1 holder
    * with no shader plus the ColorStateList and its default color. A gradient gives a kind-1
    * holder with a Shader and no colors.
    */
   public static ResourceHolder createFromXml(Resources res, int resID, Resources.Theme t) throws IOException, XmlPullParserException {
      XmlPullParser parser = res.getXml(resID);
      AttributeSet attrs = Xml.asAttributeSet(parser);

      // Skips events until a START_TAG (2) or END_DOCUMENT (1), for example past the
      // start-of-document event.
      int type;
      do {
         type = parser.next();
      } while(type != 2 && type != 1);

      if (type != 2) {
         throw new XmlPullParserException("No start tag found");
      }

      String name = parser.getName();
      if (!name.equals("gradient")) {
         if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
         }

         ColorStateList cs = vw.b(res, parser, attrs, t);
         return new ResourceHolder(null, cs, cs.getDefaultColor());
      }

      String tagName = parser.getName();
      if (!tagName.equals("gradient")) {
         throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + tagName);
      }

      // Each gradient attribute is read from the typed array only when the android-namespace
      // attribute is present in the XML, and defaults to 0 otherwise. A missing type therefore
      // gives 0, a linear gradient.
      TypedArray gradientA = ParcelReader.obtainAttributes(res, t, attrs, StyleableAttrIds.gradientAttrIds);
      float startX;
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
         startX = gradientA.getFloat(8, 0.0F);
      } else {
         startX = 0.0F;
      }

      float startY;
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
         startY = gradientA.getFloat(9, 0.0F);
      } else {
         startY = 0.0F;
      }

      float endX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
         ? gradientA.getFloat(10, 0.0F) : 0.0F;
      float endY;
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) {
         endY = gradientA.getFloat(11, 0.0F);
      } else {
         endY = 0.0F;
      }

      float centerXf;
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
         centerXf = gradientA.getFloat(3, 0.0F);
      } else {
         centerXf = 0.0F;
      }

      float centerYf;
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
         centerYf = gradientA.getFloat(4, 0.0F);
      } else {
         centerYf = 0.0F;
      }

      int gradientType;
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) {
         gradientType = gradientA.getInt(2, 0);
      } else {
         gradientType = 0;
      }

      int startColor;
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
         startColor = gradientA.getColor(0, 0);
      } else {
         startColor = 0;
      }

      // Presence is tracked apart from the value, so a centerColor of 0 still selects the
      // three-color form below.
      boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
      int centerColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
         ? gradientA.getColor(7, 0) : 0;
      int endColor;
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
         endColor = gradientA.getColor(1, 0);
      } else {
         endColor = 0;
      }

      int tileMode;
      if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
         tileMode = gradientA.getInt(6, 0);
      } else {
         tileMode = 0;
      }

      float gradientRadius = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
         ? gradientA.getFloat(5, 0.0F) : 0.0F;
      // Recycled before the item loop, which gets its own typed array for each item.
      gradientA.recycle();

      // Items are direct children of the gradient. The loop ends at END_DOCUMENT, or at an END_TAG
      // (3) shallower than the items, which is the gradient's own closing tag.
      int innerDepth = parser.getDepth() + 1;
      ArrayList offsetList = new ArrayList<>(20);
      ArrayList colorList = new ArrayList<>(20);

      while(true) {
         int next = parser.next();
         if (next == 1) {
            break;
         }

         int depth = parser.getDepth();
         if (depth < innerDepth && next == 3) {
            break;
         }

         // Only start tags named item at child depth count. Each one needs both color and offset,
         // or parsing stops with an exception.
         if (next == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            TypedArray textA = ParcelReader.obtainAttributes(res, t, attrs, StyleableAttrIds.textAttrIds);
            boolean hasColor = textA.hasValue(0);
            boolean hasOffset = textA.hasValue(1);
            if (!hasColor || !hasOffset) {
               throw new XmlPullParserException(
                  parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
               );
            }

            int color = textA.getColor(0, 0);
            float offset = textA.getFloat(1, 0.0F);
            textA.recycle();
            colorList.add(Integer.valueOf(color));
            offsetList.add(Float.valueOf(offset));
         }
      }

      // Stops from explicit items take precedence. With no items, the stops come from startColor
      // and endColor, plus centerColor when that attribute was present.
      StateHolder3 stateHolderStops;
      if (colorList.size() > 0) {
         stateHolderStops = new StateHolder3(colorList, offsetList);
      } else {
         stateHolderStops = null;
      }

      if (stateHolderStops == null) {
         if (hasCenterColor) {
            stateHolderStops = new StateHolder3(startColor, centerColor, endColor);
         } else {
            stateHolderStops = new StateHolder3(startColor, endColor);
         }
      }

      // Type 1 is radial and needs a positive gradientRadius, type 2 is sweep and uses no tile
      // mode, and any other type is linear. tileMode 1 maps to REPEAT, 2 to MIRROR, and anything
      // else, including an absent attribute, to CLAMP.
      Shader shader;
      if (gradientType != 1) {
         if (gradientType != 2) {
            shader = new LinearGradient(startX, startY, endX, endY, (int[])stateHolderStops.primary, (float[])stateHolderStops.secondary, tileMode != 1 ? (tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
         } else {
            shader = new SweepGradient(centerXf, centerYf, (int[])stateHolderStops.primary, (float[])stateHolderStops.secondary);
         }
      } else {
         if (gradientRadius <= 0.0F) {
            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
         }

         shader = new RadialGradient(centerXf, centerYf, gradientRadius, (int[])stateHolderStops.primary, (float[])stateHolderStops.secondary, tileMode != 1 ? (tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
      }

      return new ResourceHolder(shader, null, 0);
   }

   /**
    * Kind 0: re-tints the view's current drawable. extra, when non-null, is the tint passed along
    * with the view's drawable state, so state-dependent colors resolve. Nothing happens when the
    * view has no drawable.
    */
   public void applyTint() {
      ImageView image = (ImageView)this.source;
      Drawable drawable = image.getDrawable();
      if (drawable != null) {
         re0.a(drawable);
      }

      if (drawable != null) {
         kz tint = (kz)this.extra;
         if (tint != null) {
            v9.d(drawable, tint, image.getDrawableState());
         }
      }
   }

   /**
    * The post-increment numbers requests 0, 1, 2 and so on in call order. Each request receives
    * the same source and extra.
    */
   public FileCache newRequest() {
      return new FileCache(this.count++, (CacheProvider)this.source, (Callback2)this.extra);
   }

   /**
    * Kind 6: listeners are kept in the LinkedHashSet held as the StateHolder3's secondary value,
    * so adding the same listener twice keeps a single entry.
    */
   @Override
   public void addListener(BinaryFunction listener) {
      ((LinkedHashSet)((StateHolder3)this.source).secondary).add(listener);
   }

   // On NoSuchElementException or IllegalStateException the block is retried once, then posted to the handler.
   public void dispatch(ThrowingFunction block) {
      // done starts as Unit and is reused for the retry's outcome. Only a retry that throws
      // replaces it with a FailureResult.
      Object done = Unit.INSTANCE;
      Object outcome;
      try {
         this.runWithScope(block);
         outcome = done;
      } catch (Throwable error) {
         outcome = new FailureResult(error);
      }

      Throwable failure = ResultUnwrapper.exceptionOf(outcome);
      if (failure != null) {
         // Any other failure is rethrown unchanged through sneakyThrow, so checked exceptions
         // escape without a throws clause.
         if (!(failure instanceof NoSuchElementException) && !(failure instanceof IllegalStateException)) {
            throw sneakyThrow(failure);
         }

         // The retry runs the same block through LambdaTask. If the retry also fails with one of
         // the two types, the block is posted to the main-looper Handler held in extra instead.
         LambdaTask retry = new LambdaTask(this, 10, block);
         try {
            retry.invoke();
         } catch (Throwable error) {
            done = new FailureResult(error);
         }

         Throwable retryFailure = ResultUnwrapper.exceptionOf(done);
         if (retryFailure != null) {
            if (!(retryFailure instanceof NoSuchElementException) && !(retryFailure instanceof IllegalStateException)) {
               throw sneakyThrow(retryFailure);
            }

            ((Handler)this.extra).post(new PostedTask(this, 13, block));
         }
      }
   }

   /**
    * Kind 5: source holds one owner per level and extra the matching index. count is the deepest
    * level, so count+1 entries are walked. A list owner adds [i] unless the index is -1. Any other
    * ByteSource owner adds .name for a non-negative index. Any other non-sentinel owner is written
    * as ['owner']. For example, count 1, owners {obj, list}, indices {2, 0} and elementName(2) =
    * "items" give $.items[0].
    */
   public String buildPath() {
      StringBuilder path = new StringBuilder("$");
      int size = this.count + 1;
      for(int i = 0; i < size; ++i) {
         Object ownerRef = ((Object[])this.source)[i];
         if (ownerRef instanceof ByteSource) {
            if (Objects2.areEqual(((ByteSource)ownerRef).kind(), KindConstants.LIST)) {
               if (((int[])this.extra)[i] != -1) {
                  path.append("[");
                  path.append(((int[])this.extra)[i]);
                  path.append("]");
               }
            } else {
               int index = ((int[])this.extra)[i];
               if (index >= 0) {
                  path.append(".");
                  path.append(((ByteSource)ownerRef).elementName(index));
               }
            }
         } else if (ownerRef != MultiTypeProvider.sentinel) {
            path.append("['");
            path.append(ownerRef);
            path.append("']");
         }
      }

      return path.toString();
   }

   /**
    * Kind 5 renders the path and kind 7 a status line such as HTTP/1.1 200 OK. Only HTTP_1_0
    * prints HTTP/1.0; any other protocol prints HTTP/1.1. Other kinds use Object's default.
    */
   @Override
   public String toString() {
      switch (this.kind) {
         case 5:
            return this.buildPath();
         case 7: {
            StringBuilder sb = new StringBuilder();
            if ((kg2)this.source == kg2.HTTP_1_0) {
               sb.append("HTTP/1.0");
            } else {
               sb.append("HTTP/1.1");
            }

            return sb.append(' ').append(this.count).append(' ').append((String)this.extra).toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * Kind 6: membership is answered by the wrapped StateHolder3.
    */
   @Override
   public boolean hasUri(Uri uri) {
      return ((StateHolder3)this.source).hasUri(uri);
   }

   /**
    * Kind 4: the block receives a NotificationBuilder built from the scope, a new ri wrapping it,
    * and count as the container view id. jobx.d(false) runs only if the block returns normally; a
    * throwing block skips it, and its exception reaches dispatch.
    */
   public void runWithScope(ThrowingFunction block) {
      wv0 scopeRef = (wv0)this.source;
      ri jobx = new ri(scopeRef);
      jobx.o = true;
      block.invoke(new NotificationBuilder(scopeRef, jobx, this.count));
      jobx.d(false);
   }

   /**
    * Kind 3: entry count, read under the same lock as the mutators.
    */
   public synchronized int entryCount() {
      return ((LinkedHashMap)this.extra).size();
   }

   /**
    * Returns the map's entries, not just their values, whose key, as a Cache, matches the query's
    * target Uri. They come in insertion order and the map is not changed.
    */
   public synchronized ArrayList findEntries(UriQuery predicate) {
      ArrayList result = new ArrayList<>(((LinkedHashMap)this.extra).entrySet().size());

      for (Map.Entry v : (Set<Map.Entry>)((LinkedHashMap)this.extra).entrySet()) {
         Object key = v.getKey();
         Uri uri = (Uri)predicate.target;
         if (((Cache)key).matches(uri)) {
            result.add(v);
         }
      }

      return result;
   }

   @Override
   public void removeListener(BinaryFunction listener) {
      ((LinkedHashSet)((StateHolder3)this.source).secondary).remove(listener);
   }

   /**
    * Kind 6: count is the selection limit. With limit 1, every call, selecting or not, first
    * deselects one stored URI picked by jw.C, so a new selection replaces the old one. Otherwise,
    * a selection made when size has already reached the limit runs the OverflowCallback in extra,
    * if there is one, and is dropped. For example, limit 3 with 3 selected rejects a fourth
    * selection, while deselections still pass. A limit of 0 rejects every selection.
    */
   @Override
   public void notifyUri(boolean selected, Uri uri) {
      StateHolder3 seedsRef = (StateHolder3)this.source;
      PhotoRepository storeRef = (PhotoRepository)seedsRef.primary;
      int lim = this.count;
      if (lim == 1) {
         if (!storeRef.uris().isEmpty()) {
            seedsRef.notifyUri(false, (Uri)jw.C(storeRef.uris()));
         }
      } else if (selected && seedsRef.size() >= lim) {
         OverflowCallback callback = (OverflowCallback)this.extra;
         if (callback != null) {
            callback.invoke();
         }

         return;
      }

      seedsRef.notifyUri(selected, uri);
   }

   /**
    * Kind 3: running total of sizeOf over the stored values.
    */
   public synchronized int currentCount() {
      return this.count;
   }

   /**
    * True only for a kind-1 holder with no shader whose color list is stateful, so a gradient
    * never reports stateful.
    */
   public boolean isStateful() {
      if ((Shader)this.source == null) {
         ColorStateList colors = (ColorStateList)this.extra;
         if (colors != null && colors.isStateful()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Kind 0: applies XML attributes to the view. The resource id at index 1 is loaded only when
    * the view has no drawable yet. The tint list (index 2) and tint mode (index 3) are set only
    * when present. The finally block recycles the attributes even if a lookup throws.
    */
   public void loadAttributes(AttributeSet attrs, int defStyle) {
      ImageView imageView = (ImageView)this.source;
      Context context = imageView.getContext();
      int[] styleable = di2.f;
      PlateResultView tintArray = PlateResultView.obtain(context, attrs, styleable, defStyle);
      TypedArray typedArray = (TypedArray)tintArray.array;
      th3.l(imageView, imageView.getContext(), styleable, attrs, (TypedArray)tintArray.array, defStyle);

      try {
         Drawable drawable = imageView.getDrawable();
         if (drawable == null) {
            int id = typedArray.getResourceId(1, -1);
            if (id != -1) {
               drawable = ResourceDrawables.getDrawable(imageView.getContext(), id);
               if (drawable != null) {
                  imageView.setImageDrawable(drawable);
               }
            }
         }

         if (drawable != null) {
            re0.a(drawable);
         }

         if (typedArray.hasValue(2)) {
            imageView.setImageTintList(tintArray.getColorStateList(2));
         }

         if (typedArray.hasValue(3)) {
            imageView.setImageTintMode(re0.b(typedArray.getInt(3, -1), null));
         }
      } finally {
         tintArray.recycle();
      }
   }

   /**
    * Kind 3: the old value's size is subtracted before the new one is added, so replacing a key is
    * not counted twice. For example, count 10 with key A of size 4, then putting A with size 6,
    * gives 10 - 4 + 6 = 12.
    */
   public synchronized void putEntry(Object key, Object value) {
      Object it = ((LinkedHashMap)this.extra).remove(key);
      this.count -= it == null ? 0 : ((MultiModeDelegate)this.source).sizeOf(it);
      ((LinkedHashMap)this.extra).put(key, value);
      this.count += ((MultiModeDelegate)this.source).sizeOf(value);
   }

   /**
    * Returns the removed value, or null for an absent key, which leaves count unchanged.
    */
   public synchronized Object removeEntry(Object key) {
      Object it = ((LinkedHashMap)this.extra).remove(key);
      int current = this.count;
      this.count = current - (it == null ? 0 : ((MultiModeDelegate)this.source).sizeOf(it));
      return it;
   }

   /**
    * Removes through the iterator so the map can shrink while it is walked. Each removed value is
    * collected, and its size, 0 for null, is subtracted from count.
    */
   public synchronized ArrayList removeMatching(UriQuery predicate) {
      ArrayList result = new ArrayList<>();
      Iterator iterator = ((LinkedHashMap)this.extra).entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Uri target = (Uri)predicate.target;
         if (((Cache)entry.getKey()).matches(target)) {
            result.add(entry.getValue());
            int current = this.count;
            Object value = entry.getValue();
            this.count = current - (value == null ? 0 : ((MultiModeDelegate)this.source).sizeOf(value));
            iterator.remove();
         }
      }

      return result;
   }

   /**
    * Kind 0: resId 0 clears the image. The tint is re-applied afterwards in both cases.
    */
   public void setImageResourceId(int resId) {
      ImageView image = (ImageView)this.source;
      if (resId != 0) {
         Drawable drawable = ResourceDrawables.getDrawable(image.getContext(), resId);
         if (drawable != null) {
            re0.a(drawable);
         }

         image.setImageDrawable(drawable);
      } else {
         image.setImageDrawable((Drawable)null);
      }

      this.applyTint();
   }

   /**
    * Kind 6: counts the URIs in the PhotoRepository held as the StateHolder3's primary value.
    */
   @Override
   public int size() {
      return ((PhotoRepository)((StateHolder3)this.source).primary).uris().size();
   }

   /**
    * Kind 5: source, extra and count are public and have to be set before buildPath is called.
    * count defaults to 0, which means a single level.
    */
   public ResourceHolder() {
      this.kind = 5;
   }

   /**
    * Kind 6: limit caps how many URIs notifyUri allows to be selected.
    */
   public ResourceHolder(StateHolder3 listeners, int limit) {
      this.kind = 6;
      this.source = listeners;
      this.count = limit;
   }

   /**
    * Kind 7: the status code and message that toString prints.
    */
   public ResourceHolder(kg2 protocol, int code, String message) {
      this.kind = 7;
      this.source = protocol;
      this.count = code;
      this.extra = message;
   }

   /**
    * Kind 3: starts with an empty insertion-ordered map. The sizer gives each value's weight
    * toward count.
    */
   public ResourceHolder(MultiModeDelegate sizer) {
      this.kind = 3;
      this.extra = new LinkedHashMap<>();
      this.count = 0;
      this.source = sizer;
   }

   /**
    * Kind 0: extra, the tint that applyTint reads, stays null here.
    */
   public ResourceHolder(ImageView view) {
      this.kind = 0;
      this.count = 0;
      this.source = view;
   }

   public ResourceHolder(wv0 scope) {
      this.kind = 4;
      // Bound to the main looper, so blocks posted by dispatch run on the main thread.
      Handler handler = new Handler(Looper.getMainLooper());
      this.source = scope;
      // Container view id.
      this.count = 2131296631;
      this.extra = handler;
   }

   /**
    * Kind 1: createFromXml sets either shader or colors. color is the selector's default color, or
    * 0 for a gradient.
    */
   public ResourceHolder(Shader shader, ColorStateList colors, int color) {
      this.kind = 1;
      this.source = shader;
      this.extra = colors;
      this.count = color;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast is unchecked and the original throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
