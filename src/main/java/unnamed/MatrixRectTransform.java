/*
 * Something that can apply itself to a Matrix and adjust a RectF bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixRectTransform {
   void applyMatrix(Matrix matrix);

   void mapBounds(RectF bounds);
}
