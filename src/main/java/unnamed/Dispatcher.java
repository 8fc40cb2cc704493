/*
 * A Dispatcher plays one of several roles chosen by its constructor, recorded in kind, with the
 * untyped slots first and second holding that role's objects. In kind 5 it is a saved-state
 * registry that passes one Bundle to every registered holder. In kind 18 it holds two TreeMaps,
 * and in kind 30 it wraps an Executor. In kind 0 it sends HTTP requests: first holds the
 * OkHttpClient and second a synchronized map of running calls keyed by caller tag. sendHttpRequest
 * builds an OkHttp request with a text, empty or multipart body (image parts may be decoded,
 * scaled, rotated and re-encoded), runs it synchronously and tracks the Call until it ends.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.Matrix;

import com.norlavia.android.httpbox.annotation.CompressionSpecs;
import com.norlavia.android.httpbox.annotation.ImageSpecs;
import com.norlavia.android.httpbox.annotation.RotationSpecs;
import com.norlavia.android.httpbox.exception.HttpCancelException;
import com.norlavia.android.httpbox.exception.HttpException;
import com.norlavia.android.httpbox.exception.HttpFileNotFoundException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okio.ByteString;

/**
 * Which slots are meaningful depends on kind, and each method casts first and second to the types
 * its own kind stores; calling a method meant for another kind hits a failed cast or a null.
 */
public final class Dispatcher implements PropertyListener {
   /**
    * Fixed at construction: 0 for the HTTP sender, 5 for the saved-state registry, 18 for the
    * TreeMap pair and 30 for the executor; any other value passed to Dispatcher(int) leaves both
    * slots null.
    */
   public final int kind;
   public Object first;
   public Object second;
   /**
    * Kept in registration order, which is the order saveState and restoreState visit them;
    * registering the same holder twice makes it run twice.
    */
   public final ArrayList<BundleStateHolder> holders = new ArrayList<>();
   /**
    * Stays null until restoreState runs; after that it keeps the last Bundle so holders that
    * register later can still be restored.
    */
   public Bundle restored;

   /**
    * Saved-state registry of a screen. Registered holders write into the screen's saved Bundle and
    * read it back after recreation; a holder registered after the restore is restored from the same
    * Bundle.
    */
   public Dispatcher() {
      this.kind = 5;
   }

   @Override
   public void register(BundleStateHolder holder) {
      this.holders.add(holder);
      // Whichever comes second, registration or restoreState, triggers the restore, so a holder is
      // restored whether it registered before or after the Bundle arrived.
      if (this.restored != null) {
         holder.restore(this.restored);
      }
   }

   /**
    * Every holder writes into the one Bundle passed in, in registration order; nothing is kept on
    * this object.
    */
   public void saveState(Bundle bundle) {
      for (BundleStateHolder holder : this.holders) {
         holder.save(bundle);
      }
   }

   public void restoreState(Bundle bundle) {
      // Stored before the loop so that holders registering after this call still receive the
      // Bundle from register().
      this.restored = bundle;
      for (BundleStateHolder holder : this.holders) {
         holder.restore(bundle);
      }
   }

   public Dispatcher(int kind) {
      this.kind = kind;
      // Only kind 18 gets two empty TreeMaps; applyAllFilters treats first as the before-filters
      // and second as the after-filters and walks each in ascending Integer key order.
      switch (kind) {
         case 18:
            this.first = new TreeMap<>();
            this.second = new TreeMap<>();
            return;
         default:
            return;
      }
   }

   /**
    * Kind 30: where work runs. first holds the Executor: the main thread's, or one background
    * thread's.
    */
   public static Dispatcher main() {
      Dispatcher dispatcher = new Dispatcher(30);
      // Handler.post returns a boolean, but the method reference still fits Executor; each task is
      // queued on the main looper and runs after the message currently being handled.
      dispatcher.first = (java.util.concurrent.Executor) new android.os.Handler(android.os.Looper.getMainLooper())::post;
      return dispatcher;
   }

   public static Dispatcher background() {
      Dispatcher dispatcher = new Dispatcher(30);
      // Tasks run one at a time, in submission order, on the same background thread.
      dispatcher.first = java.util.concurrent.Executors.newSingleThreadExecutor();
      return dispatcher;
   }

   /**
    * Valid only for kind 30, where first holds an Executor.
    */
   public void execute(Runnable work) {
      ((java.util.concurrent.Executor) this.first).execute(work);
   }

   public Dispatcher(OkHttpClient useMultipartBoundary) {
      this.kind = 0;
      // Synchronized because requests run on caller threads, and each one adds its Call on entry
      // and removes it on exit, possibly at the same time as other requests.
      Map map = Collections.synchronizedMap(new HashMap<>());
      this.second = map;
      this.first = useMultipartBoundary;
   }

   /**
    * Sends the request and returns the response together with its body text.
    * @param requestTag key under which the running call is tracked
    * @param networkRequest request to send
    * @param logger loader for image parts of a multipart body, may be null
    */
   public HttpResult sendHttpRequest(Object requestTag, CompositeHolder networkRequest, ResponseConverter logger) {
      // The whole body sits in one try so that checked exceptions such as
      // HttpFileNotFoundException can leave a method that does not declare them.
      try {
         Map calls = (Map)this.second;
         // From the CompositeHolder, first holds the header map (name to list of values), second
         // the URL, third the body (null, String or MultipartBody) and fourth the method name.
         Object body = networkRequest.third;
         String method = (String)networkRequest.fourth;
         Request.Builder builder = new Request.Builder();
         String url = (String)networkRequest.second;
         builder.url(url);
         Map headers = (Map)networkRequest.first;
         MediaType parsedType = null;
         RequestBody emptyBody = null;
         String contentType = null;
         // Every value of every header is added, so repeated values survive; Content-Type is
         // matched without regard to case, and if it occurs more than once the last value is the
         // one that chooses the body type below.
         if (headers != null) {
            for (Map.Entry entry : (Set<Map.Entry>)headers.entrySet()) {
               String name = (String)entry.getKey();
               for (String value : (List<String>)entry.getValue()) {
                  builder.addHeader(name, value);
                  if (name.equalsIgnoreCase("Content-Type")) {
                     contentType = value;
                  }
               }
            }
         }

         if (body == null || body instanceof String) {
            String text = (String)body;
            // Applied only when no Content-Type header was given; for example, a body "a=1" with
            // no headers goes out as form-urlencoded.
            if (contentType == null) {
               contentType = "application/x-www-form-urlencoded";
            }

            if (text != null && text.length() != 0) {
               // An unparseable type leaves parsedType null, so the body carries no media type
               // instead of failing; the explicit header added above still goes out.
               try {
                  parsedType = MediaType.get(contentType);
               } catch (IllegalArgumentException e) {
               }
               RequestBody textBody = RequestBody.create(text, parsedType);
               builder.method(method, textBody);
            } else {
               boolean isGet = method.equalsIgnoreCase("get") || method.equalsIgnoreCase("head");
               // Only GET and HEAD are sent with no body; every other method gets a zero-length one.
               if (!isGet) {
                  emptyBody = RequestBody.create(new byte[0], null);
               }
               builder.method(method, emptyBody);
            }
         } else {
            // Any body that is not null or a String is cast to MultipartBody; other types fail
            // here.
            MultipartBody spec = (MultipartBody)body;
            Iterable parts = spec.parts;
            ParamList params = spec.params;
            MediaType multipartType;
            // With no Content-Type header the body becomes multipart/mixed; a header that cannot
            // be parsed gives null and rejects the request just below.
            if (contentType == null) {
               multipartType = okhttp3.MultipartBody.MIXED;
            } else {
               multipartType = null;
               try {
                  multipartType = MediaType.get(contentType);
               } catch (IllegalArgumentException e) {
               }
            }

            if (multipartType == null) {
               throw new IllegalArgumentException(contentType + " is illegal type format");
            }

            // A fresh random UUID serves as the boundary for each request.
            String boundary = UUID.randomUUID().toString();
            ByteString boundaryBytes = ByteString.encodeUtf8(boundary);
            List list = new ArrayList<>();
            // For example "multipart/form-data" passes, while "application/json" throws here
            // before any part is built.
            if (!multipartType.type().equals("multipart")) {
               throw new IllegalArgumentException("multipart != " + multipartType);
            }

            for (AttachmentSpec part : (Iterable<AttachmentSpec>)parts) {
               Object value = part.source;
               RotationSpecs rotationSpecs = part.rotationSpecs;
               ImageSpecs imageRequest = part.imageSpecs;
               CompressionSpecs compressionSpecs = part.compressionSpecs;
               boolean isFile = value instanceof File;
               RequestBody partBody;
               // A plain File with no image settings is streamed as it is, typed by the part's own
               // mimeType (or untyped if that cannot be parsed).
               if (isFile && compressionSpecs == null && imageRequest == null && rotationSpecs == null) {
                  File file = (File)value;
                  String partType = part.mimeType;
                  MediaType fileType = null;
                  try {
                     fileType = MediaType.get(partType);
                  } catch (IllegalArgumentException e) {
                  }
                  partBody = RequestBody.create(file, fileType);
               } else if (logger != null) {
                  ImageRequest request = (ImageRequest)logger.imageLoader;
                  Bitmap bitmap;
                  ExifData exif;
                  // Files and URIs go through the loader, which gets the size limits, the rotation
                  // (0 when none is given) and whether EXIF data is wanted; a null result means
                  // the source could not be read.
                  if (isFile) {
                     ValuePair result = request.load(new PartSource(28, part), imageRequest.maxWidth(), imageRequest.maxHeight(), true, rotationSpecs != null ? rotationSpecs.value() : 0, imageRequest.needExif());
                     if (result == null) {
                        throw new HttpFileNotFoundException("Can't load pictureData: " + value.toString());
                     }

                     bitmap = (Bitmap)result.first;
                     exif = (ExifData)result.second;
                  } else if (value instanceof URI) {
                     ValuePair result = request.load(new PartUriSource(logger, 8, part), imageRequest.maxWidth(), imageRequest.maxHeight(), true, rotationSpecs != null ? rotationSpecs.value() : 0, imageRequest.needExif());
                     if (result == null) {
                        throw new HttpFileNotFoundException("Can't load pictureData: " + value.toString());
                     }

                     bitmap = (Bitmap)result.first;
                     exif = (ExifData)result.second;
                  } else {
                     // A ByteBuffer is read as raw ARGB_8888 pixels of exactly maxWidth by
                     // maxHeight, so a 100x50 limit needs 20000 bytes in the buffer.
                     if (value instanceof Bitmap) {
                        bitmap = (Bitmap)value;
                     } else if (value instanceof ByteBuffer) {
                        bitmap = Bitmap.createBitmap(imageRequest.maxWidth(), imageRequest.maxHeight(), Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer((ByteBuffer)value);
                     } else {
                        bitmap = null;
                     }

                     // In-memory bitmaps are scaled to the exact limits and rotated only when a
                     // nonzero rotation is set; with rotation 0 they keep their size. Example:
                     // 400x200 with limits 200x100 and rotation 90 scales by 0.5 to 200x100, then
                     // turns to 100x200.
                     if (bitmap != null && rotationSpecs != null && rotationSpecs.value() != 0) {
                        int maxWidth = imageRequest.maxWidth();
                        int maxHeight = imageRequest.maxHeight();
                        rotationSpecs.value();
                        int width = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        Matrix matrix = new Matrix();
                        matrix.postScale((float)maxWidth / width, (float)maxHeight / h);
                        matrix.postRotate(rotationSpecs.value());
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, h, matrix, true);
                     }

                     // In-memory sources carry no EXIF data.
                     exif = null;
                  }

                  // Reached when the source type is unsupported (for example a String) or a URI or
                  // File load yielded no bitmap.
                  if (bitmap == null) {
                     throw new HttpFileNotFoundException("Something went wrong while reading image or filePart.value class is unsupported (was " + value.getClass().getCanonicalName() + ")");
                  }

                  Orientation newBitmapRef;
                  if (exif != null) {
                     newBitmapRef = new Orientation(exif, 0);
                  } else {
                     newBitmapRef = null;
                  }

                  ImageFormat jpeg = ImageFormat.JPEG;
                  MediaType imageType;
                  EncodedImage encoded;
                  // The MIME type is built from the format's toString(); the EXIF wrapper is
                  // passed to the encoder only for JPEG and dropped for other formats.
                  if (compressionSpecs != null) {
                     String typeName = "image/" + compressionSpecs.type().toString();
                     imageType = null;

                     try {
                        imageType = MediaType.get(typeName);
                     } catch (IllegalArgumentException e) {
                     }

                     int compressionLevel = compressionSpecs.compressionLevel();
                     ImageFormat imageFormat = compressionSpecs.type();
                     if (compressionSpecs.type() != jpeg) {
                        newBitmapRef = null;
                     }

                     encoded = ImageEncoder.encode(bitmap, compressionLevel, imageFormat, newBitmapRef);
                  } else {
                     // With no compression settings the image is encoded as JPEG at quality 85,
                     // keeping EXIF data when present.
                     encoded = ImageEncoder.encode(bitmap, 85, jpeg, newBitmapRef);
                     imageType = null;

                     try {
                        imageType = MediaType.get("image/jpeg");
                     } catch (IllegalArgumentException e) {
                     }
                  }

                  // The whole encoded image is held in memory as one byte array for the part body.
                  byte[] bytes = encoded.toByteArray();
                  partBody = RequestBody.create(bytes, imageType);
               } else {
                  partBody = RequestBody.create(new byte[0], null);
               }

               String partName = part.param;
               // Each attachment becomes a form-data part under its param name and file name, in
               // the order the parts iterate.
               list.add(okhttp3.MultipartBody.Part.createFormData(partName, part.fileName, partBody));
            }

            // Plain parameters follow all attachments, each value sent through toString() with no
            // content type.
            Param[] typ = params.toArray();
            int length = typ.length;

            for (int i = 0; i < length; i++) {
               Param param = typ[i];
               String paramName = param.getName();
               String paramValue = param.value.toString();
               list.add(okhttp3.MultipartBody.Part.createFormData(paramName, null, RequestBody.create(paramValue, null)));
            }

            // A multipart request with no parts is not sent: it fails.
            if (list.isEmpty()) {
               Connectivity.fail("Multipart body must have at least one part.");
            }

            // Built directly rather than through a builder so the chosen boundary and media type
            // are used; the part list is made immutable.
            okhttp3.MultipartBody multipart = new okhttp3.MultipartBody(boundaryBytes, multipartType, Util.toImmutableList(list));
            builder.method(method, multipart);
         }

         RequestTag tag = new RequestTag(requestTag);
         // The caller's tag travels on the request and can be read back with
         // request.tag(RequestTag.class).
         builder.tag(RequestTag.class, tag);

         Response serverResponse;
         String responseBody;
         try {
            OkHttpClient client = (OkHttpClient)this.first;
            Request prepared = builder.build();
            Call call = client.newCall(prepared);
            // Registered before execution so another thread can find the running call by its tag
            // while it is in flight.
            calls.put(requestTag, call);
            serverResponse = FirebasePerfOkHttpClient.execute(call);
            // string() reads the whole body into memory and closes it, so the Response inside the
            // result cannot be read again.
            responseBody = serverResponse.body().string();
         } catch (IOException e) {
            // OkHttp reports a canceled call as an IOException with message "Canceled"; the class
            // test is exact, so subclasses such as SocketTimeoutException count as ordinary
            // failures, not cancels.
            if (!"Canceled".equals(e.getMessage()) && !e.getClass().equals(InterruptedIOException.class)) {
               throw new HttpException(e);
            }

            throw new HttpCancelException(requestTag, e);
         } finally {
            // Runs on success, failure and cancel alike, so the map only holds calls still
            // running.
            calls.remove(requestTag);
         }

         return new HttpResult(serverResponse, responseBody);
      } catch (Throwable t) {
         // Rethrows the original throwable unchanged; the RuntimeException return type only lets
         // this be written as a throw statement.
         throw sneakyThrow(t);
      }
   }

   // Lets checked exceptions pass through methods that do not declare them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so no check happens at runtime and the throwable leaves as it is.
      throw (T) thrown;
   }
}
